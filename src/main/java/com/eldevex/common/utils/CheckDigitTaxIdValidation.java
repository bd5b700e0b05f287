/*
 * Verifies a weighted checksum: the first nine digits times fixed weights, summed modulo 11, must
 * equal the tenth digit.
 */
package com.eldevex.common.utils;

class CheckDigitTaxIdValidation extends TaxIdValidation {

    @Override
    boolean validate(String value) {
        int[] weight = {6, 5, 7, 2, 3, 4, 5, 6, 7};
        try {
            int checksum = 0;
            // For "1111111111" the sum is 45, and 45 % 11 is 1, which matches the last digit, so
            // it passes.
            for (int i = 0; i < 9; i++) {
                int curentDigit = Integer.parseInt(value.substring(i, i + 1));
                checksum = checksum + (curentDigit * weight[i]);
            }
            int checkDigit = Integer.parseInt(value.substring(9, 10));
            // A remainder of 10 can never equal one digit, so such values fail.
            return checksum % 11 == checkDigit;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
