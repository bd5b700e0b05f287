/*
 * Combines several tax-id checks so that a value passes only when every check accepts it, and logs
 * the call and its result with indentation.
 */
package com.eldevex.common.utils;

import java.util.List;

class AndTaxIdValidation extends TaxIdValidation {

    List<TaxIdValidation> validations;

    public AndTaxIdValidation(TaxIdValidation... validations) {
        this.validations = CollectionHelper.asList(validations);
    }

    @Override
    boolean validate(String value) {
        System.out.println(getTabs() + "TaxIdValidation And value:" + value);
        // The indent is raised before the inner checks and lowered after them, so their log lines
        // print one level deeper than this one.
        tabs++;

        boolean boolResult = CollectionHelper.on(validations).allMatch(val -> val.validate(value));

        tabs--;
        System.out.println(getTabs() + "TaxIdValidation And result: " + boolResult);
        return boolResult;
    }

}
