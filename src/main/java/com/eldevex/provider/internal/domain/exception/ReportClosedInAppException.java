/*
 * ProviderException subtype whose public no-argument constructor always passes code 1002 to the
 * parent.
 */
package com.eldevex.provider.internal.domain.exception;

import com.eldevex.provider.common.exception.ProviderException;

public class ReportClosedInAppException extends ProviderException {

    public ReportClosedInAppException() {
        super(1002);
    }

}
