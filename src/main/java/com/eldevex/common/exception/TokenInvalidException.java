/*
 * Authorization failure typed as an IOException, so IO-error handlers also catch it. Both
 * constructors set the same fixed Polish message, and the no-argument one leaves code and details
 * null.
 */
package com.eldevex.common.exception;

import java.io.IOException;

public class TokenInvalidException extends IOException {

    private final Integer code;
    private final String details;

    public TokenInvalidException(Integer code, String details) {
        super("Błąd autoryzacji, zaloguj się ponownie");
        this.code = code;
        this.details = details;
    }


    public TokenInvalidException() {
        super("Błąd autoryzacji, zaloguj się ponownie");
        this.code = null;
        this.details = null;
    }
}
