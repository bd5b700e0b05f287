package com.eldevex.provider.internal.model.organization;

import contact.Address;
import contact.Contact;

import j7.c_2;

/**
 * All fields are private with no accessors, so this class can be filled or read only reflectively.
 */
public class OrganizationInfo {

    @c_2("description")
    private String description;

    @c_2("company_name")
    private String companyName;

    @c_2("address")
    private Address address;

    @c_2("contact")
    private Contact contact;

    @c_2("tax_id_no")
    private String taxIdNo;

    @c_2("business_register_no")
    private String businessRegisterNo;

}
