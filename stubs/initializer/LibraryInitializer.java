// Stands in for Fast Android Networking's start-up call (AndroidNetworking.initialize(context)),
// which no registry serves: it builds the one OkHttpClient the app's calls share, with an HTTP
// cache in the app's cache folder.
package initializer;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class LibraryInitializer {

    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private static OkHttpClient client;

    private LibraryInitializer() {
    }

    public static synchronized void init(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            builder.cache(new Cache(new File(cacheDir, "http"), CACHE_SIZE));
        }
        client = builder.build();
    }

    /**
     * The client made by init, or one without a cache when init has not run (e.g. off Android).
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
