/*
 * ConnectionException whose code is fixed to the BAD_USER_CREDENTIALS constant.
 */
package com.eldevex.provider.common.exception;

public class WrongAccountDataException extends ConnectionException {
    public WrongAccountDataException() {
        super(BAD_USER_CREDENTIALS);
    }
}
