package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCardDiscountMvpPresenter;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCardDiscountPresenter;
import javax.inject.Provider;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class SmallCardDiscountFactory implements Provider {
    public SmallCardDiscountFactory() {
    }

    public static SmallCardDiscountMvpPresenter<Object> provideSmallCardDiscount(ScreenModule screenModule, SmallCardDiscountPresenter<Object> presenter) {
        return Preconditions.checkNotNull(screenModule.provideSmallCardDiscountPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public SmallCardDiscountMvpPresenter<Object> get() {
        return provideSmallCardDiscount(null, null);
    }
}
