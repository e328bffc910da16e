/*
 * Declares the RPP plate, address, logout flag and token, the rating feature name and the selected
 * module. In AppPreferences the plate, address, rating-name and module setters ignore null.
 */
package app.prefs;

import com.torderel.accountManagement.ui.authenticated.moduleselector.ModuleSelectorActivity.ModuleType;

public interface FeaturePreferences {
    void setRppLicencePlate(String licencePlates);

    void setRppSelectedAddress(String value);

    void setHasLoggedOutForRpp(boolean value);

    void setRppToken(String accessToken);

    void setRatingFeatureName(String ratingName);

    String getRatingFeatureName();

    String getRppToken();

    String getRppLicencePlate();

    String getRppSelectedAddress();

    void setModule(ModuleType value);

    ModuleType getModule();
}
