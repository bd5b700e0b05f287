/*
 * Sets the presenter on an UpdateView through its setter, once per call.
 */
package app.update;

/**
 * Hands a UpdateView its presenter.
 */
public final class UpdateViewMembersInjector {
    public static void injectPresenter(UpdateView instance, UpdatePresenter presenter) {
        instance.setPresenter(presenter);
    }
}
