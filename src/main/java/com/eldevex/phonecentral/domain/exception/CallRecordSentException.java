/*
 * Exception holding a wrapped cause and exposing the affected record id as a public final field.
 */
package com.eldevex.phonecentral.domain.exception;

import com.eldevex.common.exception.EldeVexException;

public class CallRecordSentException extends EldeVexException {
    public final String recordId;

    public CallRecordSentException(String recordId, Throwable cause) {
        super(cause);
        this.recordId = recordId;
    }
}
