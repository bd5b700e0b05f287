/*
 * Downloads application records page by page for the APPLICATION sync scope. sync puts the
 * configured locale on the shared query and hands off to the inherited importScopes, which sets
 * the page number and calls fetchPage for each page. fetchPage sends APPLICATION to
 * fetchApplicationData, which requests applications with every include from the web provider and
 * pairs the mapper's ids with the returned DTOs in a SyncPage.
 */
package com.eldevex.phonecentral.data.services;

import com.eldevex.common.exception.DomainMapperException;
import com.eldevex.common.exception.EldeVexException;
import com.eldevex.common.utils.CollectionHelper;
import com.eldevex.common.utils.CollectionUtils;
import com.eldevex.phonecentral.domain.exception.DatabaseException;
import com.eldevex.phonecentral.domain.model.sync.SyncScope;
import com.eldevex.provider.common.exception.ConnectionException;
import com.eldevex.provider.common.exception.ProviderException;
import com.eldevex.provider.internal.domain.include.ApplicationInclude;
import session.UserSession;
import config.AppConfig;
import contracts.CallRecordIdsProvider;
import sync.SyncPage;
import sync.SyncResult;
import provider.WebProvider;
import web.ListQuery;
import dto.AppDto;

import java.util.Collections;
import java.util.List;

public class ApplicationImporter extends SyncImporter<SyncScope, ListQuery> {

    private final WebProvider dataSource;
    private final String organizationId;
    private final AppConfig source;
    private final CallRecordIdsProvider mapper;

    public ApplicationImporter(
            UserSession session,
            WebProvider dataSource,
            AppConfig source,
            CallRecordIdsProvider mapper
    ) {
        super(SyncScope.class);
        this.dataSource = dataSource;
        // The session must already hold an organization at construction, because its id is copied
        // here once.
        this.organizationId = session.getOrganization().getOrganizationId();
        this.source = source;
        this.mapper = mapper;
    }

    private SyncPage fetchApplicationData(ListQuery callback) throws ProviderException, ConnectionException {
        // Every ApplicationInclude value is passed, so each request asks for all includes; page
        // and locale travel on the query.
        List<AppDto> apps = this.dataSource.getApplications(callback, CollectionHelper.asList(ApplicationInclude.values()));
        return SyncPage.from(
                this.mapper.getAppIds(apps),
                apps
        );
    }

    @Override
    protected SyncPage fetchPage(
            SyncScope scope,
            ListQuery callback
    ) throws ProviderException, ConnectionException,
            DatabaseException, DomainMapperException, EldeVexException {
        // Any scope other than APPLICATION falls through to a page with empty id and item lists,
        // so it adds nothing to the result.
        switch (scope) {
            case APPLICATION:
                return fetchApplicationData(callback);
        }
        return SyncPage.from(CollectionUtils.asList(), Collections.emptyList());
    }

    public void sync(
            List<SyncScope> scopes,
            SyncResult result,
            ListQuery callback
    ) throws ProviderException, DatabaseException,
            DomainMapperException, ConnectionException, EldeVexException {
        // The locale is set before importing so that every page request made through this query
        // carries it.
        callback.setLocale(source.getLocale());
        importScopes(scopes, callback, result);
    }

}
