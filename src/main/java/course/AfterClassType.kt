package course

/**
 * The skus whose lessons have their own before- and after-class pages: painting (15) and zhouyi
 * (21), the sku ids under which the find tab shows their pages.
 */
enum class AfterClassType(val type: Int) {
    TYPE_PAINTING(15),
    TYPE_ZHOUYI(21);

    /** The sku id, as the before-class page reads it. */
    val value: Int get() = type
}
