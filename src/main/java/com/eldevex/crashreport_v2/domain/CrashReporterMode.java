/*
 * Two crash reporter modes, RELEASE and DEBUG, as plain constants.
 */
package com.eldevex.crashreport_v2.domain;

public enum CrashReporterMode {
    RELEASE,
    DEBUG,
    ;
}
