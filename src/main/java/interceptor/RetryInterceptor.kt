package interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Retries a request that failed with an I/O error, up to maxRetries more times. OkHttp lets a
 * network interceptor proceed only once, so where the chain already holds a connection the error
 * is passed on unchanged.
 */
class RetryInterceptor(private val maxRetries: Int = 2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (chain.connection() != null || attempt++ >= maxRetries) throw e
            }
        }
    }
}
