/*
 * Supplies a NavigationPresenter for MenuNavigationView: get() takes a NavigationPresenterImpl
 * from the held provider and hands it to the static provideUnauthenticated, which calls
 * ScreenModule.provideUnauthenticatedPresenter.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.unauthenticated.NavigationPresenterImpl;
import com.torderel.accountManagement.ui.unauthenticated.MenuNavigationView;
import com.torderel.accountManagement.ui.unauthenticated.NavigationPresenter;
import javax.inject.Provider;

public final class UnauthenticatedFactory implements Provider {
    private final ScreenModule screenModule;
    /**
     * Source of the NavigationPresenterImpl, queried once per get() call.
     */
    private final Provider<NavigationPresenterImpl<MenuNavigationView>> provider;

    public UnauthenticatedFactory(ScreenModule screenModule, Provider<NavigationPresenterImpl<MenuNavigationView>> presenterProvider) {
        this.screenModule = screenModule;
        this.provider = presenterProvider;
    }

    public static UnauthenticatedFactory create(ScreenModule screenModule, Provider<NavigationPresenterImpl<MenuNavigationView>> presenterProvider) {
        return new UnauthenticatedFactory(screenModule, presenterProvider);
    }

    public static NavigationPresenter<MenuNavigationView> provideUnauthenticated(ScreenModule screenModule, NavigationPresenterImpl<MenuNavigationView> menuNavigationPresenter) {
        // checkNotNull rejects a null module result with a NullPointerException and this message.
        return Preconditions.checkNotNull(screenModule.provideUnauthenticatedPresenter(menuNavigationPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public NavigationPresenter<MenuNavigationView> get() {
        return provideUnauthenticated(this.screenModule, this.provider.get());
    }
}
