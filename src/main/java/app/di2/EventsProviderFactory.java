/*
 * Returns the ActiveSessionFragment from the screen module and takes no other input. A null result
 * raises a NullPointerException.
 */
package app.di2;

import app.activesession.ActiveSessionFragment;
import dagger.internal.Preconditions;

public final class EventsProviderFactory {
  public static ActiveSessionFragment provideEvents(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideActiveSessionFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
