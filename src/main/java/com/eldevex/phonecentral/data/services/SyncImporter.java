/*
 * Pulls every page of data for each requested sync scope and records the collected ids.
 * importScopes walks the scopes in order and times each one. fetchAll resets the page number and
 * count, writes the page number into the shared query, and calls the subclass's fetchPage for that
 * page. It gathers ids until a page's count differs from the query limit. The ids go into the
 * scope's entry in the result, and a debug log line shows the download count, updated-id count and
 * elapsed time.
 */
package com.eldevex.phonecentral.data.services;

import android.util.Log;

import com.eldevex.common.exception.DomainMapperException;
import com.eldevex.common.exception.EldeVexException;
import com.eldevex.phonecentral.domain.exception.DatabaseException;
import com.eldevex.phonecentral.domain.model.sync.SyncScope;
import com.eldevex.provider.common.exception.ConnectionException;
import com.eldevex.provider.common.exception.ProviderException;
import sync.SyncPage;
import sync.SyncResult;
import web.ListQuery;

import java.util.LinkedList;
import java.util.List;

public abstract class SyncImporter<S extends SyncScope, F extends ListQuery> {

    private final Class<S> scopeClass;
    /**
     * Reset by each fetchAll, so the log line reports the count for the scope just fetched only.
     */
    private int downloadedCount;

    SyncImporter(Class<S> scopeClass) {
        this.scopeClass = scopeClass;
    }

    protected abstract SyncPage fetchPage(
            S scope,
            F dataCallback
    ) throws DatabaseException, ProviderException,
            DomainMapperException, ConnectionException, EldeVexException;

    private List<Long> fetchAll(
            S scope,
            F dataCallback
    ) throws ConnectionException, DatabaseException,
            ProviderException, DomainMapperException, EldeVexException {
        long page = 0L;
        downloadedCount = 0;
        List<Long> combined = new LinkedList<Long>();
        while (true) {
            dataCallback.setPage(page);
            SyncPage pageResult = fetchPage(scope, dataCallback);
            downloadedCount += pageResult.getCount();
            combined.addAll(pageResult.ids);
            // a page shorter than the limit is the last one
            if (pageResult.getCount() != dataCallback.getLimit()){
                break;
            }
            page++;
        }
        return combined;
    }

    void importScopes(
            List<S> scopes,
            F dataCallback,
            SyncResult result
    ) throws DatabaseException, ProviderException,
            DomainMapperException, ConnectionException, EldeVexException {
        for (S scope : scopes) {
            long currentTimeMillis = System.currentTimeMillis();
            List<Long> combined = fetchAll(scope, dataCallback);
            result.getScopeResult(scope).addDownloadedIds(combined);
            long timeSpend = System.currentTimeMillis() - currentTimeMillis;
            Log.d(
                    "Import",
                    scope.toString() + "\t\t download:"
                            + this.downloadedCount + "  update:"
                            + result.getScopeResult(scope).updatedIds.size() + "\t time:" + timeSpend + "ms"
            );
        }
    }

}
