package com.zenvetia.core.utils.cache;

import store.DataStore;

/**
 * The in-process store of values handed between screens under the name the course screens use: it
 * is DataStore itself, so a value put through either name is read through the other.
 */
public final class CacheManager {
    private CacheManager() {
    }

    public static DataStore getInstance() {
        return DataStore.getInstance();
    }
}
