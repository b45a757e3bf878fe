package http

/** The request builder under the name the video quiz and feedback view models import. */
typealias HttpHelper = HttpClient
