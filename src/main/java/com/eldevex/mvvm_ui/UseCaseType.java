/*
 * Three constants, BUFFER, DROP and LATEST, selecting a use case type.
 */
package com.eldevex.mvvm_ui;

public enum UseCaseType {
    BUFFER,
    DROP,
    LATEST
}
