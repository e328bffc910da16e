package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network utilities.
 */
public final class NetworkUtils {
    /**
     * Returns whether a network connection is currently available on a particular {@link Context}
     * @param context The context to check on.
     * @return Whether a connected network is currently available.
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns false when the connectivity service is unavailable or no active network exists.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if(connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
