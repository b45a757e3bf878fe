package com.zenvetia.course.ui.video.newVideo.promote

import listeners.OnDeletePromoteItemListener

/**
 * The video page that hosts the promoted-goods strip: told of a promote message from the room, and
 * asked to hide the strip once its last item is closed.
 */
interface PromoteListener : OnDeletePromoteItemListener {
    fun onPromoteMessage(msg: String?)

    override fun hidePromoteView()

    /** Drops the closed item from the promotion on show. */
    fun removePromoteBean(id: String) {}

    /** The strip was closed: hides it. */
    fun onPromoteClosed() = hidePromoteView()
}
