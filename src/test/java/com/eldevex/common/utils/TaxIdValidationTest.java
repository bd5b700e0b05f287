/*
 * Checks TaxIdCountry.validateByCountryRules for Poland's ten-digit number with its check digit,
 * and for countries whose rules accept several alternative forms.
 */
package com.eldevex.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TaxIdValidationTest {

    @Test
    public void polishTaxIdNeedsTenDigitsAndItsCheckDigit() {
        assertTrue(TaxIdCountry.PL.validateByCountryRules("1234563218"));
        // Same digits as the valid number except the last, so only the check digit makes it fail.
        assertFalse(TaxIdCountry.PL.validateByCountryRules("1234563219"));
        assertFalse(TaxIdCountry.PL.validateByCountryRules("123456321"));
        assertFalse(TaxIdCountry.PL.validateByCountryRules("12345632A8"));
    }

    @Test
    public void nestedAlternativesAcceptAnyOfTheirForms() {
        TaxIdCountry gb = TaxIdCountry.GB;
        assertTrue(gb.validateByCountryRules("GD123"));
        assertTrue(gb.validateByCountryRules("HA999"));
        assertFalse(gb.validateByCountryRules("GA123"));
        assertTrue(gb.validateByCountryRules("123456789"));
        assertTrue(gb.validateByCountryRules("123456789012"));
        // GB accepts nine or twelve digits but not ten, and the letter prefixes GD and HA with
        // three digits but not GA; RO accepts ten digits and refuses eleven.
        assertFalse(gb.validateByCountryRules("1234567890"));
        assertTrue(TaxIdCountry.RO.validateByCountryRules("1234567890"));
        assertFalse(TaxIdCountry.RO.validateByCountryRules("12345678901"));
        assertTrue(TaxIdValidation.tabs == 0);
    }
}
