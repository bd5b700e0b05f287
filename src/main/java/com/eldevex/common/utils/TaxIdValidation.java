/*
 * Base of the tax-id rules: each subclass implements validate, and getTabs turns the shared tabs
 * count into tab characters.
 */
package com.eldevex.common.utils;

/**
 * One rule of a tax-id check. The indent is shared by all rules, so rules nested in And / Or log
 * one tab deeper than their parent.
 */
abstract class TaxIdValidation {

    static int tabs = 0;

    abstract boolean validate(String value);

    String getTabs() {
        return StringHelper.repeat("\t", tabs);
    }
}
