package com.eldevex.provider.common;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

import converters.UtcDateConverter;

/**
 * Gson adapter that converts Date values through UtcDateConverter, which is held per adapter
 * instance.
 */
public class DateUTCJsonAdapter extends TypeAdapter<Date> {
    private final UtcDateConverter utcConverter = new UtcDateConverter();

    @Override
    public Date read(JsonReader in) throws IOException {
        // Reads the value with nextString, so the JSON token must be a string.
        return utcConverter.transform(in.nextString());
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        out.value(utcConverter.format(value));
    }
}
