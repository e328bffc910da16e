/*
 * Supplies a FindParkingPresenterContract for FindParkingView. On each get() it draws a
 * FindParkingPresenter from the stored provider and passes it to the static provideFindParking,
 * which asks ScreenModule.provideFindParkingPresenter for the contract-typed result. The static
 * method can also be called directly with a presenter already in hand.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.common.findparking.FindParkingPresenter;
import com.torderel.accountManagement.ui.common.findparking.FindParkingPresenterContract;
import com.torderel.accountManagement.ui.common.findparking.FindParkingView;
import javax.inject.Provider;

/**
 * Factory holding its module and providers; the provide method takes its module and presenter as arguments.
 */
public final class FindParkingFactory implements Provider<FindParkingPresenterContract<FindParkingView>> {
    private final ScreenModule screenModule;

    private final Provider<FindParkingPresenter<FindParkingView>> presenterProvider;

    public FindParkingFactory(ScreenModule screenModule, Provider<FindParkingPresenter<FindParkingView>> presenterProvider) {
        this.screenModule = screenModule;
        this.presenterProvider = presenterProvider;
    }

    public static FindParkingFactory create(ScreenModule screenModule, Provider<FindParkingPresenter<FindParkingView>> presenterProvider) {
        return new FindParkingFactory(screenModule, presenterProvider);
    }

    public static FindParkingPresenterContract<FindParkingView> provideFindParking(ScreenModule screenModule, FindParkingPresenter<FindParkingView> presenter) {
        // A null result from the module is never returned: checkNotNull throws a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(screenModule.provideFindParkingPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public FindParkingPresenterContract<FindParkingView> get() {
        // The provider is queried before the module call, so any failure building the presenter
        // surfaces here first.
        return provideFindParking(screenModule, presenterProvider.get());
    }
}
