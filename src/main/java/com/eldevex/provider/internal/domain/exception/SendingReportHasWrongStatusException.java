/*
 * ProviderException subtype whose public no-argument constructor always passes code 1001 to the
 * parent.
 */
package com.eldevex.provider.internal.domain.exception;

import com.eldevex.provider.common.exception.ProviderException;

public class SendingReportHasWrongStatusException extends ProviderException {

    public SendingReportHasWrongStatusException() {
        super(1001);
    }

}
