package com.torderel.accountManagement;

import android.app.Application;

import inflation.ViewInflation;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.reactivex.exceptions.UndeliverableException;

import app.map.ParkingService;

import app.di.AppComponent;
import app.di.AppComponentImpl;

import app.di2.AppModule;

import app.util.Logger;

public class MyParkingApp extends Application{
    CalligraphyConfig calligraphyConfig;
    ParkingService appDependencies;
    private AppComponent appComponent;

    private static void ignoreUndeliverable(Throwable e) {
        if(e instanceof UndeliverableException)
            return;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The component must be built before inject(), which fills calligraphyConfig and
        // appDependencies.
        appComponent= AppComponentImpl.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);

        Logger.init();
        initializer.LibraryInitializer.init(getApplicationContext());


        // Runs after injection because the interceptor needs the injected calligraphyConfig.
        ViewInflation.init(
                ViewInflation
                        .builder()
                .addInterceptor(new CalligraphyInterceptor(calligraphyConfig))
                .build()
        );

        // Registered last, after the other libraries are set up; the handler returns without
        // rethrowing for any error type.
        plugins.ErrorHooks.setErrorHandler(MyParkingApp::ignoreUndeliverable);
    }

}
