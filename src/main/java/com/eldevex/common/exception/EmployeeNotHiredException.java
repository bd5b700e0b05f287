package com.eldevex.common.exception;

public class EmployeeNotHiredException extends EldeVexException {

    public EmployeeNotHiredException() {
        // The wrapped Throwable only carries the user-facing text, which EldeVexException copies.
        super(new Throwable("Użytkownik nie posiada dostępu do aplikacji."));
    }
}
