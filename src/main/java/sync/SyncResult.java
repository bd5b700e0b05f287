/*
 * Collects downloaded ids per sync scope. getScopeResult creates a scope's entry on first use and
 * callers add ids to it; isChanged and hasChanges report whether any ids arrived. The map is
 * guarded by this object's lock, while addDownloadedIds is not synchronized.
 */
package sync;

import com.eldevex.phonecentral.domain.model.sync.SyncScope;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * What one sync downloaded, scope by scope.
 */
public class SyncResult {
    private final Map<SyncScope, ScopeResult> scopes = new HashMap<>();

    /**
     * The ids downloaded for one scope.
     */
    public static class ScopeResult {
        /**
         * A LinkedHashSet keeps ids in first-added order and ignores repeats, so adding 3, 5, 3
         * leaves [3, 5].
         */
        public final Set<Long> updatedIds = new LinkedHashSet<>();

        public void addDownloadedIds(Iterable<Long> ids) {
            for (Long id : ids) {
                updatedIds.add(id);
            }
        }
    }

    /**
     * Creates and stores an empty entry on the first request, so later calls for the same scope
     * return that same object.
     */
    public synchronized ScopeResult getScopeResult(SyncScope scope) {
        ScopeResult result = scopes.get(scope);
        if (result == null) {
            result = new ScopeResult();
            scopes.put(scope, result);
        }
        return result;
    }

    /**
     * A scope counts as changed only if it has an entry holding at least one id; a requested but
     * still empty entry is unchanged.
     */
    public synchronized boolean isChanged(SyncScope scope) {
        ScopeResult result = scopes.get(scope);
        return result != null && !result.updatedIds.isEmpty();
    }

    /**
     * Calls the synchronized isChanged while already holding the lock, which Java's reentrant
     * monitors allow.
     */
    public synchronized boolean hasChanges() {
        for (SyncScope scope : scopes.keySet()) {
            if (isChanged(scope)) {
                return true;
            }
        }
        return false;
    }
}
