/*
 * sync reports its progress through the observer and may throw connection, server or general app
 * exceptions. updateTimeDifference declares none.
 */
package services;

import com.eldevex.common.exception.EldeVexException;
import com.eldevex.phonecentral.domain.model.sync.SyncScope;
import com.eldevex.provider.common.exception.ConnectionException;
import com.eldevex.provider.common.exception.ProviderException;

/**
 * Downloads the organisation's data and keeps the server time difference applied.
 */
public interface DataSyncService {
    void sync(ImportDataObserver importDataObserver) throws ConnectionException, ProviderException, EldeVexException;

    void updateTimeDifference();

    /**
     * Told which scope the sync is at; null before the first.
     */
    interface ImportDataObserver {
        void onScope(SyncScope scope);
    }
}
