package store

/**
 * Values handed from one screen or component to another within the running process, by key.
 * Nothing is written to disk: they go with the process.
 */
class DataStore private constructor() {
    private val values = java.util.concurrent.ConcurrentHashMap<String, Any>()
    private val owned = java.util.concurrent.ConcurrentHashMap<String, MutableSet<String>>()

    /** Stores a value under a key; null removes the key. */
    fun put(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    operator fun get(key: String): Any? = values[key]

    fun getObject(key: String): Any? = values[key]

    fun putObject(key: String, value: Any?) = put(key, value)

    /** The value under key, or defaultValue when nothing (or a value of another type) is stored. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defaultValue: T): T {
        val value = values[key] ?: return defaultValue
        if (defaultValue != null && !(defaultValue as Any).javaClass.isInstance(value)) return defaultValue
        return value as T
    }

    fun putString(key: String, value: String?) = put(key, value)

    /** Removes the key, and the keys registered under it as their owner. */
    fun clear(key: String) {
        values.remove(key)
        owned.remove(key)?.forEach { values.remove(it) }
    }

    /** Ties a key to the screen that owns it, so that clearing the owner clears the key too. */
    fun registerKey(owner: String, key: String) {
        owned.getOrPut(owner) { java.util.concurrent.CopyOnWriteArraySet() }.add(key)
    }

    fun bind(owner: String, key: String) = registerKey(owner, key)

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
