package app.retrofit

import app.network.RetrofitProvider
import retrofit2.Retrofit

/**
 * A service holder's Retrofit, built on the client and converters that RetrofitProvider
 * configures, and the services made from it.
 */
interface RetrofitFactory : RetrofitProvider {
    fun <S> create(serviceClass: Class<S>): S = createService(serviceClass)

    companion object {
        /** A new builder on the shared client and Gson; the caller sets the base url. */
        fun commonBuilder(): Retrofit.Builder = RetrofitProvider.newBuilder()
    }
}
