/*
 * Presenter contract for adding a phone: callers pass raw text plus the two error labels that the
 * presenter may fill and show.
 */
package com.torderel.accountManagement.ui.authenticated.phone.add;

import android.widget.TextView;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface AddPhoneMvpPresenter<V extends AddPhoneMvpView> extends PresenterContract<V>  {
    void addPhone(String nickName, String phoneNumber, TextView nickNameErrorTextView, TextView phoneNumberErrorTextView);
}
