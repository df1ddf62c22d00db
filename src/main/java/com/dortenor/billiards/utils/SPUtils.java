/*
 * Wraps one SharedPreferences file in static helpers for reading and writing values, including
 * Java-serializable objects stored as encoded strings. init() must run first: it fills the static
 * preferences and the single Editor that every write reuses, and any call before it throws
 * NullPointerException. Each write is committed at once and synchronously, and the commit result
 * is ignored.
 */
package com.dortenor.billiards.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;

public class SPUtils {
    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;

    public static void init(String fileName,Context context) {
        sp = context.getSharedPreferences(fileName,
                                          Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.commit();
    }

    public static void putString(String name,
                                 String value) {
        editor.putString(name, value).commit();
    }

    public static String getString(String name) {
        // Missing keys read as "" here, as -1 for int, long and float, and as false for boolean.
        return getString(name,
                         "");
    }

    public static String getString(String name,
                                   String defaultValue) {
        return sp.getString(name,
                            defaultValue);
    }

    public static void putInt(String name,
                              int value) {
        editor.putInt(name,
                      value).commit();
    }

    public static int getInt(String name) {
        return getInt(name,
                      -1);
    }

    public static int getInt(String name,
                             int defaultValue) {
        return sp.getInt(name,
                         defaultValue);
    }

    public static void putLong(String name,
                               long value) {
        editor.putLong(name,
                       value).commit();
    }

    public static long getLong(String name) {
        return getLong(name,
                       -1);
    }

    public static long getLong(String name,
                               long defaultValue) {
        return sp.getLong(name,
                          defaultValue);
    }

    public static void putFloat(String name,
                                float value) {
        editor.putFloat(name,
                        value).commit();
    }

    public static float getFloat(String name) {
        return getFloat(name,
                        -1);
    }

    public static float getFloat(String name,
                                 float defaultValue) {
        return sp.getFloat(name,
                           defaultValue);
    }

    public static void putBoolean(String name,
                                  boolean value) {
        editor.putBoolean(name,
                          value).commit();
    }

    public static boolean getBoolean(String name) {
        return getBoolean(name,
                          false);
    }

    public static boolean getBoolean(String name,
                                     boolean defaultValue) {
        return sp.getBoolean(name,
                             defaultValue);
    }

    public static <T> void putObject(String key,
                                     T t) {
        // Uses Java serialization, so t must be Serializable. If serialization throws, serialize()
        // returns null and that null is passed on to putString().
        String string = serialize(t);
        putString(key,
                  string);
    }

    public static<T> T getObject(String name, T t) {
        // A missing key reads as "", which decodes to an empty stream; ObjectInputStream then
        // throws, so null comes back. Otherwise the result is cast unchecked to T.
        String s = getString(name);
        return deSerialization(s);
    }

    public static Map<String, ?> getAll() {
        return sp.getAll();
    }

    public static void remove(String name) {
        editor.remove(name).commit();
    }

    public static boolean contains(String name) {
        return sp.contains(name);
    }

    public static void clear() {
        editor.clear().commit();
    }

    private static <T> String serialize(T object) {
        try {
            long startTime = System.currentTimeMillis();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            // ISO-8859-1 maps each byte to one char and back without loss. URL-encoding then turns
            // the string into plain ASCII for storage, and deSerialization() undoes both steps in
            // reverse order.
            String value = byteArrayOutputStream.toString("ISO-8859-1");
            value = URLEncoder.encode(value,"UTF-8");
            objectOutputStream.close();
            byteArrayOutputStream.close();
            // Logs the whole encoded value and the elapsed milliseconds on every successful call.
            Log.d("serial", "serialize str =" + value);
            Log.d("serial", "序列化耗时为:" + (System.currentTimeMillis() - startTime));
            return value;
        } catch (Exception e) {
            // Any exception, including NotSerializableException, is dropped here with no log.
            return null;
        }
    }

    private static <T> T deSerialization(String str) {
        long startTime = System.currentTimeMillis();
        try {
            String str_utf8 = URLDecoder.decode(str,"UTF-8");
            // URL-decoding restores the ISO-8859-1 string, and getBytes undoes the
            // one-byte-per-char mapping, giving the exact serialized bytes.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(str_utf8.getBytes("ISO-8859-1"));
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            T t = (T)objectInputStream.readObject();
            objectInputStream.close();
            byteArrayInputStream.close();
            return t;
        } catch (Exception e) {
            // A missing key, a corrupted value or an unknown class all end here: a stack trace is
            // printed, the elapsed time is logged and null is returned.
            e.printStackTrace();
            Log.d("serial", "反序列化耗时为:" + (System.currentTimeMillis() - startTime));
            return null;
        }
    }
}
