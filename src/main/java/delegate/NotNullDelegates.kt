/*
 * Supplies a delegate for non-null properties set after construction. Reading the property before
 * any write throws.
 */
package delegate

import kotlin.reflect.KProperty

object NotNullDelegates {
    fun <T : Any> notNull(): ReadWriteProperty<Any?, T> = NotNullVar()
}

private class NotNullVar<T : Any> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    /**
     * The only check is on read, so a first setValue can happen at any time. Any later write
     * replaces the value.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
}
