/*
 * Carries text fields and nested Address and Contact objects that Gson reads from JSON keys such
 * as company_name, tax_id_no and business_register_no, and declares no accessors.
 */
package com.eldevex.provider.internal.model.organization;

import contact.Address;
import contact.Contact;

import com.google.gson.annotations.SerializedName;

public class OrganizationInfo {

    @SerializedName("description")
    private String description;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("address")
    private Address address;

    @SerializedName("contact")
    private Contact contact;

    @SerializedName("tax_id_no")
    private String taxIdNo;

    @SerializedName("business_register_no")
    private String businessRegisterNo;

}
