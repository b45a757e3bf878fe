package com.zenvetia.core.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The course screens' JSON helper: app.common.JsonUtils (Gson), its answers handed back as Java
 * values, as these screens read them. Null, blank or malformed text reads as null, a list as empty.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return app.common.JsonUtils.fromJson(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> List<T> parseList(String json, TypeToken<List<T>> token) {
        List<T> list = app.common.JsonUtils.fromJson(json, token.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
