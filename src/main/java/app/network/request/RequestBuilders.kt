/*
 * Named companion of factory functions; newRequest and create both return a new
 * MultipartRequestBuilder.
 */
package app.network.request

class RequestBuilders {
    companion object builders {
        fun newJsonBuilder() = MultipartRequestBuilder()
        fun newTextBuilder() = TextRequestBuilder()
        fun newRequest() = newJsonBuilder()
        fun create() = newJsonBuilder()
    }
}
