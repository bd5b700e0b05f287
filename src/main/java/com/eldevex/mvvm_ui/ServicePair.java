/*
 * Holds a UseCase together with its UseCaseSubscriber as a final, unchangeable pair; the
 * constructor is private, so instances come only from the package-private from method.
 */
package com.eldevex.mvvm_ui;

import usecase.UseCase;

public class ServicePair {

    private final UseCase handle;
    private final UseCaseSubscriber listener;

    private ServicePair(UseCase handle, UseCaseSubscriber listener) {
        this.handle = handle;
        this.listener = listener;
    }

    static ServicePair from(UseCase handle, UseCaseSubscriber listener){
        return new ServicePair(handle, listener);
    }

    public UseCase getHandle() {
        return handle;
    }

    public UseCaseSubscriber getListener() {
        return listener;
    }
}
