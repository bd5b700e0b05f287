/*
 * Job implements this by returning its dependencies as its scopes and restarting on every
 * notification.
 */
package contracts;

import com.eldevex.phonecentral.domain.model.sync.SyncScope;

import java.util.List;

import sync.SyncResult;

/**
 * Told when a sync changed one of its scopes.
 */
public interface SyncListener {
    List<SyncScope> getScopes();

    void onSyncFinished(SyncResult result);
}
