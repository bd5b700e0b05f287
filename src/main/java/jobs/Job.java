/*
 * Connects jobs to sync notifications. Scopes come from getDependencies, and any notification
 * restarts the job whatever the SyncResult says.
 */
package jobs;

import com.eldevex.phonecentral.domain.model.sync.SyncScope;

import java.util.List;

import contracts.SyncListener;
import listeners.JobListener;
import sync.SyncResult;

/**
 * Work that runs once when started, and again when restarted or when a sync changes one of the
 * scopes it depends on.
 */
public interface Job extends SyncListener {
    void start();

    void restart();

    List getDependencies();

    void setListener(JobListener listener);

    @Override
    default List<SyncScope> getScopes() {
        // getDependencies returns a raw List, so nothing here checks that its elements are
        // SyncScope values.
        return getDependencies();
    }

    @Override
    default void onSyncFinished(SyncResult result) {
        restart();
    }
}
