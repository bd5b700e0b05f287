/*
 * Injects through setPresenter after the dialog is built, not through its constructor.
 */
package galderix;

/**
 * Hands a RemoteConnectionDialog its presenter.
 */
public final class RemoteConnectionDialogMembersInjector {
    public static void injectPresenter(RemoteConnectionDialog instance, RemoteConnectionPresenter presenter) {
        instance.setPresenter(presenter);
    }
}
