/*
 * Read and write contract for a delegated property whose value is non-null.
 */
package delegate

import kotlin.reflect.KProperty

interface ReadWriteProperty<T, V : Any> {
    fun setValue(thisRef: T, property: KProperty<*>, value: V)
    fun getValue(thisRef: T, property: KProperty<*>): V
}
