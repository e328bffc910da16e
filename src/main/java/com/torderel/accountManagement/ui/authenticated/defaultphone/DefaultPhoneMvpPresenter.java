package com.torderel.accountManagement.ui.authenticated.defaultphone;

import com.torderel.accountManagement.ui.base.PresenterContract;

/**
 * <p>DefaultPhoneMvpPresenter interface.</p>
 */
public interface DefaultPhoneMvpPresenter<V extends DefaultPhoneMvpView> extends PresenterContract<V> {
    /**
     * <p>saveDefaultPhone.</p>
     *
     * @param phone a {@link java.lang.String} object.
     */
    void saveDefaultPhone(String phone);

    /**
     * <p>loadPhoneNumbers.</p>
     */
    void loadPhoneNumbers();
}
