package com.zenvetia.calligraphy.base

/** What a DialogClosedFragment tells its host when the user submits it. */
interface DialogCallback {
    fun submitDialog()
}
