/*
 * Enumerates the three readiness states a terminal can report.
 */
package com.eldevex.phonecentral.domain.model.common;

public enum TerminalState {
    OK_STATE,
    NOT_READY_STATE,
    GO_ORDER_APPLICATION_NOT_INSTALLED
}
