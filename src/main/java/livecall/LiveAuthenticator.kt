package livecall

/** The one live-room presenter contract is app.livecall.LiveAuthenticator. */
typealias LiveAuthenticator = app.livecall.LiveAuthenticator
