/*
 * Maps each country code to a display name and a list of rules that a tax ID must pass.
 * validateByCountryRules runs the list in order and stops at the first failure. Rules are
 * TaxIdValidation objects, and OrValidation and AndTaxIdValidation hold other rules inside them,
 * so one list entry can stand for several checks. The country code is the constant's name; the
 * name field holds a separate display string.
 */
package com.eldevex.common.utils;

import java.util.List;

/**
 * Each country lists rules that must all pass. They are checked in the order declared.
 */
enum TaxIdCountry {
    AT("Austria",             new ExactLengthRule(9), new CharacterAtPositionValidation(0, 'U'), new DigitsInRangeValidation(1, 9)),
    BE("Belgia",              new ExactLengthRule(10), new OnlyDigitsValidation()),
    /**
     * The OrValidation counts as one entry in the list, so BG has two top-level rules: the length
     * alternative and digits only.
     */
    BG("Bułgaria",            new OrValidation(
                               new ExactLengthRule(9),
                               new ExactLengthRule(10)),
                               new OnlyDigitsValidation()),
    HR("Chorwacja",           new ExactLengthRule(11), new OnlyDigitsValidation()),
    CY("Cypr",                new ExactLengthRule(9), new DigitsInRangeValidation(0,8), new CharacterOnPositionValidation(8)),
    /**
     * Here the digit rule runs before the length alternative, so a value that fails both stops at
     * the digit rule.
     */
    CZ("Czechy",              new OnlyDigitsValidation(), new OrValidation(
                               new ExactLengthRule(8),
                               new ExactLengthRule(9),
                               new ExactLengthRule(10))),
    DK("Dania",               new OnlyDigitsValidation(), new ExactLengthRule(8)),
    EE("Estonia",             new OnlyDigitsValidation(), new ExactLengthRule(9)),
    FI("Finlandia",           new OnlyDigitsValidation(), new ExactLengthRule(8)),
    /**
     * Each NotCharacterAtPositionValidation is its own top-level rule, so all four must pass along
     * with the length and digit rules.
     */
    FR("Francja",             new ExactLengthRule(11), new DigitsInRangeValidation(2, 11), new NotCharacterAtPositionValidation(0, 'I'), new NotCharacterAtPositionValidation(1, 'I'), new NotCharacterAtPositionValidation(0, 'O'), new NotCharacterAtPositionValidation(1, 'O')),
    EL("Grecja",              new ExactLengthRule(9), new OnlyDigitsValidation()),
    ES("Hiszpania",           new ExactLengthRule(9), new DigitsInRangeValidation(1, 8), new OrValidation(new CharacterOnPositionValidation(0), new CharacterOnPositionValidation(8))),
    NL("Holandia",            new ExactLengthRule(12), new CharacterAtPositionValidation(9, 'B'), new DigitsInRangeValidation(0, 9), new DigitsInRangeValidation(10, 12)),
    /**
     * Only the second rule is an alternative; CharacterOnPositionValidation(7) must pass on its
     * own first.
     */
    IE("Irlandia",            new ExactLengthRule(8), new CharacterOnPositionValidation(7), new OrValidation(new DigitsInRangeValidation(1, 2), new CharacterOnPositionValidation(1), new CharacterAtPositionValidation(1, '+'), new CharacterAtPositionValidation(1, '*'))),
    LT("Litwa",               new OnlyDigitsValidation(), new OrValidation(new ExactLengthRule(9), new ExactLengthRule(12))),
    LU("Luksemburg",          new ExactLengthRule(8), new OnlyDigitsValidation()),
    LV("łotwa",               new OnlyDigitsValidation(), new ExactLengthRule(11)),
    MT("Malta",               new ExactLengthRule(8), new OnlyDigitsValidation()),
    DE("Niemcy",              new ExactLengthRule(9), new OnlyDigitsValidation()),
    /**
     * Rules are checked in the order listed: length 10, then digits only, then
     * CheckDigitTaxIdValidation. An 11-character value fails on length, and the check digit is
     * never computed.
     */
    PL("Polska",              new ExactLengthRule(10), new OnlyDigitsValidation(), new CheckDigitTaxIdValidation()),
    PT("Portugalia",          new ExactLengthRule(9), new OnlyDigitsValidation()),
    /**
     * LengthRangeRule bounds are inclusive, so lengths 2 through 10 pass and 11 fails.
     */
    RO("Rumunia",             new OnlyDigitsValidation(), new LengthRangeRule(2, 10)),
    SK("Słowacja",            new ExactLengthRule(10), new OnlyDigitsValidation()),
    SE("Szwecja",             new ExactLengthRule(12), new OnlyDigitsValidation()),
    HU("Węgry",               new ExactLengthRule(8), new OnlyDigitsValidation()),
    /**
     * GB is a single OrValidation holding two AndTaxIdValidation branches, so
     * validateByCountryRules makes one call for it and the nesting decides the result.
     */
    GB("Wielka Brytania",     new OrValidation(
                               new AndTaxIdValidation(
                                    new ExactLengthRule(5),
                                    new OrValidation(
                                            new AndTaxIdValidation(
                                                    new CharacterAtPositionValidation(0, 'G'),
                                                    new CharacterAtPositionValidation(1, 'D')
                                            ),
                                            new AndTaxIdValidation(
                                                    new CharacterAtPositionValidation(0, 'H'),
                                                    new CharacterAtPositionValidation(1, 'A')
                                            )
                                    ),
                                    new DigitsInRangeValidation(2, 5)
                               ),
                               new AndTaxIdValidation(
                                    new OnlyDigitsValidation(),
                                    new OrValidation(
                                            new ExactLengthRule(9),
                                            new ExactLengthRule(12)
                                    )
                               ))),
    IT("Włochy",              new ExactLengthRule(11), new OnlyDigitsValidation());

    /**
     * Display name as passed to the constructor; getCountryName returns it.
     */
    String countryName;

    /**
     * Built from the constructor's varargs by CollectionHelper.asList. getValidationRules returns
     * this same list object, not a copy.
     */
    List<TaxIdValidation> validationRules;

    /**
     * The order of rules passed here is the order validateByCountryRules checks them in.
     */
    TaxIdCountry(String countryName, TaxIdValidation... validationRules) {
        this.countryName = countryName;
        this.validationRules = CollectionHelper.asList(validationRules);
    }

    public String getCountryName() {
        return countryName;
    }

    public List<TaxIdValidation> getValidationRules() {
        return validationRules;
    }

    /**
     * Stops at the first failing rule, so later rules only see values that passed earlier ones. A
     * country with no rules would accept anything. The value is checked as given, without trimming
     * or case changes.
     */
    public boolean validateByCountryRules(String taxIdNo) {
        // Example: AT with an 8-character value fails ExactLengthRule(9), and the method returns
        // false without running the position or digit rules.
        for (TaxIdValidation r : validationRules) {
            if (!r.validate(taxIdNo)) {
                return false;
            }
        }
        // Reached only when every rule returned true.
        return true;
    }
}
