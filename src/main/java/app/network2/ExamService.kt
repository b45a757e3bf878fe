/*
 * Holds the exam Retrofit instance; a slash is appended to the default because Retrofit rejects a
 * base URL whose path lacks a trailing one. setBaseUrl rebuilds it, and null restores that
 * default.
 */
package app.network2

import app.config.ApiConfig
import app.retrofit.RetrofitFactory
import retrofit2.Retrofit

object ExamService : RetrofitHolder, RetrofitFactory {
    private var retrofit =
        RetrofitFactory.commonBuilder()
            .baseUrl(ApiConfig.examServer + "/")
            .build()

    override fun getRetrofit(): Retrofit = retrofit

    override fun setBaseUrl(url: String?) {
        retrofit =
            RetrofitFactory.commonBuilder()
                .baseUrl(url ?: (ApiConfig.examServer + "/"))
                .build()
    }
}
