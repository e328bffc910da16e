/*
 * Static setters that put a layout manager, an adapter and a presenter into the package-visible
 * fields of a PhoneActivity, so outside setup code can fill them.
 */
package com.torderel.accountManagement.ui.authenticated.phone;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class PhoneInjector {

    public static void setLayoutManager(PhoneActivity activity, LinearLayoutManager layoutManager) {
        activity.layoutManager = layoutManager;
    }

    public static void setAdapter(PhoneActivity activity, com.torderel.accountManagement.ui.authenticated.phone.PhoneAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setPresenter(PhoneActivity activity, PhoneMvpPresenter<PhoneMvpView> presenter) {
        activity.presenter = presenter;
    }
}
