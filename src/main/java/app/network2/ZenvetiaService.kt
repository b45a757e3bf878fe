package app.network2

import com.google.gson.GsonBuilder
import com.zenvetia.core.net.NetConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's API on NetConfig's domain: the services of the parts are made here, and their answers
 * parsed by Gson into the envelope beans. The Retrofit follows NetConfig: a changed domain gets a
 * new one.
 */
object ZenvetiaService {
    private val client = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .build()

    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    private var current: Retrofit? = null

    @JvmStatic
    val retrofit: Retrofit
        @Synchronized get() {
            val baseUrl = NetConfig.getApiDomain()
            current?.takeIf { it.baseUrl().toString() == baseUrl }?.let { return it }
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .also { current = it }
        }

    @JvmStatic
    val instance: ZenvetiaService
        get() = this

    @JvmStatic
    fun <S> create(service: Class<S>): S = retrofit.create(service)
}
