package app.userinfo

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in CacheStore under name: text as a string, anything else as CacheStore keeps
 * objects. A key never written reads as default.
 */
class PreferenceDelegate<T : Any>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        if (default is String) CacheStore.getString(name, default) as T
        else CacheStore.getObject(name, default.javaClass) ?: default

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (value is String) CacheStore.putString(name, value) else CacheStore.putObject(name, value)
    }
}
