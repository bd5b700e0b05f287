package com.eldevex.provider.common;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

import converters.OrganizationTimeZoneDateConverter;

/**
 * Gson adapter that converts Date values through OrganizationTimeZoneDateConverter. The converter is created
 * once per adapter instance.
 */
public class DateOrganizationTimeZoneJsonAdapter extends TypeAdapter<Date> {
    private final OrganizationTimeZoneDateConverter timeZoneConverter = new OrganizationTimeZoneDateConverter();

    @Override
    public Date read(JsonReader in) throws IOException {
        // Reads the value with nextString, so the JSON token must be a string.
        return timeZoneConverter.transform(in.nextString());
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        out.value(timeZoneConverter.format(value));
    }
}
