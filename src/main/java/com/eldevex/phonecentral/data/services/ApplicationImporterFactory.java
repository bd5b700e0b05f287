/*
 * Builds a new ApplicationImporter on every get call, resolving each of its four dependencies from
 * its own Provider at that moment. create only wraps the providers, and newInstance builds an
 * importer straight from ready dependencies; get delegates to newInstance. Nothing is cached, so
 * two get calls give two importers, each bound to the session the session provider returned when
 * it was made.
 */
package com.eldevex.phonecentral.data.services;

import session.UserSession;
import config.AppConfig;
import contracts.CallRecordIdsProvider;
import provider.WebProvider;
import javax.inject.Provider;

public final class ApplicationImporterFactory implements Provider {

    private final Provider<UserSession> sessionProvider;
    private final Provider<WebProvider> dataProvider;
    private final Provider<AppConfig> localeProvider;
    private final Provider<CallRecordIdsProvider> mapperProvider;

    public ApplicationImporterFactory(Provider<UserSession> sessionProvider,
                                      Provider<WebProvider> dataProvider,
                                      Provider<AppConfig> localeProvider,
                                      Provider<CallRecordIdsProvider> mapperProvider) {
        this.sessionProvider = sessionProvider;
        this.dataProvider = dataProvider;
        this.localeProvider = localeProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ApplicationImporterFactory create(Provider<UserSession> sessionProvider,
                                                    Provider<WebProvider> dataProvider,
                                                    Provider<AppConfig> localeProvider,
                                                    Provider<CallRecordIdsProvider> mapperProvider) {
        return new ApplicationImporterFactory(sessionProvider, dataProvider, localeProvider, mapperProvider);
    }

    public static ApplicationImporter newInstance(UserSession session,
                                                  WebProvider dataSource,
                                                  AppConfig source,
                                                  CallRecordIdsProvider mapper) {
        return new ApplicationImporter(session, dataSource, source, mapper);
    }

    @Override
    public ApplicationImporter get() {
        // Providers are resolved in constructor order: session, web provider, app config, then the
        // id mapper; an exception from any of them propagates out of get.
        return newInstance(sessionProvider.get(), dataProvider.get(), localeProvider.get(), mapperProvider.get());
    }
}
