/*
 * Supplies PrefsStore instances for injection: each get() asks the context and name providers
 * again and builds a new store. Nothing is cached here, so two calls return two separate objects,
 * each over the file the name provider gives at that moment.
 */
package x2;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new PrefsStore on every get() from the context and file name providers.
 */
public final class PrefsStoreFactory implements Provider<PrefsStore> {
  private final Provider<Context> contextProvider;
  private final Provider<String> nameProvider;

  public PrefsStoreFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  public static PrefsStoreFactory create(Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new PrefsStoreFactory(contextProvider, nameProvider);
  }

  @Override
  public PrefsStore get() {
    return new PrefsStore(contextProvider.get(), nameProvider.get());
  }
}
