/*
 * Presenter actions for the module selector screen: opening Park Plus, checking the login state,
 * and handling dismissal.
 */
package app.presenter;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface ModuleSelectorContract<V extends ModuleSelectorView> extends PresenterContract<V> {

    void openParkPlus();

    void checkLoginState();

    void onDismiss();
}
