package com.eldevex.common.utils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class NumberFormatUtils {

    /**
     * Keyed by the exact double value. Entries are never removed, so the map grows with every
     * distinct value passed to threeDecimalPlaces(double).
     */
    private static final Map<Double, String> cachedStrings = new HashMap<>();

    /**
     * Formatuje do wybranej liczby miejsc po przecinku.
     */
    public static String formatNDigits(Double value, int digitsCount) {
        if (value == null) {
            return null;
        }
        return String.valueOf(BigDecimal.valueOf(value).setScale(digitsCount, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * Formatuje do wybranej liczby miejsc po przecinku.
     * Zwraca pełna liczbę miejsc po przecinku ( np. dla wartości 21.5 zwróci 21.500) i zamienia przecinek na kropkę
     */
    public static String formatNDigitsWithFulfillment(Double value, int digitsCount) {
        if (value == null) {
            return null;
        }
        // For example, 21.5 with 3 digits gives "21.500". With 0 digits there is no dot, so the
        // padding loop is skipped.
        String retVal = String.valueOf(BigDecimal.valueOf(value).setScale(digitsCount, BigDecimal.ROUND_HALF_UP).toString()).replace(",", ".");
        if (retVal.contains(".")) {
            while (retVal.indexOf(".") != retVal.length() - digitsCount - 1) {
                retVal += "0";
            }
        }
        return retVal;
    }

    /**
     * @return String - wartość z co najwyżej trzema miejscami po przecinku
     */
    public static String threeDecimalPlaces(BigDecimal value) {
        if (value == null) {
            return "";
        } else {
            return threeDecimalPlaces(value.doubleValue());
        }
    }

    /**
     * @return String - wartość z co najwyżej trzema miejscami po przecinku
     */
    public static String threeDecimalPlaces(Double value) {
        if (value == null) {
            return null;
        } else {
            return threeDecimalPlaces(value.doubleValue());
        }
    }

    /**
     * Formatuje do wybranej liczby miejsc po przecinku.
     *
     * @param separator - separator części dziesiętnej
     */
    public static String formatNDigits(Double value, int digitsCount, String separator) {
        if (value == null) {
            return null;
        }
        // Both ',' and '.' are replaced by separator.
        return BigDecimal.valueOf(value).setScale(digitsCount, BigDecimal.ROUND_HALF_UP).toString().replace(",", separator).replace(".", separator);
    }

    /**
     * String - wartość z co najwyżej trzema miejscami po przecinku (bez końcowych zer)
     * Mniej alokacji, cache'owanie, optymalizacja
     */
    public static String threeDecimalPlaces(double value) {
        // cache'owanie najczęstszej wartości
        if (value == 1) {
            // This is checked before the cache lookup, so 1 never goes into the map.
            return "1";
        }

        //1. sprawdzamy czy jest w cache'u
        final String cachedValue = cachedStrings.get(value);
        if (cachedValue != null) {
            return cachedValue;
        }

        //2. jeśli nie to obliczamy i cache'ujemy
        final StringBuilder r = new StringBuilder();
        double absValue;
        if (value < 0) {
            r.append('-');
            absValue = -value;
        } else {
            absValue = value;
        }

        // wyliczanie: tysięczne części zaokrąglone do najbliższej całości
        double d = absValue * 1000 + 0.5;

        if (d > Long.MAX_VALUE) {
            throw new IllegalArgumentException("number too large");
        }

        long n = (long) d;
        // a value that rounds to zero is written without its sign
        if (n == 0) {
            r.setLength(0);
        }

        long power = 1000;
        int decimals = 4;
        // Moves power up to the place of n's leading digit. decimals counts positions so that 3
        // means the first fraction digit. For example, n = 12346 ends with power 10000 and
        // decimals 5.
        while (power <= n / 10) {
            power *= 10;
            decimals++;
        }

        // decimals starts at least at 4, so at least one integer digit is always written, e.g. 0.4
        // gives "0.4".
        boolean printDecimals = n % power != 0;
        while (decimals > 0 && printDecimals || decimals > 3) {
            if (decimals == 3) {
                r.append('.');
            }
            // This is checked before the digit is written. Once the remainder below this digit is
            // zero, the loop stops after writing it, which drops trailing zeros. For example, 2.5
            // gives "2.5" and 0 gives "0".
            printDecimals = n % power != 0;

            final long q = n / power;
            // 48 is the char code of '0'.
            final char digit = (char) (q % 10 + 48);
            power /= 10;
            r.append(digit);
            decimals--;
        }

        final String resultString = r.toString();

        cachedStrings.put(value, resultString);
        return resultString;
    }
}
