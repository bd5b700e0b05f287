/*
 * Factory that keeps a CallRecordService provider. Each get asks that provider for a service and
 * wraps it in a new CallRecordServiceDelegate.
 */
package com.eldevex.phonecentral.data.services;

import contracts.CallRecordService;
import javax.inject.Provider;

/**
 * Every get() builds a new CallRecordServiceDelegate around the service returned by
 * provider.get().
 */
public final class CallRecordServiceDelegateFactory implements Provider {

    private final Provider<CallRecordService> provider;

    public CallRecordServiceDelegateFactory(Provider<CallRecordService> provider) {
        this.provider = provider;
    }

    public static CallRecordServiceDelegateFactory create(Provider<CallRecordService> provider) {
        return new CallRecordServiceDelegateFactory(provider);
    }

    /**
     * Builds a delegate straight from a service the caller already holds, without any provider.
     */
    public static CallRecordServiceDelegate newInstance(CallRecordService provider) {
        return new CallRecordServiceDelegate(provider);
    }

    @Override
    public CallRecordServiceDelegate get() {
        // Nothing is cached: two get calls give two delegates, even if the provider returns one
        // shared service.
        return newInstance(provider.get());
    }
}
