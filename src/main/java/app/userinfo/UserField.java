/*
 * Keeps one value of the signed-in user as JSON in the "UserInfo" MMKV store and reads it back
 * with the field's Type, so generic values such as lists keep their element type. A missing key
 * reads as the default, and both set(null) and clear remove the key. Every read and write name
 * below goes through get or set.
 */
package app.userinfo;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;

/**
 * One value of the signed-in user, kept in the "UserInfo" store as JSON so that it outlives the
 * process. A key that was never written reads as the field's default.
 */
public class UserField<T> {
    private static final Gson GSON = new Gson();

    private final String key;
    private final Type type;
    private final T defaultValue;

    UserField(String key, Type type, T defaultValue) {
        this.key = key;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    /**
     * Opens the store on every call instead of holding it, in single-process mode.
     */
    static MMKV store() {
        return MMKV.mmkvWithID("UserInfo", MMKV.SINGLE_PROCESS_MODE, "UserInfo");
    }

    public T get() {
        String json = store().decodeString(key, null);
        // For example, after clear, a field made with default 0 reads 0, not null.
        return json == null ? defaultValue : GSON.<T>fromJson(json, type);
    }

    public void set(T value) {
        if (value == null) {
            clear();
        } else {
            store().encode(key, GSON.toJson(value, type));
        }
    }

    public void clear() {
        store().removeValueForKey(key);
    }

    public T getValue() { return get(); }

    public void setValue(T value) { set(value); }

    public T value() { return get(); }

    public T read() { return get(); }

    public T load() { return get(); }

    public T getOrNull() { return get(); }

    public void put(T value) { set(value); }

    public void save(T value) { set(value); }

    /**
     * A null value gives "" instead of "null"; otherwise String.valueOf is used, so an int field
     * holding 5 gives "5".
     */
    public String getText() {
        T value = get();
        return value == null ? "" : String.valueOf(value);
    }

    public boolean getBoolean(boolean defaultValue) {
        T value = get();
        // Any value that is not a Boolean, including one stored in an Int field, yields the
        // caller's default.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public void putBoolean(boolean value) {
        set((T) Boolean.valueOf(value));
    }

    @Override
    public String toString() {
        return getText();
    }
}
