/*
 * Callbacks the activity implements so its presenter can deliver the report rows and the report's
 * date text.
 */
package com.torderel.accountManagement.ui.authenticated.report;

import com.torderel.accountManagement.ui.base.BaseView;

import java.util.List;

import model.ReportItem;

public interface AccountReportView extends BaseView {

	void showReports(List<ReportItem> reportItems);

	void showReportDate(String reportDate);
}
