package welcome;

import android.app.Activity;
import android.view.View;

/**
 * Shows the welcome (logo) content of the entry screen by fading it in.
 */
public final class WelcomeNavigator {

    private WelcomeNavigator() {
    }

    public static void show(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.setAlpha(0f);
            content.animate().alpha(1f).setDuration(500).start();
        }
    }
}
