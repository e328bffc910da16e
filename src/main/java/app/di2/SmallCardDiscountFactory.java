package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCarDiscountPresenter;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCarDiscountPresenterImpl;
import javax.inject.Provider;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class SmallCardDiscountFactory implements Provider {
    public SmallCardDiscountFactory() {
    }

    public static SmallCarDiscountPresenter<Object> provideSmallCardDiscount(ScreenModule screenModule, SmallCarDiscountPresenterImpl<Object> presenter) {
        return Preconditions.checkNotNull(screenModule.provideSmallCardDiscountPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public SmallCarDiscountPresenter<Object> get() {
        return provideSmallCardDiscount(null, null);
    }
}
