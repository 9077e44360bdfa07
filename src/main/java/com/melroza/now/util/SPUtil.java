/*
 * Reads and writes app settings in one private SharedPreferences file, opened through
 * PetAppLike.mcontext on every call. Writes use apply, so the value is visible at once and reaches
 * disk in the background.
 */
package com.melroza.now.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melroza.now.PetAppLike;

public class SPUtil {
    private static final String FILE_NAME = "pet_config";

    private static SharedPreferences sp() {
        // Needs PetAppLike.onCreate to have run, since mcontext is null before that.
        return PetAppLike.mcontext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    //登录会话
    public static long getUid() {
        // Returns 0 when no uid is stored.
        return sp().getLong("UID", 0);
    }

    public static void putUid(long uid) {
        sp().edit().putLong("UID", uid).apply();
    }

    public static String getToken() {
        return sp().getString("TOKEN", "");
    }

    public static void putToken(String token) {
        sp().edit().putString("TOKEN", token).apply();
    }

    public static String getPhoneLatitude() {
        // Coordinates are kept as strings; any that are unset read as "0".
        return sp().getString("PHONE_LATITUDE", "0");
    }

    public static String getPhoneLongitude() {
        return sp().getString("PHONE_LONGITUDE", "0");
    }

    public static String getPetLatitude() {
        return sp().getString("PET_LATITUDE", "0");
    }

    public static void putPetLatitude(String latitude) {
        sp().edit().putString("PET_LATITUDE", latitude).apply();
    }

    public static String getPetLongtitude() {
        return sp().getString("PET_LONGTITUDE", "0");
    }

    public static void putPetLongtitude(String longtitude) {
        sp().edit().putString("PET_LONGTITUDE", longtitude).apply();
    }

    //地图类型：1普通地图
    public static int getLOCATION_MAP_TYPE() {
        // Returns 1 when nothing was stored.
        return sp().getInt("LOCATION_MAP_TYPE", 1);
    }

    public static void putMESSAGE_ID(long message_id) {
        sp().edit().putLong("MESSAGE_ID", message_id).apply();
    }

    /**
     * The outdoor wifi MAC and SSID are stored under separate keys by separate calls.
     */
    public static void putOUTDOOR_WIFI_MAC(String mac) {
        sp().edit().putString("OUTDOOR_WIFI_MAC", mac).apply();
    }

    public static void putOUTDOOR_WIFI_SSID(String ssid) {
        sp().edit().putString("OUTDOOR_WIFI_SSID", ssid).apply();
    }
}
