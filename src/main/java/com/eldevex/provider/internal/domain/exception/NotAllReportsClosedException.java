/*
 * ProviderException subtype built with code 0. Its protected constructor allows creation only from
 * this package or from subclasses.
 */
package com.eldevex.provider.internal.domain.exception;

import com.eldevex.provider.common.exception.ProviderException;

public class NotAllReportsClosedException extends ProviderException {

    protected NotAllReportsClosedException() {
        super(0);
    }

}
