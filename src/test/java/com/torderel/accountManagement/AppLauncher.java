/*
 * Starts the backend once before the class, then launches SplashActivity, follows the first
 * activity it starts, and prints that screen's class name and each visible non-empty text in its
 * view tree. The steps in launch() depend on order: the splash's next started intent decides which
 * activity is built, and the texts are read only after one Jobs.waitUntil pass.
 */
package com.torderel.accountManagement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torderel.accountManagement.ui.authenticated.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

/**
 * The start command (build/start.sh): the backend stand-in, then the app from SplashActivity under Robolectric;
 * prints the screen it lands on and the texts it shows. Not a test: surefire's default pattern leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @BeforeClass
    public static void startBackend() throws Exception {
        Jobs.backend();
    }

    @Test
    public void launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // getNextStartedActivity returns null when the splash started nothing; the splash itself
        // is then the screen printed.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = next == null ? splash
                : Robolectric.buildActivity(activityClass(next), next).setup().get();
        // The condition already holds, so this waits only as long as Jobs.waitUntil takes before
        // its first check.
        Jobs.waitUntil(() -> true);
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the class named by the intent's component; an intent without an explicit
            // component has no class name to load.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view ends the walk for its whole subtree, so texts under a hidden
        // parent are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Walks depth-first in child order; TextView subclasses such as buttons print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
