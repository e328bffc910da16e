/*
 * Robolectric tests of which screen SplashActivity starts, depending on stored onboarding, login
 * mode and password flags. landsOn builds a fresh splash screen and returns the class name of the
 * activity it started. Tests after the first launch the splash once to store the app's version,
 * then set flags through the data layer and launch it again. No backend is used.
 */
package com.torderel.accountManagement;

import static testsupport.Jobs.data;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.map.ParkingService;

import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.torderel.accountManagement.ui.authenticated.splash.SplashActivity;
import com.torderel.accountManagement.ui.unauthenticated.LoginActivity;
import com.torderel.accountManagement.ui.unauthenticated.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MyParkingApp and SplashActivity route as ModuleSelectorPresenter decides. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {


    private static String landsOn() {
        // setup() runs the splash through create and resume, where it picks and starts the next
        // screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Throws a NullPointerException if the splash started no activity.
        return next.getComponent().getClassName();
    }

    @Test
    public void freshInstallLandsOnOnboarding() {
        assertEquals(OnboardingActivity.class.getName(), landsOn());
    }

    @Test
    public void loggedOutUserLandsOnLogin() {
        landsOn(); // the first launch, which stores the app's version
        data().setOnboardingShown(true);
        // Logged-out mode together with onboarding already shown sends the user to login.
        data().setUserLoggedInMode(ParkingService.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
        assertEquals(LoginActivity.class.getName(), landsOn());
    }

    @Test
    public void loggedInUserLandsOnMain() {
        landsOn();
        data().setOnboardingShown(true);
        data().setUserLoggedInMode(ParkingService.LoggedInMode.LOGGED_IN_MODE_SERVER);
        // Server login mode together with a valid password sends the user to the main screen.
        data().setHasValidPassword(true);
        assertEquals(MainActivity.class.getName(), landsOn());
    }
}
