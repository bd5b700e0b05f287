/*
 * Three severity levels for a crash entry: ERROR, INFO and WARNING.
 */
package com.eldevex.crashreport_v2.domain;

public enum CrashInfoType {
    ERROR,
    INFO,
    WARNING,
    ;
}
