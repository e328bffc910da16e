/*
 * Lists what the payment settings screen asks of its presenter: loading settings, checking for a
 * saved card, handling a card, and switching auto-reload.
 */
package com.torderel.accountManagement.ui.authenticated.payment.settings;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface PaymentSettingsPresenter<V extends PaymentSettingsView> extends PresenterContract<V> {
  void setupCard(String amount);

  void setAutoReload(boolean checked);

  void load();

  boolean hasCard();

  void removeCard();

  void manageCard();

  void editCard(String amount);
}
