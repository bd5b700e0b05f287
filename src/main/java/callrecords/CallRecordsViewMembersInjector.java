/*
 * Passes a presenter to a CallRecordsView through setPresenter; nothing is stored here.
 */
package callrecords;

/**
 * Hands a CallRecordsView its presenter.
 */
public final class CallRecordsViewMembersInjector {
    public static void injectPresenter(CallRecordsView instance, CallRecordsPresenter presenter) {
        instance.setPresenter(presenter);
    }
}
