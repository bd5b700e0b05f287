/*
 * Two fixed setting kinds; each converts to and from text by its constant name.
 */
package com.eldevex.provider.internal.model.report.edit;

/**
 * There are two constants with no override, so name() is the only string form.
 */
public enum ReportSettingType {
    DRAWER,
    SHIFTWORK
}
