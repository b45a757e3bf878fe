package cache

/**
 * The app's in-memory cache of objects by key (the choose-send-type dialog reads the blurred
 * screen picture under "back_pic_key"); a key that holds nothing gives null.
 */
class CacheFactory private constructor() {
    private val values = HashMap<String, Any?>()

    fun get(key: String): Any? = values[key]

    companion object {
        private val instance = CacheFactory()

        @JvmStatic
        fun getInstance(): CacheFactory = instance
    }
}
