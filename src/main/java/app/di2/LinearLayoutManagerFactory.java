package app.di2;

import dagger.internal.Preconditions;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import javax.inject.Provider;

/**
 * Factory holding its module and providers; the layout manager depends on the activity passed in.
 */
public final class LinearLayoutManagerFactory implements Provider<LinearLayoutManager> {
    private final ScreenModule screenModule;

    private final Provider<AppCompatActivity> activityProvider;

    public LinearLayoutManagerFactory(ScreenModule screenModule, Provider<AppCompatActivity> activityProvider) {
        this.screenModule = screenModule;
        this.activityProvider = activityProvider;
    }

    public static LinearLayoutManagerFactory create(ScreenModule screenModule, Provider<AppCompatActivity> activityProvider) {
        return new LinearLayoutManagerFactory(screenModule, activityProvider);
    }

    /**
     * The module builds the layout manager from the given activity; the result goes through Preconditions.c.
     */
    public static LinearLayoutManager provideLinearLayoutManager(ScreenModule screenModule, AppCompatActivity activity) {
        return Preconditions.checkNotNull(screenModule.provideLinearLayoutManager(activity), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public LinearLayoutManager get() {
        return provideLinearLayoutManager(screenModule, activityProvider.get());
    }
}
