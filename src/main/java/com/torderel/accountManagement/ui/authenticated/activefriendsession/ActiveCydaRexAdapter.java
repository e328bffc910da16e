/*
 * Backs the active friend sessions list in a RecyclerView. One java.util.Timer holds an expiry
 * task for each session. Whenever the list is replaced or shortened, the timer is cancelled and
 * every task is rescheduled. When a task fires, it posts to the main thread and reports the
 * session's current index to the listener. Each row that is attached to the window runs its own
 * CountDownTimer, which refreshes the remaining-time text once a second. Clicking a row's header
 * shows or hides its details, and clicking delete asks the listener to show the stop dialog.
 */
package com.torderel.accountManagement.ui.authenticated.activefriendsession;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import androidx.core.content.res.ResourcesCompat;
import app.util.AppUtils;
import cydarex.CheckCydaRexResponse;

public class ActiveCydaRexAdapter extends RecyclerView.Adapter<ActiveCydaRexAdapter.ActiveCydaRexViewHolder> {
    /**
     * The constructor stores the caller's list as given, updateSessions replaces it with a copy,
     * and removeSession changes it in place.
     */
    private List<CheckCydaRexResponse> sessions;
    /**
     * The timer is created lazily on first use. It is set back to null after cancel because a
     * cancelled Timer cannot accept new tasks.
     */
    private Timer expiryTimer;

    /**
     * The activity implements this interface. It receives stop requests from rows and expiries
     * from the timer.
     */
    public interface ActiveCydaRexListener {
        void showStopDialog(int end_id, int sessionDetailId, String licensePlate);
        void onSessionExpired(String licensePlate, int position);
    }

    private ActiveCydaRexListener listener;

    public ActiveCydaRexAdapter(List<CheckCydaRexResponse> sessions) {
        this.sessions = sessions;
    }
    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter. Every
     * old expiry task is dropped and one is scheduled per new session before the full refresh.
     */
    public void updateSessions(List<CheckCydaRexResponse> newSessionList) {
        sessions = new ArrayList<>();
        sessions.addAll(newSessionList);
        cancelTimers();
        for(CheckCydaRexResponse response: sessions) {
            scheduleExpiry(response);
        }
        notifyDataSetChanged();
    }

    /**
     * For example, if durationFrom returns 90,000 ms, the task fires after 90 s, and a session
     * already past its end fires straight away.
     */
    private void scheduleExpiry(
            CheckCydaRexResponse response
    ) {
        if(expiryTimer == null)
            expiryTimer = new Timer();
        // The remaining time is the timer delay, kept at 0 or more since Timer.schedule throws on a
        // negative delay.
        long diff = Math.max(0, response.durationFrom(System.currentTimeMillis()));
        expiryTimer.schedule(new TimerTask() {
                                 @Override
                                 public void run() {
                                     // TimerTask runs on the Timer's background thread, so the
                                     // work is posted to the main looper, where the list and
                                     // listener are used.
                                     new Handler(Looper.getMainLooper()).post(
                                             () -> notifyExpired(response)
                                     );
                                 }

                                 private void notifyExpired(CheckCydaRexResponse response) {
                                     // The index is looked up when the task fires, because
                                     // removals shift positions after scheduling. A session that
                                     // is no longer in the list is not reported.
                                     int index = sessions.indexOf(response);
                                     if(index < 0)
                                         return;
                                     if(listener != null){
                                         String plate = response.getCydaRexPlate();
                                         listener.onSessionExpired(plate, index);
                                     }
                                 }
                             }, diff
        );
    }

    /**
     * Cancelling drops every pending expiry task, so callers have to reschedule the sessions they
     * still hold.
     */
    private void cancelTimers() {
        if(expiryTimer != null)
            expiryTimer.cancel();
        expiryTimer = null;
    }

