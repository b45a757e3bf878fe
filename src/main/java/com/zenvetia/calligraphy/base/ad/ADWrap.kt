/*
 * Pairs an ad dialog with its show limit, where 0 means unlimited, and its count of showings.
 */
package com.zenvetia.calligraphy.base.ad

import androidx.fragment.app.DialogFragment

data class ADWrap(
    val ad: DialogFragment,

    /**
     * 展示次数上限
     * (0-invalid, int-times)
     */
    val showCountLimit: Int,

    var curShowCount: Int = 0
)
