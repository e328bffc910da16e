/*
 * The calls a presenter uses to drive the phone screen: list items and adapter refresh, the
 * selected and default phone, empty state, header and title.
 */
package com.torderel.accountManagement.ui.authenticated.phone;

import com.torderel.accountManagement.ui.base.BaseView;

import java.util.List;

import app.meter.Phone;

public interface PhoneMvpView extends BaseView {

    void showEmptyState();

    void notifyAdapterChanged();

    void showPhones(List<Phone> phones);

    void selectPhone(int adapterPosition);

    void updateDefaultPhone();

    void showDefaultPhone(String phoneNumber);

    void setHeader(String header);

    void setPhoneItems(List<Phone> items);

    void setTitle(String title);
}
