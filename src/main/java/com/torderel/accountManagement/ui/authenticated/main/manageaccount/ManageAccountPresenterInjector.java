/*
 * Writes straight into ManageAccountFragment's package-private presenter field, so it must stay in
 * that fragment's package.
 */
package com.torderel.accountManagement.ui.authenticated.main.manageaccount;

/**
 * Assigns the injected presenter to the fragment.
 */
public final class ManageAccountPresenterInjector {

    public static void injectPresenter(ManageAccountFragment fragment,
                                       ManageAccountMvpPresenter<ManageAccountMvpView> presenter) {
        fragment.presenter = presenter;
    }
}
