package app.di2;

import a9.b_2;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCardDiscountMvpPresenter;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCardDiscountPresenter;
import x9.a_2;

/**
 * Factory with no fields; the provide method takes its module and presenter as arguments.
 */
public final class SmallCardDiscountFactory implements a_2 {
    public SmallCardDiscountFactory() {
    }

    public static SmallCardDiscountMvpPresenter<Object> provideSmallCardDiscount(ScreenModule screenModule, SmallCardDiscountPresenter<Object> presenter) {
        return b_2.c(screenModule.provideSmallCardDiscountPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public SmallCardDiscountMvpPresenter<Object> get() {
        return provideSmallCardDiscount(null, null);
    }
}
