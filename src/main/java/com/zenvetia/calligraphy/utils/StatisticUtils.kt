package com.zenvetia.calligraphy.utils

/** Recording an action under the name the clock-in share dialog calls it by. */
typealias StatisticUtils = EventTracker
