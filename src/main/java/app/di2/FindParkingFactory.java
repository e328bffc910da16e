package app.di2;

import a9.b_2;
import com.torderel.accountManagement.ui.common.findparking.FindParkingPresenter;
import com.torderel.accountManagement.ui.common.findparking.FindParkingPresenterContract;
import com.torderel.accountManagement.ui.common.findparking.FindParkingView;
import x9.a_2;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class FindParkingFactory implements a_2 {
    public FindParkingFactory() {
    }

    public static FindParkingPresenterContract<FindParkingView> provideFindParking(ScreenModule screenModule, FindParkingPresenter<FindParkingView> presenter) {
        return b_2.c(screenModule.provideFindParkingPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public FindParkingPresenterContract<FindParkingView> get() {
        return provideFindParking(null, null);
    }
}
