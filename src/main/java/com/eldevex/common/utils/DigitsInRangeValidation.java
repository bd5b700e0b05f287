/*
 * Checks that the characters between two indexes of a string are all digits, logging the slice and
 * the outcome.
 */
package com.eldevex.common.utils;

class DigitsInRangeValidation extends TaxIdValidation {

    int from;
    int to;

    public DigitsInRangeValidation(int pos1, int pos2) {
        from = pos1;
        to = pos2;
    }

    @Override
    boolean validate(String value) {
        if (value.length() < from) {
            return false;
        }
        if (value.length() < to) {
            return false;
        }
        // The slice includes from and excludes to: from 2 and to 6 on "AB1234" give "1234".
        String t = value.substring(from, to);
        boolean result = NumberUtils.hasOnlyDigits(t);
        System.out.println(getTabs() + "TaxIdValidation NumbersFromPositionToPosition t:" + t + " from:" + from + " to:" + to + "  value:" + value + " result: " + result);
        return result;
    }
}
