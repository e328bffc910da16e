/*
 * Returns the PhoneAdapter from the screen module and throws a NullPointerException when it is
 * null. Nothing else is stored or passed.
 */
package app.di2;

import com.torderel.accountManagement.ui.authenticated.phone.PhoneAdapter;
import dagger.internal.Preconditions;

public final class PhoneAdapterFactory {
  public static PhoneAdapter providePhoneAdapter(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.providePhoneAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
