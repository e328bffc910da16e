/*
 * Callbacks the export presenter drives: toggling the phone loading state, filling the phone and
 * month choices, prefilling the email and showing a message.
 */
package com.torderel.accountManagement.ui.authenticated.report.export;

import com.torderel.accountManagement.ui.base.BaseView;

import java.util.List;

/**
 * Export Report page's view contract.
 */
public interface ExportReportMvpView
        extends BaseView
{
    void showPhoneNumbersLoading();
    void setPhoneNumberOptions(List<String> options);
    void hidePhoneNumbersLoading();
    void setDateOptions(List<String> options);
    void setSendToEmail(String email);
    void showMessage(String msg);
}
