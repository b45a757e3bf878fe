package app.network2

/** A service holder whose base url can be changed, and put back to its own with initBaseUrl. */
interface RetrofitHolder {
    /** A null url restores the holder's own domain. */
    fun setBaseUrl(url: String?)

    fun initBaseUrl() = setBaseUrl(null)
}
