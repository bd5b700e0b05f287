/*
 * Sets the presenter through setPresenter rather than through a field, so SplashView decides how
 * it is stored.
 */
package app.presenter;

/**
 * Hands a SplashView its presenter.
 */
public final class SplashViewMembersInjector {
    public static void injectPresenter(SplashView instance, SplashPresenter presenter) {
        instance.setPresenter(presenter);
    }
}
