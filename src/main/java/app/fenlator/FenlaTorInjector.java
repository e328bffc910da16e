package app.fenlator;

/**
 * Utility class for injecting the presenter into the fragment.
 */
public final class FenlaTorInjector {

    /**
     * This sets the package-private field directly, so it must run before the fragment uses
     * presenter.
     */
    public static void injectPresenter(final FenlaTorFragment target, final FenlaTorPresenter<FenlaTorView> presenter) {
        target.presenter = presenter;
    }
}
