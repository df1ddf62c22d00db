/*
 * Wraps SPUtils to hold the sign-in token, the user profile as one JSON string, and the last
 * location as two floats, plus some unrelated app, version, map and file helpers. The profile
 * getters parse the stored JSON on every call through userInfo and userField, so they see whatever
 * saveUserInfo or setUserName wrote last. With nothing stored, they get an empty object and null
 * fields. The list fragments read getUserLocation when querying nearby matches and rooms.
 */
package com.dortenor.billiards.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.amap.api.maps.model.LatLng;
import com.dortenor.billiards.BilliardsApplication;
import com.dortenor.billiards.constants.PreferenceConstant;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The signed-in user (token and profile, kept in SPUtils), the last known location, and a few
 * file and app helpers.
 */
public class CommonUtils {

    public static void saveToken(String token) {
        SPUtils.putString(PreferenceConstant.TOKEN, token);
    }

    public static String getToken() {
        return SPUtils.getString(PreferenceConstant.TOKEN);
    }

    /**
     * Keeps the signed-in user's profile as the server gave it.
     */
    public static void saveUserInfo(Object userInfo) {
        // Serialised with Gson so the getters can read fields by name: id, userName, phoneNum and
        // declaration.
        SPUtils.putString(PreferenceConstant.USER_INFO, new Gson().toJson(userInfo));
    }

    public static void clearUserInfo() {
        // Both values are overwritten with empty strings rather than removed. userInfo then gets
        // null from Gson for "" and falls back to an empty object.
        SPUtils.putString(PreferenceConstant.TOKEN, "");
        SPUtils.putString(PreferenceConstant.USER_INFO, "");
    }

    private static JsonObject userInfo() {
        JsonObject user = new Gson().fromJson(SPUtils.getString(PreferenceConstant.USER_INFO), JsonObject.class);
        // A missing or blank profile becomes an empty JsonObject, so callers never receive null.
        return user == null ? new JsonObject() : user;
    }

    private static String userField(String name) {
        JsonElement value = userInfo().get(name);
        // An absent field and a JSON null both give null; numbers come back as text, so 42 becomes
        // "42".
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * 0 when nobody is signed in.
     */
    public static Integer getUserId() {
        String id = userField("id");
        // Integer.valueOf throws NumberFormatException for an id that is not a plain integer, such
        // as "42.0".
        return id == null ? 0 : Integer.valueOf(id);
    }

    public static String getUserName() {
        return userField("userName");
    }

    public static void setUserName(String userName) {
        JsonObject user = userInfo();
        user.addProperty("userName", userName);
        // Rewrites the whole stored profile with only userName changed.
        SPUtils.putString(PreferenceConstant.USER_INFO, user.toString());
    }

    /**
     * "0" for a user who has bound no phone number.
     */
    public static String getPhoneNum() {
        String phone = userField("phoneNum");
        return phone == null ? "0" : phone;
    }

    public static String getDeclaration() {
        return userField("declaration");
    }

    public static String getVersion() {
        Context context = BilliardsApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dotted versions part by part: 1 when v1 is newer, -1 when older, 0 when equal.
     */
    public static int compareAppVersion(String v1, String v2) {
        // split takes a regular expression, so the dot has to be escaped.
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        // The shorter version is padded with zeros, so "1.2" against "1.2.0" gives 0. Parts
        // compare as numbers, so "1.10" against "1.9" gives 1. A non-numeric part throws
        // NumberFormatException.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    public static void saveLocationInfo(double latitude, double longitude) {
        // Stored as floats, which keep about seven significant digits of each coordinate.
        SPUtils.putFloat(PreferenceConstant.LATITUDE, (float) latitude);
        SPUtils.putFloat(PreferenceConstant.LONGITUDE, (float) longitude);
    }

    public static LatLng getUserLocation() {
        // Each coordinate falls back to the 0 passed here when nothing has been saved.
        return new LatLng(SPUtils.getFloat(PreferenceConstant.LATITUDE, 0), SPUtils.getFloat(PreferenceConstant.LONGITUDE, 0));
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Hands navigation to the AMap app.
     */
    public static void goToAMap(Context context, double latitude, double longitude) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longitude + "&dev=0&t=0"));
        // Setting the package limits the intent to that app. startActivity throws
        // ActivityNotFoundException when the app is missing, which isAppInstalled can check first.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    public static String checkDirPath(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // The result of mkdirs is not checked; the same path is returned either way.
            dir.mkdirs();
        }
        return dirPath;
    }

    public static Bitmap fileToBitmap(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Returns null when the uri cannot be opened or the stream is not a decodable image.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A uri with no scheme, or with the file scheme, is used as a plain path. Any other uri is
        // queried for the MediaStore DATA column, and the result is null when no row comes back.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    /**
     * Saves a JPEG copy in the cache and gives its path; null when it can't be written.
     */
    public static String saveMyBitmap(Bitmap bitmap) {
        // The name is based on the current time, so each call writes a new file rather than
        // overwriting an earlier one.
        File file = new File(BilliardsApplication.getContext().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 70; the path is returned once the stream closes without an
            // IOException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
