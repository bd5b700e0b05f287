/*
 * ProviderException subtype built with code 0. Its protected constructor restricts instantiation
 * to this package and to subclasses.
 */
package com.eldevex.provider.internal.domain.exception;

import com.eldevex.provider.common.exception.ProviderException;

public class WrongReportStatusWhenCreatingReportException extends ProviderException {

    protected WrongReportStatusWhenCreatingReportException() {
        super(0);
    }

}
