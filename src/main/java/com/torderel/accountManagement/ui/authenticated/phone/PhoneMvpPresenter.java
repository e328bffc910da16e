/*
 * The operations the phone screen asks of its presenter: load or refresh the list, edit, delete,
 * choose the default phone and set the title, for views of type V.
 */
package com.torderel.accountManagement.ui.authenticated.phone;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface PhoneMvpPresenter<V extends PhoneMvpView> extends PresenterContract<V> {

    void loadPhones();

    void updatePhone(int id, int position, String nickname, String phoneNumber, String oldNumber);

    void setDefaultPhone(String number, int position);

    void refresh();

    void deletePhone(int id, int position, String phoneNumber);

    void setTitle(String title);
}
