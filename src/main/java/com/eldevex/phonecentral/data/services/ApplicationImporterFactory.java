package com.eldevex.phonecentral.data.services;

import session.UserSession;
import config.AppConfig;
import contracts.CallRecordIdsProvider;
import provider.WebProvider;
import xa.a_2;

/**
 * Every get() builds a new ApplicationImporter, taking each dependency fresh from its provider.
 */
public final class ApplicationImporterFactory implements a_2 {

    private final a_2<UserSession> terminalProvider;
    private final a_2<WebProvider> dataProvider;
    private final a_2<AppConfig> localeProvider;
    private final a_2<CallRecordIdsProvider> mapperProvider;

    public ApplicationImporterFactory(a_2<UserSession> terminalProvider,
                                      a_2<WebProvider> dataProvider,
                                      a_2<AppConfig> localeProvider,
                                      a_2<CallRecordIdsProvider> mapperProvider) {
        this.terminalProvider = terminalProvider;
        this.dataProvider = dataProvider;
        this.localeProvider = localeProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ApplicationImporterFactory create(a_2<UserSession> terminalProvider,
                                                    a_2<WebProvider> dataProvider,
                                                    a_2<AppConfig> localeProvider,
                                                    a_2<CallRecordIdsProvider> mapperProvider) {
        return new ApplicationImporterFactory(terminalProvider, dataProvider, localeProvider, mapperProvider);
    }

    /**
     * Builds an importer directly, without going through providers.
     */
    public static ApplicationImporter newInstance(UserSession terminal,
                                                  WebProvider dataSource,
                                                  AppConfig source,
                                                  CallRecordIdsProvider mapper) {
        return new ApplicationImporter(terminal, dataSource, source, mapper);
    }

    @Override
    public ApplicationImporter get() {
        // Provider order must match the constructor: session, web provider, config, then id
        // mapper.
        return newInstance(terminalProvider.get(), dataProvider.get(), localeProvider.get(), mapperProvider.get());
    }
}
