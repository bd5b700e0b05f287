/*
 * Listeners are registered in batches. The bounded generic accepts a list of any SyncListener
 * subtype, such as Job.
 */
package contracts;

import java.util.List;

import sync.SyncResult;

/**
 * Tells the registered listeners what a sync changed.
 */
public interface SyncDataNotifier {
    void notifyListeners(SyncResult result);

    <T extends SyncListener> void addListeners(List<T> syncListeners);
}
