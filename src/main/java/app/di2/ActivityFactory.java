package app.di2;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Preconditions;

public final class ActivityFactory {
  /**
   * Fetches the screen module's AppCompatActivity and throws a NullPointerException when the
   * module returns none.
   */
  public static AppCompatActivity provideActivity(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
