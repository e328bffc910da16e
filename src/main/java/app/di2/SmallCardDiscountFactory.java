/*
 * Supplies a SmallCarDiscountPresenter bound to BaseView by drawing a
 * SmallCarDiscountPresenterImpl from presenterProvider and passing it to
 * ScreenModule.provideSmallCardDiscountPresenter. get() and the static provideSmallCardDiscount
 * share that path; the static form serves callers that already hold an implementation.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCarDiscountPresenter;
import com.torderel.accountManagement.ui.common.smallcardiscount.SmallCarDiscountPresenterImpl;
import com.torderel.accountManagement.ui.base.BaseView;
import javax.inject.Provider;

/**
 * Factory holding its module and providers; the provide method takes its module and presenter as arguments.
 */
public final class SmallCardDiscountFactory implements Provider<SmallCarDiscountPresenter<BaseView>> {
    private final ScreenModule screenModule;

    /**
     * Looked up only inside get(), never in the constructor.
     */
    private final Provider<SmallCarDiscountPresenterImpl<BaseView>> presenterProvider;

    public SmallCardDiscountFactory(ScreenModule screenModule, Provider<SmallCarDiscountPresenterImpl<BaseView>> presenterProvider) {
        this.screenModule = screenModule;
        this.presenterProvider = presenterProvider;
    }

    public static SmallCardDiscountFactory create(ScreenModule screenModule, Provider<SmallCarDiscountPresenterImpl<BaseView>> presenterProvider) {
        return new SmallCardDiscountFactory(screenModule, presenterProvider);
    }

    public static SmallCarDiscountPresenter<BaseView> provideSmallCardDiscount(ScreenModule screenModule, SmallCarDiscountPresenterImpl<BaseView> presenter) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null.
        return Preconditions.checkNotNull(screenModule.provideSmallCardDiscountPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public SmallCarDiscountPresenter<BaseView> get() {
        return provideSmallCardDiscount(screenModule, presenterProvider.get());
    }
}
