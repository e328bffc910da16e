/*
 * Supplies the report list's rows: one report row per ReportItem or, when there are none, a single
 * empty-state row. getItemCount and getItemViewType apply the same emptiness test, so view type 1
 * produces ViewHolder, which formats the item's times, zone, amount and payment source, and type 0
 * produces EmptyViewHolder. New items are appended through addItems, which redraws the whole list.
 */
package com.torderel.accountManagement.ui.authenticated.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

import model.ReportItem;
import app.util.AppUtils;

public class AccountReportAdapter extends RecyclerView.Adapter<BaseViewHolder> {

	private List<ReportItem> items;

	public AccountReportAdapter(List<ReportItem> items) {
		// Keeps the caller's list reference and adds to it later.
		this.items = items;
	}

	public void addItems(List<ReportItem> reportItems) {
		this.items.addAll(reportItems);
		// notifyDataSetChanged rebinds every row, including swapping the empty-state row for real
		// rows once items arrive.
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder( BaseViewHolder holder, int position) {
		holder.bind(position);
	}

	@Override
	public BaseViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
		switch (viewType) {
			case 1:
				return new ViewHolder( LayoutInflater.from(parent.getContext())
						.inflate(R.layout.item_report_view, parent, false));
			default:
				return new EmptyViewHolder( LayoutInflater.from(parent.getContext())
						.inflate(R.layout.item_empty_view, parent, false));
		}
	}

	@Override
	public int getItemCount() {
		// An empty or null list still reports one row so the empty-state view shows; for example 0
		// items gives a count of 1, while 3 items gives 3.
		if (items != null && items.size() > 0) {
			return items.size();
		} else {
			return 1;
		}
	}

	// 1 = report row, 0 = single empty-state row
	@Override
	public int getItemViewType(int position) {
		// Uses the same test as getItemCount, so every position is type 1 when items exist, and
		// position 0 is type 0 otherwise.
		if (items != null && items.size() > 0) {
			return 1;
		} else {
			return 0;
		}
	}

	public void setListener(ReportAdapterListener listener) {
	}

	public class EmptyViewHolder extends BaseViewHolder {

		public EmptyViewHolder( View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@Override
		protected void bindData() {

		}
	}

	public class ViewHolder extends BaseViewHolder {


		@BindView(R.id.tv_report_start_end_times)
		TextView tvReportStartEndTimes;

		@BindView(R.id.tv_report_amount_paid)
		TextView tvReportAmountPaid;

		@BindView(R.id.tv_zone_number)
		TextView tvReportZoneNumber;

		@BindView(R.id.tv_report_zone_address)
		TextView tvReportZoneAddress;

		@BindView(R.id.tv_report_source)
		TextView tvReportSource;


		public ViewHolder( View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@Override
		protected void bindData() {

			// Blanks every field of the row.
			tvReportStartEndTimes.setText("");
			tvReportAmountPaid.setText("");
			tvReportZoneNumber.setText("");
			tvReportZoneAddress.setText("");
			tvReportSource.setText("");
		}

		@Override
		public void bind(int position) {
			// The base bind runs first; the item's values are then written over the row's fields.
			super.bind(position);

			// Guards the lookup; with an empty list this holder is not created, since every
			// position then has type 0.
			if (items != null && items.size() > 0) {
				ReportItem item = items.get(position);

				long startTimeValue = item.getStartTime();
				// new Date(long) reads the stored time as milliseconds since the epoch; both ends
				// use the pattern "MMMM dd hh:mm a" and are joined with " to ".
				String startTime = AppUtils.INSTANCE.formatDate(new Date(startTimeValue), "MMMM dd hh:mm a");

				long endTimeValue = item.getEndTime();
				String endTime = AppUtils.INSTANCE.formatDate(new Date(endTimeValue), "MMMM dd hh:mm a");

				String startEndString = startTime + " to " + endTime;

				// The label from the zone_number_report string resource, a space, then the item's
				// zone number.
				String zoneNumber = itemView.getResources().getString(R.string.zone_number_report) + " " +item.getZoneNumber();

				String zoneAddress = item.getZoneAddress();

				// The amount is formatted by FormatUtils.formatCurrency, not shown raw.
				String amountPaid = AppUtils.INSTANCE.formatCurrency(item.getAmountPaid());

				String paymentSource = item.getPaymentSource();


				tvReportStartEndTimes.setText(startEndString);

				tvReportZoneNumber.setText(zoneNumber);

				tvReportZoneAddress.setText(zoneAddress);

				tvReportAmountPaid.setText(amountPaid);

				tvReportSource.setText(paymentSource);

			}

		}
	}

	public interface ReportAdapterListener {

	}
}
