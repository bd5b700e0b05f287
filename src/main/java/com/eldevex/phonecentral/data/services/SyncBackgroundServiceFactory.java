/*
 * Builds a new SyncBackgroundService on each get call from five providers resolved at that moment.
 * create only wraps the providers, and newInstance builds from ready dependencies. Nothing is
 * cached, so every get gives a service with its own thread and timers, idle until its start is
 * called.
 */
package com.eldevex.phonecentral.data.services;

import app.callback.ItemLoader;
import contracts.CallRecordService;
import services.DataSyncService;
import services.NetworkService;
import core.ErrorService;
import javax.inject.Provider;

public final class SyncBackgroundServiceFactory implements Provider {

    /**
     * Supplies the DataSyncService whose sync and updateTimeDifference drive the two 300000 ms
     * loops.
     */
    private final Provider<DataSyncService> syncProvider;
    /**
     * Supplies the ErrorService whose reportIfEnabled receives loop failures while the network is
     * available.
     */
    private final Provider<ErrorService> errorHandlerProvider;
    /**
     * Supplies the NetworkService consulted before a loop failure is delivered or reported.
     */
    private final Provider<NetworkService> checkerProvider;
    /**
     * Supplies the CallRecordService whose sendNewRecords drives the 2000 ms poll loop.
     */
    private final Provider<CallRecordService> callRecordServiceProvider;
    /**
     * Supplies the event bus that receives an ErrorResult for each loop failure while online.
     */
    private final Provider<ItemLoader> eventBusProvider;

    public SyncBackgroundServiceFactory(Provider<DataSyncService> syncProvider,
                                        Provider<ErrorService> errorHandlerProvider,
                                        Provider<NetworkService> checkerProvider,
                                        Provider<CallRecordService> callRecordServiceProvider,
                                        Provider<ItemLoader> eventBusProvider) {
        this.syncProvider = syncProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.checkerProvider = checkerProvider;
        this.callRecordServiceProvider = callRecordServiceProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static SyncBackgroundServiceFactory create(Provider<DataSyncService> syncProvider,
                                                      Provider<ErrorService> errorHandlerProvider,
                                                      Provider<NetworkService> checkerProvider,
                                                      Provider<CallRecordService> callRecordServiceProvider,
                                                      Provider<ItemLoader> eventBusProvider) {
        return new SyncBackgroundServiceFactory(syncProvider, errorHandlerProvider, checkerProvider, callRecordServiceProvider, eventBusProvider);
    }

    public static SyncBackgroundService newInstance(
            DataSyncService dataSyncService,
            ErrorService errorHandler,
            NetworkService checker,
            CallRecordService callRecordService,
            ItemLoader eventBus) {
        return new SyncBackgroundService(dataSyncService, errorHandler, checker, callRecordService, eventBus);
    }

    @Override
    public SyncBackgroundService get() {
        // Providers are resolved in constructor order; get builds the service but does not start
        // it.
        return newInstance(syncProvider.get(), errorHandlerProvider.get(), checkerProvider.get(), callRecordServiceProvider.get(), eventBusProvider.get());
    }
}
