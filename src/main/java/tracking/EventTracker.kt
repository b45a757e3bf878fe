package tracking

/** Action reports; the one reporter is app.common.StatisticsHelper. */
typealias EventTracker = app.common.StatisticsHelper
