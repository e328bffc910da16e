/*
 * Writes straight into AddAccountFundsFragment's package-private presenter field, which is why it
 * sits in the same package.
 */
package com.torderel.accountManagement.ui.authenticated.main.account;

/**
 * Assigns the injected presenter to the fragment.
 */
public final class AddAccountFundsPresenterInjector {

    public static void injectPresenter(AddAccountFundsFragment fragment,
                                       AddAccountFundsMvpPresenter<AddAccountFundsMvpView> presenter) {
        fragment.presenter = presenter;
    }
}
