/*
 * The class is abstract rather than sealed, so a when over it needs an else branch. The three step
 * objects are singletons and compare by identity.
 */
package app.sync

import com.eldevex.phonecentral.domain.model.sync.SyncScope

/**
 * The steps of the app's start, as SyncStartUseCase reports them.
 */
abstract class SyncProgress {
    object Data : SyncProgress()
    object StartingSyncService : SyncProgress()
    object StartingApplication : SyncProgress()
    class Scope(val scope: SyncScope) : SyncProgress()

    /**
     * A step that failed without stopping the start.
     */
    class Error(val error: Throwable) : SyncProgress()
}
