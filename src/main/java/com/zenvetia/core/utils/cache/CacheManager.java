package com.zenvetia.core.utils.cache;

import store.DataStore;

/**
 * The in-process store of values handed between screens under the name the course screens use:
 * every call hands on to DataStore, so a value put through either name is read through the other.
 */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    private static DataStore store() {
        return DataStore.getInstance();
    }

    public void put(String key, Object value) {
        store().put(key, value);
    }

    public Object get(String key) {
        return store().get(key);
    }

    public <T> T get(String key, T defaultValue) {
        return store().get(key, defaultValue);
    }

    public Object getObject(String key) {
        return store().getObject(key);
    }

    public void putObject(String key, Object value) {
        store().putObject(key, value);
    }

    public void putString(String key, String value) {
        store().putString(key, value);
    }

    public void registerKey(String owner, String key) {
        store().registerKey(owner, key);
    }

    public void clear(String key) {
        store().clear(key);
    }

    public Object remove(String key) {
        return store().remove(key);
    }
}
