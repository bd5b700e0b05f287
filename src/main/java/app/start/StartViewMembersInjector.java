/*
 * Passes the presenter to StartView through its setPresenter method, not through a field.
 */
package app.start;

/**
 * Hands a StartView its presenter.
 */
public final class StartViewMembersInjector {
    public static void injectPresenter(StartView instance, StartPresenter presenter) {
        instance.setPresenter(presenter);
    }
}
