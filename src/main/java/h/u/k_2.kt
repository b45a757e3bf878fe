package h.u

/** The goods detail's cover: the first of its main pictures, or "" when it has none. */
object k_2 {
    @JvmStatic
    fun z(urls: List<String>?): String = urls?.firstOrNull() ?: ""
}
