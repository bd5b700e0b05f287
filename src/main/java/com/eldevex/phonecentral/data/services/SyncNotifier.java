/*
 * Keeps a copy-on-write list of sync listeners. After a sync with changes, it calls onSyncFinished
 * on each listener whose scopes include at least one changed scope; a result without changes
 * notifies nobody.
 */
package com.eldevex.phonecentral.data.services;

import com.eldevex.phonecentral.domain.model.sync.SyncScope;
import contracts.SyncDataNotifier;
import contracts.SyncListener;
import sync.SyncResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SyncNotifier implements SyncDataNotifier {

    private List<SyncListener> listeners;

    public SyncNotifier() {
        listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Stops at the first changed scope; a listener with an empty scope list is never notified.
     */
    private boolean hasChangedScope(SyncResult success, List<SyncScope> scopes) {
        for (SyncScope syncScope : scopes) {
            if (success.isChanged(syncScope))
                return true;
        }
        return false;
    }

    @Override
    public void notifyListeners(SyncResult success) {
        if (!success.hasChanges())
            return;
        for (SyncListener element : this.listeners) {
            if (hasChangedScope(success, element.getScopes())) {
                element.onSyncFinished(success);
            }
        }
    }

    @Override
    public <T extends SyncListener> void addListeners(List<T> syncListeners) {
        // Duplicates are kept, so a listener added twice is notified twice.
        this.listeners.addAll(syncListeners);
    }
}
