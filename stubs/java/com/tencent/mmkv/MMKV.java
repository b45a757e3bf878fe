// Stand-in for MMKV, Tencent's key-value store (the served AAR is only native code, with no build
// for the JVM host): each MMKV id is kept in the SharedPreferences file "mmkv_<id>" of the context
// given to initialize(); Parcelables are stored as their marshalled Parcel bytes.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

/**
 * Values go to SharedPreferences with a synchronous commit() on each write, unlike MMKV, which
 * writes into memory-mapped files.
 */
public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context context;
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return MMKV.context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /**
     * This stub ignores the mode and cryptKey, so nothing is encrypted and nothing is shared
     * across processes, unlike MMKV, which encrypts a store that has a cryptKey and shares it
     * across processes in MULTI_PROCESS_MODE.
     */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        return new MMKV(mmapID);
    }

    /** Looked up on each access, so a store follows the context of the latest initialize(). */
    private SharedPreferences prefs() {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String data = decodeString(key, null);
        if (data == null) return null;
        byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).commit();
    }
}
