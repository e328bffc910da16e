/*
 * Callbacks the account-creation presenter makes beyond BaseView: loading state, the Region list,
 * its end, and sign-up success.
 */
package com.torderel.accountManagement.ui.unauthenticated.accountcreation;

import com.torderel.accountManagement.ui.base.BaseView;

import app.region.Region;

import java.util.List;

public interface AccountCreationView extends BaseView {

  void showAccountList(List<Region> accountList);

  void showSuccessMessage(String message);

  void showLoadingList();

  void onDataLoaded();
}
