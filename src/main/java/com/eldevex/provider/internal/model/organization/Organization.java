package com.eldevex.provider.internal.model.organization;

import com.eldevex.provider.common.DateOrganizationTimeZoneJsonAdapter;

import j7.b_2;
import j7.c_2;

import java.util.Date;

/**
 * Only id, name and timezone have getters; the other private fields are not read in this class.
 */
public class Organization {

    @c_2("id")
    private String organizationId;

    @c_2("name")
    private String name;

    @c_2("currency")
    private String currency;

    @c_2("type")
    private String type;

    @c_2("category")
    private String category;

    @c_2("status")
    private String status;

    @c_2("company_id")
    private String companyId;

    @c_2("timezone")
    private String timezone;

    @b_2(DateOrganizationTimeZoneJsonAdapter.class)
    @c_2("license_expires_at")
    private Date licenseExpiredAt;

    @c_2("info")
    private OrganizationInfo organizationInfo;

    /**
     * place is package-private, unlike every other field here.
     */
    @c_2("place")
    Place place;

    public String getName() {
        return name;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    /**
     * Returns the zone string as stored, or null when it was never set.
     */
    public String getTimezone() {
        return timezone;
    }
}
