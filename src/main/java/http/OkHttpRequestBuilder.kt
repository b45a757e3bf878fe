package http

/** The app's request builder (HttpClient) as the protocol screens hold it. */
interface OkHttpRequestBuilder {
    fun url(url: String): OkHttpRequestBuilder

    fun addParam(key: String, value: Any?): OkHttpRequestBuilder

    fun addIntParam(key: String, value: Int): OkHttpRequestBuilder

    fun addHeader(key: String, value: Any?): OkHttpRequestBuilder

    fun tag(tag: Any?): OkHttpRequestBuilder

    fun build(): HttpClient.HttpCall
}
