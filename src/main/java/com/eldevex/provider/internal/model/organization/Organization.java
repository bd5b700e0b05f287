/*
 * Holds an organization record that Gson fills from JSON, mapping snake_case keys such as
 * company_id and license_expires_at to fields through SerializedName. The nested info and place
 * objects are read into OrganizationInfo and Place. The license_expires_at value is parsed by
 * DateOrganizationTimeZoneJsonAdapter instead of Gson's default date handling. Only the id, name
 * and timezone have getters here.
 */
package com.eldevex.provider.internal.model.organization;

import com.eldevex.provider.common.DateOrganizationTimeZoneJsonAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Organization {

    @SerializedName("id")
    private String organizationId;

    @SerializedName("name")
    private String name;

    @SerializedName("currency")
    private String currency;

    @SerializedName("type")
    private String type;

    @SerializedName("category")
    private String category;

    @SerializedName("status")
    private String status;

    @SerializedName("company_id")
    private String companyId;

    @SerializedName("timezone")
    private String timezone;

    @JsonAdapter(DateOrganizationTimeZoneJsonAdapter.class)
    @SerializedName("license_expires_at")
    private Date licenseExpiredAt;

    @SerializedName("info")
    private OrganizationInfo organizationInfo;

    @SerializedName("place")
    Place place;

    public String getName() {
        return name;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getTimezone() {
        return timezone;
    }
}
