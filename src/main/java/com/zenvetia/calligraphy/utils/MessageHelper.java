/*
 * Caches string responses as encrypted JSON files, one file per key and user id, and returns them
 * only while they are unexpired and owned by the current user. saveWithExpiry wraps the value with
 * an optional userId and an expireTime, encrypts the JSON text and writes it. read decrypts,
 * parses and checks both conditions. Both build the file name from key + userId, so a read must
 * pass the same pair as the save. save and readAsync both pass a null userId, which concatenates
 * as the text "null", so they refer to the same file.
 */
package com.zenvetia.calligraphy.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import app.userinfo.UserManager;

public class MessageHelper {

    /**
     * A missing expireTime defaults to Long.MAX_VALUE, so such entries never expire.
     */
    public static boolean isNotExpired(final JSONObject json) {
        return json.optLong("expireTime", Long.MAX_VALUE) >= System.currentTimeMillis();
    }

    public static boolean isOwnedByCurrentUser(Context context, final JSONObject json) {
        // Entries without a userId field count as owned by anyone.
        return json != null && (!json.has("userId") || json.optString("userId").equals(UserManager.getInstance().getUserId()));
    }

    private static String decrypt(String content) {
        try {
            return CommodityCardHelper.aesDecrypt(content, CommodityCardHelper.KEY);
        } catch (Exception e) {
            // Any decryption failure yields an empty string, and JSON parsing of that fails in
            // read, which then returns null.
            return "";
        }
    }

    private static String encrypt(String content) {
        try {
            return CommodityCardHelper.aesEncrypt(content, CommodityCardHelper.KEY);
        } catch (Exception e) {
            new StringBuilder().append("AES encryption exception: ").append(e.toString());
        }

        return "";
    }

    private static String buildCacheFileName(String key) {
        String str = "";
        if (key == null || TextUtils.isEmpty(key)) {
            str = "";
        } else {
            Uri uri = Uri.parse(key);
            if (uri != null) {
                str = DensityUtils.sanitizeFileName(uri.getPath());
            }
        }

        if (TextUtils.isEmpty(str)) {
            str = DensityUtils.sanitizeFileName(key);
        }

        return str + PathConstants.INSTANCE.getTxtExt();
    }

    /**
     * Returns null when the file is missing or unreadable, the content does not parse, or the
     * owner or expiry check fails.
     */
    public static String read(Context context, String key, String userId) {
        PathConstants cands = PathConstants.INSTANCE;
        String path = DensityUtils.getRootDir() + cands.getCacheDirName() + buildCacheFileName(key + userId);
        File file = new File(path);

        String response = null;
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            String json = decrypt(new String(source.readByteArray()));
            JSONObject jsonObject = new JSONObject(json);
            if (MessageHelper.isOwnedByCurrentUser(context, jsonObject) && MessageHelper.isNotExpired(jsonObject)) {
                response = jsonObject.getString("response");
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * read runs on the caller's thread before the callback is invoked, so the callback fires
     * before this method returns.
     */
    public static void readAsync(Context context, String key, ResultCallback resultCallback) {
        String result = read(context, key, null);
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
    }

    public static void save(Context context, String key, String value) {
        MessageHelper.saveWithExpiry(context, key, null, 0L, value);
    }

    /**
     * expiration is a duration in milliseconds added to the current time, e.g. 60000 saved at time
     * T stores T + 60000; 0 or a negative value stores Long.MAX_VALUE, meaning no expiry.
     */
    public static void saveWithExpiry(Context context, String key, String userId, long expiration, String value) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)) {
                json.put("userId", userId);
            }
            json.put("response", value);
            if (expiration > 0) {
                json.put("expireTime", System.currentTimeMillis() + expiration);
            } else {
                json.put("expireTime", Long.MAX_VALUE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PathConstants cands = PathConstants.INSTANCE;
        File folder = new File(DensityUtils.getRootDir() + cands.getCacheDirName());
        if (!folder.exists()) {
            // mkdir creates only the last directory, so the root directory must already exist.
            folder.mkdir();
        }

        String path = DensityUtils.getRootDir() + cands.getCacheDirName() + buildCacheFileName(key + userId);
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e2) {
                // If the file cannot be created, nothing is written and the caller is not told.
                return;
            }
        }

        // The file is opened without append, so each save replaces the previous content.
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.write(encrypt(json.toString()).getBytes());
            sink.flush();
        } catch (IOException e) {
        }
    }

    public interface ResultCallback {
        void onResult(String response);
    }
}
