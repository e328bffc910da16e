/*
 * The screens the presenter can ask the module selector view to show, one method per destination.
 */
package app.presenter;

import com.torderel.accountManagement.ui.base.BaseView;

public interface ModuleSelectorView extends BaseView {

    void showWelcome();

    void showModules();

    void showPermits();

    void showLoggedOut();

    void showPasswordPrompt();

    void showSignIn();
}
