package router

/**
 * A page that the native side asks the router to open: its route path, its parameters and the
 * request code its result comes back under.
 */
class RouteRequest private constructor(val path: String, val params: Map<String, Any>, val requestCode: Int) {

    class RouteRequestBuilder {
        private var path = ""
        private var params: Map<String, Any> = emptyMap()
        private var requestCode = 0

        fun path(path: String) = apply { this.path = path }
        fun params(params: Map<String, Any>) = apply { this.params = params }
        fun requestCode(requestCode: Int) = apply { this.requestCode = requestCode }
        fun build() = RouteRequest(path, params, requestCode)
    }
}
