package com.torderel.accountManagement.ui.authenticated.defaultphone;

import com.torderel.accountManagement.ui.base.MessageView;

import java.util.List;

import app.meter.Phone;

/**
 * <p>DefaultPhoneMvpView interface.</p>
 */
public interface DefaultPhoneMvpView extends MessageView {
    /**
     * <p>onDefaultPhoneSaved.</p>
     */
    void onDefaultPhoneSaved();

    /**
     * <p>showContent.</p>
     */
    void showContent();

    /**
     * <p>closeDialog.</p>
     */
    void closeDialog();

    /**
     * <p>setPhoneNumbers.</p>
     *
     * @param numbers a {@link java.util.List} object.
     */
    void setPhoneNumbers(List<Phone> numbers);

    /**
     * <p>showLoading.</p>
     */
    void showLoading();
}
