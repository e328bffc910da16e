/*
 * Maps a ContactUsPresenter typed on Object to the ContactUsPresenterContract the module exposes.
 * It throws a NullPointerException if the module returns null.
 */
package app.di2;

import com.torderel.accountManagement.ui.common.contactus.ContactUsPresenter;
import com.torderel.accountManagement.ui.common.contactus.ContactUsPresenterContract;
import dagger.internal.Preconditions;

public final class ContactUsFactory {
  public static ContactUsPresenterContract<Object> provideContactUs(ScreenModule instance,
      ContactUsPresenter<Object> param1) {
    return Preconditions.checkNotNull(instance.provideContactUsPresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
