package com.fm.fmfinancial.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base of the server's models: turns the maps that JsonHelper parses into model objects. JSON
 * numbers arrive as Double and land in int, double and String fields alike.
 */
public class BaseModel {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.DOUBLE).create();

    public static <T> T mapToModel(Class<T> clazz, Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        return GSON.fromJson(GSON.toJsonTree(map), clazz);
    }

    public static <T> List<T> mapsToModels(Class<T> clazz, List<Map<String, Object>> maps) {
        List<T> models = new ArrayList<>();
        if (maps != null) {
            for (Map<String, Object> map : maps) {
                models.add(mapToModel(clazz, map));
            }
        }
        return models;
    }
}
