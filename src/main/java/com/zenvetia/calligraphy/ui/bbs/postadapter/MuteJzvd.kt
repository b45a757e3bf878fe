package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.zenvetia.calligraphy.utils.StatisticsHelper

class MuteJzvd: JzvdStd {
    var pageKey = ""
    var fullScreenOrientation = 0
    var normalScreenOrientation = 1

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onStatePlaying() {
        super.onStatePlaying()
        // The show statistic is recorded only after pageKey has been set to a non-empty value.
        if(!TextUtils.isEmpty(pageKey)) {
            StatisticsHelper.recordAction("shequlist_shipin_show", pageKey)
        }
    }

    override fun gotoFullscreen() {
        // Assigned before super.gotoFullscreen() so the value is in place when the superclass code
        // runs.
        Jzvd.FULLSCREEN_ORIENTATION = fullScreenOrientation
        super.gotoFullscreen()
    }

    override fun gotoNormalScreen() {
        // Assigned before super.gotoNormalScreen() for the same ordering reason.
        Jzvd.NORMAL_ORIENTATION = normalScreenOrientation
        super.gotoNormalScreen()
    }


}
