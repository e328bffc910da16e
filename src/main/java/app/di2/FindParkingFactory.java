package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.common.findparking.FindParkingPresenter;
import com.torderel.accountManagement.ui.common.findparking.FindParkingPresenterContract;
import com.torderel.accountManagement.ui.common.findparking.FindParkingView;
import javax.inject.Provider;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class FindParkingFactory implements Provider {
    public FindParkingFactory() {
    }

    public static FindParkingPresenterContract<FindParkingView> provideFindParking(ScreenModule screenModule, FindParkingPresenter<FindParkingView> presenter) {
        return Preconditions.checkNotNull(screenModule.provideFindParkingPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public FindParkingPresenterContract<FindParkingView> get() {
        return provideFindParking(null, null);
    }
}
