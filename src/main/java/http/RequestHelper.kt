package http

/** The request builder under the name the appeal screen imports. */
typealias RequestHelper = HttpClient
