/*
 * Supplies the ProvinceSelectMvpPresenter interface on demand. get() takes a
 * ProvinceSelectPresenter from the wrapped provider and passes it to the screen module's
 * provideProvinceSelectPresenter, then returns the result once it is checked non-null. The static
 * provideReceipt serves callers already holding the presenter.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import provinceselect.ProvinceSelectMvpPresenter;
import provinceselect.ProvinceSelectMvpView;
import provinceselect.ProvinceSelectPresenter;

public final class ReceiptFactory implements Provider<ProvinceSelectMvpPresenter<ProvinceSelectMvpView>> {
  private final ScreenModule component;
  private final Provider<ProvinceSelectPresenter<ProvinceSelectMvpView>> provider;

  public ReceiptFactory(ScreenModule component,
      Provider<ProvinceSelectPresenter<ProvinceSelectMvpView>> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ReceiptFactory create(ScreenModule component,
      Provider<ProvinceSelectPresenter<ProvinceSelectMvpView>> provider) {
    return new ReceiptFactory(component, provider);
  }

  public static ProvinceSelectMvpPresenter<ProvinceSelectMvpView> provideReceipt(ScreenModule instance,
      ProvinceSelectPresenter<ProvinceSelectMvpView> param1) {
    return Preconditions.checkNotNull(instance.provideProvinceSelectPresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProvinceSelectMvpPresenter<ProvinceSelectMvpView> get() {
    // The inner provider and the module run on every call; no result is stored here.
    return provideReceipt(component, provider.get());
  }
}