    @Override
    public void onBindViewHolder(ActiveCydaRexViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public ActiveCydaRexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActiveCydaRexViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_active_friend_session_view, parent, false));
    }

    /**
     * The countdown runs only while the row is on screen, and onViewDetachedFromWindow stops it.
     */
    @Override
    public void onViewAttachedToWindow(ActiveCydaRexViewHolder holder) {
        holder.startCountDown();
    }

    @Override
    public int getItemCount() {
        return sessions != null ? sessions.size() : 0;
    }

    /**
     * Positions inside the list give 1 and any other position gives 0. onCreateViewHolder ignores
     * the type.
     */
    @Override
    public int getItemViewType(int position) {
        if (sessions != null && sessions.size() > position) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onViewDetachedFromWindow(ActiveCydaRexViewHolder holder) {
        holder.stopCountDown();
    }

    /**
     * List.remove throws if the position is out of range. All remaining sessions are rescheduled
     * because cancelTimers drops every task, including those of sessions that were not removed.
     */
    public void removeSession(int position) {
        sessions.remove(position);
        cancelTimers();
        for(CheckCydaRexResponse response: sessions){
            scheduleExpiry(response);
        }
        notifyItemRemoved(position);
    }

    public void setListener(ActiveCydaRexListener listener) {
        this.listener = listener;
    }


    /**
     * Pending expiry tasks are cancelled so that none fire after the adapter leaves the
     * RecyclerView.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        cancelTimers();

        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Each holder owns one CountDownTimer, which is replaced on every start and cleared on cancel.
     */
    public class ActiveCydaRexViewHolder extends BaseViewHolder {

        ImageView toggleIcon;
        TextView plateText;
        TextView remainingTimeText;
        TextView endTimeText;
        TextView zoneText;
        TextView costText;
        LinearLayout detailsLayout;
        TextView accessCodeText;
        private CountDownTimer countDownTimer;


        /**
         * This resets the plate, remaining-time and end-time text and stops any running countdown.
         */
        @Override
        protected void bindData() {
            plateText.setText("");
            remainingTimeText.setText("");
            endTimeText.setText("");
            cancelCountDown();
        }

        /**
         * A position outside the list leaves the views unchanged. If the end time or cost is
         * missing, plate and end time are not set either.
         */
        @Override
        public void bind(final int position) {
            super.bind(position);
            if (sessions != null && sessions.size() > position) {
                CheckCydaRexResponse responseModel = sessions.get(position);
                Long endTime = responseModel.getCydaRexEndTime();
                Double cost = responseModel.getCydaRexCost();
                // Rows with no end time or cost show no zone, cost or access code.
                if(endTime == null || cost == null) {
                    zoneText.setText("");
                    costText.setText("");
                    accessCodeText.setVisibility(View.GONE);
                    return;
                }

                // When there is an access code, it is shown after the access_code_title string and
                // a space.
                if(responseModel.getCydaRexAccessCode() == null) {
                    accessCodeText.setVisibility(View.GONE);
                }else{
                    accessCodeText.setVisibility(View.VISIBLE);
                    String accessCodeText = itemView.getResources().getString(com.torderel.EPark.R.string.access_code_title) + " " + responseModel.getCydaRexAccessCode();
                    this.accessCodeText.setText(accessCodeText);
                }

                setPlate(responseModel.getCydaRexPlate());
                setEndTime(AppUtils.INSTANCE.formatDate(new Date(endTime), "EEEE, MMMM dd - hh:mm a"));
                setZone(responseModel.getCydaRexLocation());
                setCost(cost);
            }
        }

        /**
         * isShown is also false when an ancestor is hidden, and in that case this branch makes the
         * details visible.
         */
        void toggleDetails() {
            if(!detailsLayout.isShown()){
                detailsLayout.setVisibility(View.VISIBLE);
                toggleIcon.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.icon_minus, null));
            } else {
                detailsLayout.setVisibility(View.GONE);
                toggleIcon.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.icon_plus, null));
            }

        }

        /**
         * The countdown runs from the session's remaining time at the current adapter position and
         * ticks every 1000 ms. Because onFinish does nothing, the last tick's text stays on
         * screen.
         */
        void startCountDown(){
            cancelCountDown();
            long diff = sessions.get(getAdapterPosition()).durationFrom(System.currentTimeMillis());

            countDownTimer = new CountDownTimer(diff, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    String remainingTime = AppUtils.INSTANCE.formatDuration(millisUntilFinished);
                    remainingTimeText.setText(remainingTime);
                }

                @Override
                public void onFinish() {
                }

            }.start();
        }

        /**
         * The timer is set to null after cancel so that a second call does nothing.
         */
        private void cancelCountDown() {
            if(countDownTimer != null){
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }

        void stopCountDown() {
            cancelCountDown();
        }

        /**
         * The listener receives the session id, the row position in the sessionDetailId slot, and
         * the plate text the row is showing.
         */
        void requestStopSession() {
            int id = sessions.get(getAdapterPosition()).getCydaRexId();
            listener.showStopDialog(id, getAdapterPosition(), plateText.getText().toString());
        }

        private void setPlate(String licensePlate) {
            plateText.setText(licensePlate);
        }

        private void setEndTime(String endTime) {
            endTimeText.setText(endTime);
        }

        private void setZone(String zone) {
            zoneText.setText(zone);
        }

        private void setCost(double amount) {
            costText.setText(AppUtils.INSTANCE.formatCurrency(amount));
        }

        /**
         * The views are found by id here. Header clicks toggle the details and delete clicks
         * request a stop, before ButterKnife.bind runs.
         */
        private ActiveCydaRexViewHolder(View itemView) {
            super(itemView);
            toggleIcon = itemView.findViewById(R.id.iv_active_friend_session_toggle_icon);
            plateText = itemView.findViewById(R.id.tv_active_friend_session_plate);
            remainingTimeText = itemView.findViewById(R.id.tv_active_friend_session_remaining_time);
            endTimeText = itemView.findViewById(R.id.tv_active_friend_session_end_time);
            zoneText = itemView.findViewById(R.id.tv_active_friend_session_zone_number);
            costText = itemView.findViewById(R.id.tv_active_friend_session_cost);
            detailsLayout = itemView.findViewById(R.id.ll_active_friend_session_details);
            accessCodeText = itemView.findViewById(R.id.textView_accessCode);
            itemView.findViewById(R.id.ll_active_friend_session_header).setOnClickListener(
                    ActiveCydaRexViewHolder.this::onHeaderClicked
            );

            itemView.findViewById(R.id.img_btn_active_friend_session_delete).setOnClickListener(
                    ActiveCydaRexViewHolder.this::onDeleteClicked
            );
            ButterKnife.bind(this, itemView);
        }

        private void onDeleteClicked(View view) {
            requestStopSession();
        }

        private void onHeaderClicked(View view) {
            toggleDetails();
        }
    }
}
