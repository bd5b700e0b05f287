/*
 * Stores the last sync date per scope in a HashMap; a scope never set reads as null, and setting a
 * scope again replaces its previous date.
 */
package com.eldevex.phonecentral.data.services;

import com.eldevex.phonecentral.domain.model.sync.SyncScope;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SyncTimestamps  {

    private Date lastSyncDate = null;
    private Map<SyncScope, Date> lastSyncByScope = new HashMap<>();

    public Date getLastSyncByScope(SyncScope syncScope) {
        return lastSyncByScope.get(syncScope);
    }

    public void setLastSyncByScope(SyncScope syncScope, Date lastSyncByScope) {
        this.lastSyncByScope.put(syncScope, lastSyncByScope);
    }
}
