/*
 * Lists the callbacks the settings presenter uses to drive the screen: showing or hiding each card
 * and auto-reload section, enabling the switch, and opening card setup, gateway payment or card
 * management.
 */
package com.torderel.accountManagement.ui.authenticated.payment.settings;

import com.torderel.accountManagement.ui.base.BaseView;

public interface PaymentSettingsView extends BaseView {
  void openSecurePayment(String amount, String type);

  void openCalleliaCardSetup(String amount, String type);

  void setManageCardVisible(boolean isVisible);

  void setSetupCardVisible(boolean isVisible);

  void openManageCreditCard();

  void setAutoReloadEnabled(boolean bCanReload);

  void setAutoReloadVisible(boolean bCanReload);

  void setLoadingVisible(boolean isVisible);

  void setRemoveCardVisible(boolean isVisible);

  void setEditCardVisible(boolean isVisible);
}
