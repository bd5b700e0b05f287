/*
 * Maps the single constant INFOS to the string "infos", and toString returns that string instead
 * of the constant name.
 */
package com.eldevex.provider.internal.domain.include;

public enum TransactionInclude {
    INFOS("infos");

    String value;

    TransactionInclude(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
