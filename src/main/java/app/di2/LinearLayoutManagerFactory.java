package app.di2;

import a9.b_2;
import androidx.appcompat.app.e_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import x9.a_2;

/**
 * Factory with no fields; the layout manager depends on the activity passed in.
 */
public final class LinearLayoutManagerFactory implements a_2 {
    public LinearLayoutManagerFactory() {
    }

    /**
     * The module builds the layout manager from the given activity; the result goes through b_2.c.
     */
    public static LinearLayoutManager provideLinearLayoutManager(ScreenModule screenModule, e_2 activity) {
        return b_2.c(screenModule.provideLinearLayoutManager(activity), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public LinearLayoutManager get() {
        return provideLinearLayoutManager(null, null);
    }
}
