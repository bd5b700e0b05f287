/*
 * Six include options, each mapped to a lowercase snake_case value such as client_group or
 * id_card. toString returns that value in place of the constant name.
 */
package com.eldevex.provider.internal.domain.include;

public enum ClientInclude {

    AVATAR("avatar"),
    CLIENT_GROUP("client_group"),
    WALLET("wallet"),
    ID_CARD("id_card"),
    ADDRESS("address"),
    CONTACT("contact");

    String includeValue;

    ClientInclude(String includeValue) {
        this.includeValue = includeValue;
    }

    @Override
    public String toString() {
        return includeValue;
    }

}
