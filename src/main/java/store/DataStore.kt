package store

/**
 * Values handed from one screen or component to another within the running process, by key.
 * Nothing is written to disk: they go with the process.
 */
class DataStore private constructor() {
    private val values = java.util.concurrent.ConcurrentHashMap<String, Any>()

    /** Stores a value under a key; null removes the key. */
    fun put(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    operator fun get(key: String): Any? = values[key]

    fun getObject(key: String): Any? = values[key]

    /** The value under key, or defaultValue when nothing (or a value of another type) is stored. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defaultValue: T): T = (values[key] as? T) ?: defaultValue

    fun putString(key: String, value: String?) = put(key, value)

    fun clear(key: String) {
        values.remove(key)
    }

    fun remove(key: String): Any? = values.remove(key)

    companion object {
        private val store = DataStore()

        @JvmStatic
        fun getInstance(): DataStore = store

        @JvmStatic
        fun instance(): DataStore = store

        @JvmStatic
        val instance: DataStore
            @JvmName("instanceValue") get() = store
    }
}
