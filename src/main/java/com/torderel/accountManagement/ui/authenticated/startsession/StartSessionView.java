/*
 * Calls the presenter makes back into the screen. They fill in zone, address, end time, cost or
 * duration and photo; toggle the photo controls and start button; show a recalculated duration;
 * log the start event; and finish with OK.
 */
package com.torderel.accountManagement.ui.authenticated.startsession;

import android.graphics.Bitmap;

import com.torderel.accountManagement.ui.base.BaseView;

public interface StartSessionView extends BaseView {
    void setCostDuration(String costDuration);
    void setImageContainerVisible(boolean visible);
    void showRecalculatedDuration(String recalculatedDuration);
    void setTakePhotoVisible(boolean visible);
    void finishWithOk();
    void setZoneAddress(String zoneAddress);
    void setEndTime(String endTime);
    void setPhoto(Bitmap bitmap);
    void setZone(String zone);
    void setStartButtonEnabled(boolean enabled);
    void logAnalyticsEvent();
}
