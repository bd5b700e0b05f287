/*
 * Static helpers that check digit-only strings and whole-valued doubles and parse ints, where a
 * failed parse falls back to null or a default.
 */
package com.eldevex.common.utils;

public class NumberUtils {
    public NumberUtils() {
    }

    public static boolean hasOnlyDigits(String input) {
        // The empty string matches, so it counts as all digits.
        return input.matches("^[0-9]*$");
    }

    public static boolean isInteger(Double number) {
        return Double.valueOf(number.intValue()).equals(number);
    }

    public static Integer parseToInt(String strInt) {
        try {
            return Integer.parseInt(strInt);
        } catch (Exception e) {
            return null;
        }
    }

    public static Integer parseToInt(String strInt, Integer defaultValue) {
        try {
            return Integer.parseInt(strInt);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
