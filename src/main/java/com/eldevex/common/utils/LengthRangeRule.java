/*
 * TaxIdValidation rule that accepts a value whose length lies in minLength..maxLength inclusive;
 * e.g. 10..13 accepts lengths 10 through 13. Each check is printed to standard output, and the
 * value must be non-null.
 */
package com.eldevex.common.utils;

class LengthRangeRule extends TaxIdValidation{
    int minLength;

    int maxLength;

    public LengthRangeRule(int minLength, int maxLength) {
        super();
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    boolean validate(String value) {
        boolean result = value.length()>=minLength && value.length()<=maxLength;
        System.out.println(getTabs() +  "TaxIdValidation LengthRange minLength:"+minLength+" maxLength:"+maxLength+"  value:"+value+" result: "+result);
        return result;
    }
}
