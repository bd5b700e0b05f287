/*
 * Checks that a string holds one given character at one zero-based index, printing each check and
 * its outcome to standard output.
 */
package com.eldevex.common.utils;

class CharacterAtPositionValidation extends TaxIdValidation {

    int position;
    char character;

    public CharacterAtPositionValidation(int pos, char ch) {
        position = pos;
        character = ch;
    }

    @Override
    boolean validate(String value) {
        // An index past the end fails instead of throwing: for example, position 4 against "AB12"
        // returns false.
        if (position >= value.length()) {
            System.out.println(getTabs() + "TaxIdValidation SpecificCharacterOnPosition position:" + position + " character:" + character + "  value:" + value + " result: false");
            return false;
        }

        boolean result = value.charAt(position) == character;
        System.out.println(getTabs() + "TaxIdValidation SpecificCharacterOnPosition position:" + position + " character:" + character + "  value:" + value + " result: " + result);
        return result;
    }
}
