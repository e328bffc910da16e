/*
 * Contract for injecting dependencies into an AppService; ServiceComponent implements it.
 */
package app.di;

import y3.AppService;

public interface ServiceInjector {
  void injectService(AppService service);
}
