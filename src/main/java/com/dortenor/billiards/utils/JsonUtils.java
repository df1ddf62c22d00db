/*
 * Parses JSON into an instance of the given class with a new Gson.
 */
package com.dortenor.billiards.utils;

import com.google.gson.Gson;

public class JsonUtils {

    public static <T> T json2Bean(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
