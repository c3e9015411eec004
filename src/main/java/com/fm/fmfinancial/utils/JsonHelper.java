package com.fm.fmfinancial.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** Parses the server's JSON answers; numbers come out as Double. */
public class JsonHelper {
    private static final Gson GSON = new Gson();

    public static Map<String, Object> stringToMap(String json) {
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
