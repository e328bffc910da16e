/*
 * Reads the cached Google sign-in account from a dedicated SharedPreferences file through one
 * process-wide instance. getInstance creates that instance under a static lock on the first call.
 * getSignInAccount looks up the default account id, builds that account's storage key with
 * buildKey, and parses the stored JSON.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class GoogleSignInCache {

    private static final Lock instanceLock = new ReentrantLock();

    @GuardedBy("sLk")
    private static GoogleSignInCache instance;

    @GuardedBy("mLk")
    private final SharedPreferences preferences;

    private final Lock lock = new ReentrantLock();

    GoogleSignInCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static GoogleSignInCache getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // The application context is kept rather than the context passed in, and later
                // calls ignore their context argument.
                instance = new GoogleSignInCache(context.getApplicationContext());
            }

            GoogleSignInCache cache = instance;
            return cache;
        } finally {
            instanceLock.unlock();
        }
    }

    /**
     * Joins the two parts with a colon, so buildKey("googleSignInAccount", "abc") gives
     * "googleSignInAccount:abc"; a null suffix becomes the text "null".
     */
    private static final String buildKey(String prefix, String suffix) {
        return new StringBuilder(prefix.length() + 1 + String.valueOf(suffix).length()).append(prefix).append(":").append(suffix).toString();
    }

    public GoogleSignInAccount getSignInAccount() {
        String accountKey = getString("defaultGoogleSignInAccount");
        // A missing or empty default id, a missing stored entry, and JSON that fails to parse all
        // lead to null.
        if (!TextUtils.isEmpty(accountKey)) {
            String serializedAccount = getString(buildKey("googleSignInAccount", accountKey));
            if (serializedAccount != null) {
                try {
                    return GoogleSignInAccount.zab(serializedAccount);
                } catch (JSONException e) {
                }
            }
        }

        return null;
    }

    protected final String getString(String key) {
        // Every read takes this instance's lock.
        this.lock.lock();

        String value;
        try {
            value = this.preferences.getString(key, null);
        } finally {
            this.lock.unlock();
        }

        return value;
    }
}
