package com.zenvetia.core.utils

/**
 * Null-safe size checks on lists and other collections; null counts as empty.
 */
object CollectionUtils {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = !isEmpty(collection)

    @JvmStatic
    fun size(collection: Collection<*>?): Int = collection?.size ?: 0

    @JvmStatic
    fun sizeOf(collection: Collection<*>?): Int = size(collection)

    /** Same elements in the same order; two nulls are the same, a null and an empty list are not. */
    @JvmStatic
    fun isSameList(first: List<*>?, second: List<*>?): Boolean = first == second
}
