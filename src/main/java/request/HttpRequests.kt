package request

/** The bf pages' name for HttpRequest. */
typealias HttpRequests = HttpRequest
