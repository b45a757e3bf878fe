package com.zenvetia.calligraphy.user

/** The outcome of a WeChat payment, as WXPayEntryActivity posts it to the paying screens. */
class PayResult {
    var result: Boolean = false
}
