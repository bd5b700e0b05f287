package com.eldevex.phonecentral.data.services;

import contracts.CallRecordService;
import xa.a_2;

/**
 * Every get() builds a new CallRecordServiceDelegate around the service returned by
 * provider.get().
 */
public final class ProcessorFactory implements a_2 {

    private final a_2<CallRecordService> provider;

    public ProcessorFactory(a_2<CallRecordService> provider) {
        this.provider = provider;
    }

    public static ProcessorFactory create(a_2<CallRecordService> provider) {
        return new ProcessorFactory(provider);
    }

    public static CallRecordServiceDelegate newInstance(CallRecordService provider) {
        return new CallRecordServiceDelegate(provider);
    }

    @Override
    public CallRecordServiceDelegate get() {
        return newInstance(provider.get());
    }
}
