package app.di;

import modules.VersionViewModel;

import rating.ui.RppViewModel;

/**
 * Implemented by ScreenComponent for injecting view models.
 */
public interface ScreenInjector {
  void injectEvents(VersionViewModel events);

  void injectTarget(RppViewModel target);
}
