/*
 * Presenter contract for the low-balance dialog that declares nothing beyond PresenterContract.
 */
package com.torderel.accountManagement.ui.authenticated.lowaccountbalance;

import com.torderel.accountManagement.ui.base.BaseView;
import com.torderel.accountManagement.ui.base.PresenterContract;

public interface LowAccountBalanceMvpPresenter<V extends BaseView> extends PresenterContract<V> {

}
