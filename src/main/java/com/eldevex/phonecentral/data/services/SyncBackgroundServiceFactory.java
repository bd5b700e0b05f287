package com.eldevex.phonecentral.data.services;

import app.callback.ItemLoader;
import contracts.CallRecordService;
import contracts.DataSyncService;
import contracts.NetworkChecker;
import core.ErrorService;
import xa.a_2;

/**
 * Every get() builds a new SyncBackgroundService from fresh provider values.
 */
public final class SyncBackgroundServiceFactory implements a_2 {

    private final a_2<DataSyncService> syncProvider;
    private final a_2<ErrorService> errorHandlerProvider;
    private final a_2<NetworkChecker> checkerProvider;
    /**
     * Supplies the CallRecordService whose pollCallRecords drives the 2000 ms poll loop.
     */
    private final a_2<CallRecordService> settingsProvider;
    private final a_2<ItemLoader> eventBusProvider;

    public SyncBackgroundServiceFactory(a_2<DataSyncService> syncProvider,
                                        a_2<ErrorService> errorHandlerProvider,
                                        a_2<NetworkChecker> checkerProvider,
                                        a_2<CallRecordService> settingsProvider,
                                        a_2<ItemLoader> eventBusProvider) {
        this.syncProvider = syncProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.checkerProvider = checkerProvider;
        this.settingsProvider = settingsProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static SyncBackgroundServiceFactory create(a_2<DataSyncService> syncProvider,
                                                      a_2<ErrorService> errorHandlerProvider,
                                                      a_2<NetworkChecker> checkerProvider,
                                                      a_2<CallRecordService> settingsProvider,
                                                      a_2<ItemLoader> eventBusProvider) {
        return new SyncBackgroundServiceFactory(syncProvider, errorHandlerProvider, checkerProvider, settingsProvider, eventBusProvider);
    }

    public static SyncBackgroundService newInstance(
            DataSyncService dataSyncService,
            ErrorService errorHandler,
            NetworkChecker checker,
            CallRecordService settings,
            ItemLoader eventBus) {
        return new SyncBackgroundService(dataSyncService, errorHandler, checker, settings, eventBus);
    }

    @Override
    public SyncBackgroundService get() {
        // Provider order must match the constructor: sync, error service, checker, call record
        // service, then item loader.
        return newInstance(syncProvider.get(), errorHandlerProvider.get(), checkerProvider.get(), settingsProvider.get(), eventBusProvider.get());
    }
}
