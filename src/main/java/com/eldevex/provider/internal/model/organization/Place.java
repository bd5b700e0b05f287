/*
 * Wraps a single Address object that Gson reads from the JSON key address.
 */
package com.eldevex.provider.internal.model.organization;

import contact.Address;

import com.google.gson.annotations.SerializedName;

public class Place {

    @SerializedName("address")
    private Address address;

}
