/*
 * Holds the Retrofit instance for NetConfig's exam server and rebuilds it from the shared builder
 * on setBaseUrl.
 */
package app.retrofit

import app.network.RetrofitProvider
import com.zenvetia.core.net.NetConfig
import retrofit2.Retrofit

object ExamRetrofit : RetrofitProvider, BaseRetrofit {
    /**
     * The slash is appended for Retrofit's trailing-slash rule. A URL passed to setBaseUrl is not
     * changed, so it must already end in "/".
     */
    private var retrofit: Retrofit = RetrofitProvider.newBuilder()
        .baseUrl(NetConfig.getExamServer() + "/")
        .build()

    override fun getRetrofit(): Retrofit = retrofit

    override fun setBaseUrl(url: String?) {
        retrofit = RetrofitProvider.newBuilder()
            .baseUrl(url ?: (NetConfig.getExamServer() + "/"))
            .build()
    }

}
