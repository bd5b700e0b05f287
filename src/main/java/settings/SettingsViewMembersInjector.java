/*
 * A static helper that passes the presenter to the view's setter and does nothing else.
 */
package settings;

/**
 * Hands a SettingsView its presenter.
 */
public final class SettingsViewMembersInjector {
    public static void injectPresenter(SettingsView instance, SettingsPresenter presenter) {
        instance.setPresenter(presenter);
    }
}
