/*
 * Combines child validations so that a value passes when any child accepts it, printing an opening
 * line and a closing line around them.
 */
package com.eldevex.common.utils;

import java.util.List;

class OrValidation extends TaxIdValidation {

    List<TaxIdValidation> validators;

    public OrValidation(TaxIdValidation... validations) {
        validators = CollectionHelper.asList(validations);
    }

    @Override
    boolean validate(String value) {
        System.out.println(getTabs() + "TaxIdValidation Or value:" + value);
        // The tabs counter is raised while the children run and restored before the closing line.
        tabs++;
        final boolean result = CollectionHelper.on(validators).anyMatch(v -> v.validate(value));
        tabs--;
        System.out.println(getTabs() + "TaxIdValidation Or result: " + result);
        return result;
    }
}
