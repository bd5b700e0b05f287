/*
 * ProviderException subtype built with code 0. Its protected constructor restricts instantiation
 * to this package and subclasses.
 */
package com.eldevex.provider.internal.domain.exception;

import com.eldevex.provider.common.exception.ProviderException;

public class ReportShiftWorkNotExistForTerminalException extends ProviderException {

    protected ReportShiftWorkNotExistForTerminalException() {
        super(0);
    }

}
