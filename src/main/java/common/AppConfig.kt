package common

/** The running application; the one holder is app.common.AppConfig. */
typealias AppConfig = app.common.AppConfig
