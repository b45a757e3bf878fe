package com.zenvetia.core.utils

import store.DataStore

/** The in-process store the course screens hand values through (DataStore, as cache.CacheManager). */
class GlobalCallbackStore private constructor() {
    object CacheManager {
        @JvmStatic
        fun getInstance(): DataStore = DataStore.getInstance()
    }
}
