/*
 * TaxIdValidation rule that accepts a value only when its length equals the configured length, and
 * prints each outcome indented by getTabs().
 */
package com.eldevex.common.utils;

class ExactLengthRule extends TaxIdValidation {
    int length;

    public ExactLengthRule(int length) {
        super();
        this.length = length;
    }

    @Override
    boolean validate(String value) {
        boolean result = value.length() == length;
        System.out.println(getTabs() +  "TaxIdValidation Length length:"+length+"  value:"+value+" result: "+result);
        return result;
    }
}
