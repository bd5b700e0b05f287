/*
 * Passes a string only if NumberUtils.hasOnlyDigits accepts the whole of it, logging the value and
 * the result.
 */
package com.eldevex.common.utils;

class OnlyDigitsValidation extends TaxIdValidation {

    @Override
    boolean validate(String value) {
        boolean result = NumberUtils.hasOnlyDigits(value);
        System.out.println(getTabs() + "TaxIdValidation OnlyNumbers value:" + value + " result: " + result);
        return result;
    }
}
