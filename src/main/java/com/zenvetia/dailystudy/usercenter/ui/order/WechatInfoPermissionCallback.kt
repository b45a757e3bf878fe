package com.zenvetia.dailystudy.usercenter.ui.order

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import yh.a_2

internal class WechatInfoPermissionCallback(
    target: OrderDetailActivity,
    private val wechatInfo: Pair<String, String>,
) : a_2 {

    /**
     * Held weakly so the file-level pendingCallback does not keep the activity alive. If the
     * activity is gone, every action does nothing.
     */
    private val activityRef = WeakReference<OrderDetailActivity>(target)

    override fun a() {
        val activity = activityRef.get() ?: return
        activity.saveWechatInfo(wechatInfo)
    }

    override fun proceed() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(activity, getPermissions(), 1)
    }

    override fun cancel() {
        // Nothing
    }
}
