package com.zenvetia.core.rn

/** One event for the React Native pages: its name and its data (a JSON text). */
data class EventWrap(val eventName: String, val data: String?)
