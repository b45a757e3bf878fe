package com.zenvetia.core.rn

import bridge.RnBridge

/** The React Native module's side of RnBridge: sends one event to the React Native pages. */
object RNEventSender {
    @JvmStatic
    fun send(eventWrap: EventWrap) = RnBridge.sendEvent(event = eventWrap)
}
