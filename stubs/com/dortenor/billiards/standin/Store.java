/*
 * Stand-in for the app's backend server (not part of the app): the in-memory record store.
 * Records are Gson JsonObjects grouped by kind (one top-level key of stubs/records.json each).
 */
package com.dortenor.billiards.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * A generic JSON record store: find, filter, add and page records of a kind. Every text value
 * "{base}" in the data file is replaced by the server's base URL when loaded.
 */
public final class Store {

    private static JsonObject root = new JsonObject();

    private Store() {
    }

    /** Loads the records file, replacing "{base}" with the server's base URL. */
    static synchronized void load(String path, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        root = new JsonParser().parse(text.replace("{base}", baseUrl)).getAsJsonObject();
    }

    /** All records of a kind (an empty kind is created on first use). */
    public static synchronized JsonArray all(String kind) {
        if (!root.has(kind) || !root.get(kind).isJsonArray()) {
            root.add(kind, new JsonArray());
        }
        return root.getAsJsonArray(kind);
    }

    /** Records of a kind that match the test, in file order. */
    public static synchronized List<JsonObject> where(String kind, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all(kind)) {
            if (test.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** First record of a kind that matches, or null. */
    public static JsonObject first(String kind, Predicate<JsonObject> test) {
        List<JsonObject> list = where(kind, test);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The record of a kind whose "id" equals id (number or numeric text), or null. */
    public static JsonObject byId(String kind, JsonElement id) {
        return id == null ? null : first(kind, r -> same(r.get("id"), id));
    }

    public static JsonObject byId(String kind, long id) {
        return byId(kind, new JsonPrimitive(id));
    }

    /** Adds a record, giving it the next free numeric id when it has none. */
    public static synchronized JsonObject add(String kind, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", nextId(kind));
        }
        all(kind).add(record);
        return record;
    }

    public static synchronized long nextId(String kind) {
        long max = 0;
        for (JsonElement e : all(kind)) {
            max = Math.max(max, num(e.getAsJsonObject(), "id"));
        }
        return max + 1;
    }

    public static synchronized void remove(String kind, JsonObject record) {
        all(kind).remove(record);
    }

    /** True when both are the same value; numbers and numeric text compare by value. */
    public static boolean same(JsonElement a, JsonElement b) {
        if (a == null || b == null || a.isJsonNull() || b.isJsonNull()
                || !a.isJsonPrimitive() || !b.isJsonPrimitive()) {
            return false;
        }
        String x = a.getAsString();
        String y = b.getAsString();
        if (x.equals(y)) {
            return true;
        }
        try {
            return new BigDecimal(x).compareTo(new BigDecimal(y)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** True when o[key] equals the value. */
    public static boolean is(JsonObject o, String key, Object value) {
        return same(o.get(key), value instanceof JsonElement ? (JsonElement) value
                : value instanceof Number ? new JsonPrimitive((Number) value)
                : value == null ? null : new JsonPrimitive(String.valueOf(value)));
    }

    /** Text of o[key], or null when absent. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Whole number of o[key], or 0 when absent or not a number. */
    public static long num(JsonObject o, String key) {
        return (long) dec(o, key);
    }

    /** Number of o[key], or 0 when absent or not a number. */
    public static double dec(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when o has a non-empty value for key. */
    public static boolean has(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && !s.isEmpty();
    }

    /** o[key] as an object, or an empty object. */
    public static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** o[key] as an array, created in o when absent. */
    public static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    /** Rounds money to cents. */
    public static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o);
        }
        return array;
    }

    /** pageQueryDto.pageNo (0-based), 0 when absent. */
    public static int pageNo(JsonObject biz) {
        return (int) Math.max(0, num(obj(biz, "pageQueryDto"), "pageNo"));
    }

    /** pageQueryDto.pageSize, 10 when absent. */
    public static int pageSize(JsonObject biz) {
        long size = num(obj(biz, "pageQueryDto"), "pageSize");
        return size > 0 ? (int) size : 10;
    }

    /** The rows of the requested page (pageQueryDto; without one, every row). */
    public static JsonArray slice(List<JsonObject> rows, JsonObject biz) {
        if (!biz.has("pageQueryDto")) {
            return toArray(rows);
        }
        int from = Math.min(rows.size(), pageNo(biz) * pageSize(biz));
        return toArray(rows.subList(from, Math.min(rows.size(), from + pageSize(biz))));
    }

    /** The page shape the app reads (ListData): the requested page of rows and its counts. */
    public static JsonObject page(List<JsonObject> rows, JsonObject biz) {
        return page(rows, pageNo(biz), pageSize(biz));
    }

    public static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize) {
        int total = rows.size();
        int pages = (total + pageSize - 1) / pageSize;
        int start = Math.min(total, pageNo * pageSize);
        int end = Math.min(total, start + pageSize);
        JsonObject page = new JsonObject();
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalCount", total);
        page.addProperty("currentPageNo", pageNo);
        page.add("dataList", toArray(rows.subList(start, end)));
        page.addProperty("firstPage", pageNo == 0);
        page.addProperty("lastPage", pageNo >= pages - 1);
        page.addProperty("totalPageCount", pages);
        page.addProperty("startIndex", start);
        page.addProperty("endIndex", end);
        page.addProperty("nextPage", pageNo >= pages - 1 ? pageNo : pageNo + 1);
        page.addProperty("previousPageNo", Math.max(0, pageNo - 1));
        return page;
    }
}
