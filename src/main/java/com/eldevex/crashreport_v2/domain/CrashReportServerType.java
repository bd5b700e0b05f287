/*
 * Two crash report server targets, PROD and DEMO, as plain constants.
 */
package com.eldevex.crashreport_v2.domain;

public enum CrashReportServerType {
    PROD,
    DEMO,
    ;
}
