package com.zenvetia.bf.utils

/**
 * The places left of the deposit on sale in the free live room, as last announced; reset when the
 * room stops selling (its goods go away or the page goes full screen).
 */
object QuotaUtils {
    var remaining: Int? = null

    fun reset() {
        remaining = null
    }
}
