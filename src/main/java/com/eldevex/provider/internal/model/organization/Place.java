package com.eldevex.provider.internal.model.organization;

import contact.Address;

import j7.c_2;

/**
 * There is no getter or setter, so address is reachable only through reflection.
 */
public class Place {

    @c_2("address")
    private Address address;

}
