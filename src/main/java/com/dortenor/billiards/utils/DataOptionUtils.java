package com.dortenor.billiards.utils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dortenor.billiards.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Display text for numbers the server sends: distances, amounts, rates, combat values, battle
 * types, and the picture of a rank.
 */
public class DataOptionUtils {

    /**
     * Straight-line distance from the user's saved location (CommonUtils.getUserLocation) to a
     * point: above 1 km in km, otherwise in m, both to two places ("2.35km", "350.00m").
     */
    public static String calculateLineDistance(double latitude, double longitude) {
        LatLng user = CommonUtils.getUserLocation();
        float meters = AMapUtils.calculateLineDistance(user, new LatLng(latitude, longitude));
        if (meters > 1000) {
            return getStringWithRound(String.valueOf(meters / 1000)) + "km";
        }
        return getStringWithRound(String.valueOf(meters)) + "m";
    }

    /**
     * A number rounded half-up to two places ("12.345" → "12.35", "3" → "3.00").
     */
    public static String getStringWithRound(String value) {
        return round(value, 2);
    }

    /**
     * A number rounded half-up to one place ("66.666" → "66.7").
     */
    public static String getStringWithRound1(String value) {
        return round(value, 1);
    }

    private static String round(String value, int scale) {
        try {
            return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return BigDecimal.ZERO.setScale(scale).toPlainString();
        }
    }

    /**
     * A combat value as a whole number.
     */
    public static String getZhanli(double combat) {
        return String.valueOf(Math.round(combat));
    }

    /**
     * The order of magnitude a combat value is counted against: the smallest power of ten above it
     * (356 → "1000", 1000 → "10000", 0 → "10").
     */
    public static String getShuLiangji(double combat) {
        long magnitude = 10;
        while (magnitude <= combat) {
            magnitude *= 10;
        }
        return String.valueOf(magnitude);
    }

    /**
     * The name of a battle type code; an unknown code gives "".
     */
    public static String getBattleType(int battleType) {
        switch (battleType) {
            case 0:
                return "比赛";
            case 1:
                return "开台";
            case 2:
                return "面对面对抗赛";
            case 3:
                return "面对面排位赛";
            case 4:
                return "擂台赛";
            case 5:
                return "预定";
            case 6:
                return "扫一扫对抗赛";
            case 7:
                return "扫一扫排位赛";
            default:
                return "";
        }
    }

    /**
     * The picture of a rank (段位) by its number (1 is the lowest). The app holds one rank picture,
     * so every rank shows it; no rank (0 or less) gives 0, which clears the image.
     */
    public static int getduanwei(int no) {
        return no > 0 ? R.drawable.rank_icon : 0;
    }

    /**
     * The background behind a rank's name, by rank number. The app holds one 段位 background, so
     * every rank uses it; no rank (0 or less) gives 0, which clears the background.
     */
    public static int getRankBg(int no) {
        return no > 0 ? R.drawable.rank_duan_bg : 0;
    }
}
