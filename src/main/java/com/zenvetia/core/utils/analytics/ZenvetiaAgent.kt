package com.zenvetia.core.utils.analytics

import android.content.Context
import com.zenvetia.core.utils.TrackUtils

/** The exam screens' event reporting: an event by name, recorded through TrackUtils. */
object ZenvetiaAgent {
    @JvmStatic
    fun trackEvent(context: Context?, event: String?) = TrackUtils.trackEvent(event, null)
}
