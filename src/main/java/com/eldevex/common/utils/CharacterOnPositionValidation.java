/*
 * Checks that the character at one fixed zero-based index of a tax id is an ASCII letter, and logs
 * the position, the value and the outcome.
 */
package com.eldevex.common.utils;

import java.util.regex.Pattern;

class CharacterOnPositionValidation extends TaxIdValidation {

    int position;

    public CharacterOnPositionValidation(int position) {
        this.position = position;
    }

    @Override
    boolean validate(String value) {
        // An index at or past the end fails instead of letting substring throw; position 3 on
        // "AB1" returns false.
        if (position >= value.length()) {
            System.out.println(getTabs() + "TaxIdValidation CharacterOnPosition position:" + position + "  value:" + value + " result: false");
            return false;
        }
        // Only one character is tested, so this pattern reduces to whether it lies in a-z or A-Z.
        boolean result = Pattern.matches(".*[a-zA-Z]+.*", value.substring(position, position + 1));
        System.out.println(getTabs() + "TaxIdValidation CharacterOnPosition position:" + position + "  value:" + value + " result: " + result);
        return result;
    }

}
