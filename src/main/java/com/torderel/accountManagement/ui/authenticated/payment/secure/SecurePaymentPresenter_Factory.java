/*
 * Supplies SecurePaymentPresenter2 instances for injection. Each get() pulls the data manager,
 * scheduler provider and CompositeDisposable from their own providers at that moment and passes
 * them to the presenter's constructor.
 */
package com.torderel.accountManagement.ui.authenticated.payment.secure;

import app.map.ParkingService;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class SecurePaymentPresenter_Factory<V extends SecurePaymentView> implements Provider<SecurePaymentPresenter2<V>> {
    /**
     * Provider of the ParkingService handed to each new presenter as its data manager.
     */
    private final Provider<ParkingService> create;
    private final Provider<SchedulerProvider> paymentProvider;
    private final Provider<CompositeDisposable> newInstance;

    public SecurePaymentPresenter_Factory(Provider<ParkingService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.create = dataManagerProvider;
        this.paymentProvider = schedulerProvider;
        this.newInstance = compositeDisposableProvider;
    }

    @Override
    public SecurePaymentPresenter2<V> get() {
        // Builds a new presenter on every call; whether dependencies are shared between presenters
        // depends only on what each provider returns.
        return newPresenter(this.create.get(), this.paymentProvider.get(), this.newInstance.get());
    }

    /**
     * Static equivalent of the constructor, inferring V from the call site.
     */
    public static <V extends SecurePaymentView> SecurePaymentPresenter_Factory<V> createFactory(Provider<ParkingService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new SecurePaymentPresenter_Factory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Builds a presenter directly from already resolved dependencies, the same way get() does.
     */
    public static <V extends SecurePaymentView> SecurePaymentPresenter2<V> newPresenter(ParkingService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new SecurePaymentPresenter2<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
