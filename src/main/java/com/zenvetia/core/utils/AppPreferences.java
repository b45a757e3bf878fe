package com.zenvetia.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The course screens' small settings (chat closed, the chosen knowledge node, a paper's time spent),
 * kept in one preferences file of the app.
 */
public final class AppPreferences {
    private static AppPreferences instance;
    private final SharedPreferences store;

    private AppPreferences(Context context) {
        store = context.getApplicationContext().getSharedPreferences("course_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    /** Stores a boolean, number or text under the key; any other value is stored as its text. */
    public void put(String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else {
            putString(key, value == null ? null : String.valueOf(value));
        }
    }

    public void putBoolean(String key, boolean value) {
        store.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        store.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        store.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return store.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }
}
