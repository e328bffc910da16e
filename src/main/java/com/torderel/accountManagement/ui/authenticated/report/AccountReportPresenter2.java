/*
 * Presenter contract for the account report screen, adding loadReports, which the activity calls
 * once while setting up its views.
 */
package com.torderel.accountManagement.ui.authenticated.report;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface AccountReportPresenter2<V extends AccountReportView> extends PresenterContract<V> {

	void loadReports();
}
