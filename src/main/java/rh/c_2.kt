package rh

import event.EventDispatcher

/** The app's event bus under the short names the bf video page calls it by: c() the bus, l(event) posts. */
object c_2 {
    @JvmStatic
    fun c(): c_2 = this

    fun l(event: Any) = EventDispatcher.getInstance().post(event)
}
