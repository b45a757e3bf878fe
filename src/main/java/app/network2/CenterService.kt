/*
 * Holds one Retrofit instance for the center domain, built from the common builder; setBaseUrl
 * rebuilds it, and null restores the configured domain.
 */
package app.network2

import app.config.ApiConfig
import app.retrofit.RetrofitFactory
import retrofit2.Retrofit

object CenterService : RetrofitHolder, RetrofitFactory {
    private var retrofit =
        RetrofitFactory.commonBuilder()
            .baseUrl(ApiConfig.centerDomain)
            .build()

    override fun getRetrofit(): Retrofit = retrofit

    override fun setBaseUrl(url: String?) {
        retrofit =
            RetrofitFactory.commonBuilder()
                .baseUrl(url ?: ApiConfig.centerDomain)
                .build()
    }

    /**
     * Resolves create explicitly to RetrofitFactory's default implementation.
     */
    override fun <S> create(serviceClass: Class<S>): S {
        return super<RetrofitFactory>.create(serviceClass)
    }
}
