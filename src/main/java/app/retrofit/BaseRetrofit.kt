package app.retrofit

import retrofit2.Retrofit

/** A Retrofit holder whose base url can be changed, and put back to its own with initBaseUrl. */
interface BaseRetrofit {
    fun getRetrofit(): Retrofit

    /** A null url restores the holder's own domain. */
    fun setBaseUrl(url: String?)

    fun initBaseUrl() = setBaseUrl(null)

    fun <S> create(serviceClass: Class<S>): S = getRetrofit().create(serviceClass)

    fun <S> create5(serviceClass: Class<S>): S = create(serviceClass)
}
