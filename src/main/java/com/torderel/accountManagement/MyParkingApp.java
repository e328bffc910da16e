/*
 * Sets up the application process when it starts. onCreate builds the dependency component and
 * injects this object's fields, then initialises logging and library code, then installs ViewPump
 * with a Calligraphy interceptor, and finally sets the RxJava global error handler. Injection has
 * to come first, because calligraphyConfig is read when the ViewPump interceptor is built.
 */
package com.torderel.accountManagement;

import android.app.Application;

import io.github.inflationx.viewpump.ViewPump;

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

    /**
     * UndeliverableException is dropped quietly. Any other error goes to the current thread's
     * uncaught exception handler, so it behaves like an uncaught throw.
     */
    private static void ignoreUndeliverable(Throwable e) {
        if(e instanceof UndeliverableException)
            return;
        Thread t = Thread.currentThread();
        t.getUncaughtExceptionHandler().uncaughtException(t, e);
    }

    /**
     * This returns null until onCreate has built the component.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The component is built with an AppModule that holds this Application, and it injects
        // into this object before any field is read.
        appComponent= AppComponentImpl.builder().setModule(new AppModule(this)).build();
        appComponent.injectApp(this);

        Logger.init();
        initializer.LibraryInitializer.init(getApplicationContext());


        ViewPump.init(
                ViewPump
                        .builder()
                .addInterceptor(new CalligraphyInterceptor(calligraphyConfig))
                .build()
        );

        // Registered last, after the other libraries are set up; the handler ignores undeliverable
        // errors and passes any other error to the thread's uncaught exception handler.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(MyParkingApp::ignoreUndeliverable);
    }

}
