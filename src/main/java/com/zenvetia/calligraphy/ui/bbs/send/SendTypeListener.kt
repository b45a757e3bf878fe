package com.zenvetia.calligraphy.ui.bbs.send

/**
 * Told which send type was tapped in the send dialog.
 */
interface SendTypeListener {
    fun onSendTypeClick(type: SendTypeBean)
}
