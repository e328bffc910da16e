/*
 * Injects an AppService with the ParkingService of a parent AppComponent, which the builder
 * requires before build. The service gets whatever getApiService returns at injection time, which
 * is one memoized instance when the parent is an AppComponentImpl.
 */
package app.di;

import dagger.internal.Preconditions;

import y3.AppService;
import y3.ServiceInjections;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceComponent implements ServiceInjector {
  private final AppComponent appComponent;

  public static ServiceComponentBuilder builder() {
    return new ServiceComponentBuilder();
  }

  private AppService injectAppService(AppService instance) {
    // A null from getApiService throws NullPointerException with this message rather than reaching
    // the service.
    ServiceInjections.inject(instance, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectService(AppService service) {
    injectAppService(service);
  }

  private ServiceComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static final class ServiceComponentBuilder {
    private AppComponent appComponent;

    private ServiceComponentBuilder() {
    }

    public ServiceComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ServiceInjector build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ServiceComponent(appComponent);
    }
  }
}
