/*
 * Shows the signed-in user's account report: a date heading and a vertical list of report rows,
 * with a button that opens the export screen. onCreate sets the layout, injects the adapter,
 * layout manager and presenter, binds views, attaches itself to the presenter and then wires up
 * the list. The presenter calls back through showReports and showReportDate. Leaving by the home
 * arrow or opening the export screen plays opposite slide animations.
 */
package com.torderel.accountManagement.ui.authenticated.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.report.export.ExportReportActivity;
import com.torderel.accountManagement.ui.base.BaseActivity;

import java.util.List;

import model.ReportItem;

public class AccountReportActivity extends BaseActivity implements AccountReportView, AccountReportAdapter.ReportAdapterListener {

    /**
     * Injected through AccountReportActivityInjector, so these fields stay package-private; they
     * are null until getAppComponent().inject runs in onCreate.
     */
    LinearLayoutManager layoutManager;
    AccountReportAdapter adapter;

    @BindView(R.id.report_toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_report_date)
    TextView tvReportDate;

    @BindView(R.id.rv_report_details)
    RecyclerView rvReportDetails;

    AccountReportPresenter2<AccountReportView> presenter;

    /**
     * Plain explicit intent with no extras; the screen needs no arguments to start.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AccountReportActivity.class);
    }

    @Override
    public void showReports(List<ReportItem> reportItems){
        // Appends to whatever the adapter already holds rather than replacing it, so repeated
        // deliveries add up.
        adapter.addItems(reportItems);
    }
    protected void setUpViews() {
        setSupportActionBar(toolbar);

        // getSupportActionBar() can return null, so the action bar calls are guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_black_x2);
        }

        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvReportDetails.setLayoutManager(layoutManager);
        rvReportDetails.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached before loadReports so that any results the presenter delivers
        // land in a list already on screen.
        rvReportDetails.setAdapter(adapter);
        presenter.loadReports();

        adapter.setListener(this);
    }

    @Override
    public void showReportDate(String reportDate) {
        tvReportDate.setText(reportDate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks views up in it. Injection
        // must come before attachView and setUpViews, which use the injected presenter, adapter
        // and layout manager.
        setContentView(R.layout.activity_account_report);
        getAppComponent().injectAccountReport(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setUpViews();
    }
    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy so the presenter stops referring to this activity once
        // it is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.btn_report_show_export)
    void onExportReportClick() {
        startActivity(ExportReportActivity.getStartIntent(this));
        // The new screen slides in from the right; leaving by the home arrow plays the reverse
        // pair.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen instead of navigating to a parent
            // activity.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
