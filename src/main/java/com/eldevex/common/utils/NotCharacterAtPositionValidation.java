/*
 * Checks that a string's character at one index differs from a given character, logging the
 * outcome.
 */
package com.eldevex.common.utils;

class NotCharacterAtPositionValidation extends TaxIdValidation {

    int position;
    char character;

    public NotCharacterAtPositionValidation(int pos, char ch) {
        position = pos;
        character = ch;
    }

    @Override
    boolean validate(String value) {
        // A value too short to reach the index fails rather than passes, and returns without a log
        // line.
        if (position >= value.length()) {
            return false;
        }

        boolean result = value.charAt(position) != character;
        System.out.println(getTabs() + "TaxIdValidation NotSpecificCharacterOnPosition position:" + position + " character:" + character + "  value:" + value + " result: " + result);
        return result;
    }
}
