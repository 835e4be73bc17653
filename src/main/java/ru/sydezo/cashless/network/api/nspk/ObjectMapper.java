package ru.sydezo.cashless.network.api.nspk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson used for FES bodies: the JSON that is signed is the JSON that is sent, and both
 * sides write dates as ISO-8601 with a numeric offset (e.g. 2024-05-01T10:15:30.000+0000; the
 * pattern letter Z works on every Android version). Other ISO-8601 forms are still read.
 */
public final class ObjectMapper {
    private static final Gson GSON = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .create();

    private ObjectMapper() {
    }

    public static Gson gson() {
        return GSON;
    }
}
