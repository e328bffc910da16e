package app.di2;

import a9.b_2;
import com.torderel.accountManagement.ui.unauthenticated.MenuNavigationPresenter;
import com.torderel.accountManagement.ui.unauthenticated.MenuNavigationView;
import com.torderel.accountManagement.ui.unauthenticated.NavigationPresenter;
import x9.a_2;

/**
 * Holds the module and a menu-navigation presenter provider, which the module exposes as
 * NavigationPresenter.
 */
public final class UnauthenticatedFactory implements a_2 {
    private final ScreenModule screenModule;
    private final a_2<MenuNavigationPresenter<MenuNavigationView>> provider;

    public UnauthenticatedFactory(ScreenModule screenModule, a_2<MenuNavigationPresenter<MenuNavigationView>> presenterProvider) {
        this.screenModule = screenModule;
        this.provider = presenterProvider;
    }

    /**
     * Static counterpart of the constructor; it only stores the two arguments.
     */
    public static UnauthenticatedFactory create(ScreenModule screenModule, a_2<MenuNavigationPresenter<MenuNavigationView>> presenterProvider) {
        return new UnauthenticatedFactory(screenModule, presenterProvider);
    }

    public static NavigationPresenter<MenuNavigationView> provideUnauthenticated(ScreenModule screenModule, MenuNavigationPresenter<MenuNavigationView> menuNavigationPresenter) {
        return b_2.c(screenModule.provideUnauthenticatedPresenter(menuNavigationPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public NavigationPresenter<MenuNavigationView> get() {
        // The provider is asked again on every call, so any reuse of the presenter depends on the
        // provider.
        return provideUnauthenticated(this.screenModule, this.provider.get());
    }
}
