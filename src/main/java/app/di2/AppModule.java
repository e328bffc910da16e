/*
 * Supplies app-wide objects: the Application as Context, fixed strings, a Calligraphy font setup,
 * and bindings that return AppConfig, AppPreferences, ApiServiceImpl or MapRepositoryImpl under a
 * supertype. Its only state is the Application from the constructor. AppModuleProviderFactory
 * shows how a method is reached: a Provider builds the implementation and the result is
 * null-checked.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import com.torderel.EPark.R;

import app.api.ApiHeader.ProtectedApiHeader;
import app.api.ApiService;
import api.ApiServiceImpl;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import x2.AppConfig;
import x2.Preferences;
import app.map.MapRepositoryImpl;
import app.map.ParkingService;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;

/**
 * This module is used for injecting the dependency entities
 * throughout the Application
 */
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Returns the Application itself, so this Context lives for the whole process rather than for
     * any one screen.
     */
    Context provideContext() {
        return application;
    }

    String provideTag() {
        return "test";
    }

    Preferences providePreferences(AppConfig preferences) {
        return preferences;
    }

    UserPreferences provideUserPreferences(AppPreferences appPreferences) {
        return appPreferences;
    }

    String provideDefaultValue() {
        return "";
    }

    /**
     * A new config is built on each call; views without the fontPath attribute fall back to the
     * Roboto default path.
     */
    CalligraphyConfig provideCalligraphyConfig() {
        return new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build();
    }

    ApiService provideApiService(ApiServiceImpl apiService) {
        return apiService;
    }

    ParkingService provideParkingService(MapRepositoryImpl mapRepository) {
        return mapRepository;
    }

    String provideMapsApiKey() {
        return "YOUR_MAPS_API_KEY";
    }

    // Header built from the given name and the stored user id and access token
    ProtectedApiHeader provideProtectedApiHeader(String name, UserPreferences preferences) {
        // The id and token are read from preferences each time this runs and are passed after the
        // name, in that order.
        return new ProtectedApiHeader(name,
                preferences.getCurrentUserId(),
                preferences.getAccessTokenOrOauth());
    }

}
