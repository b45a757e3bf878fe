/*
 * Null-tolerant comparison helpers plus the shared natural-order comparator, cast to the caller's
 * type.
 */
package app.comparison

@PublishedApi
internal object ComparableUtils {
    @JvmStatic
    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
        // The identity check makes two nulls equal; otherwise null sorts first, so
        // compareNullable(null, 5) is -1.
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        return (a as Comparable<Any>).compareTo(b)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
        return NaturalOrderComparator as Comparator<T>
    }
}
