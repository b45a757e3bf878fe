package common

/** The app's statistics reports under the package the clock-in share dialog imports them from. */
typealias StatisticsHelper = app.common.StatisticsHelper
