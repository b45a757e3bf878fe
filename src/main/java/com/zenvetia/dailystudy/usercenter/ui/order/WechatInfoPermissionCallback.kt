/*
 * Lets a stored storage-permission request either finish the WeChat info save or ask the system
 * again, for an OrderDetailActivity that it holds only weakly.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class WechatInfoPermissionCallback(
    target: OrderDetailActivity,
    private val wechatInfo: Pair<String, String>,
) : GrantableRequest {

    /**
     * If the activity has already been collected, grant and proceed do nothing.
     */
    private val activityRef = WeakReference<OrderDetailActivity>(target)

    override fun grant() {
        val activity = activityRef.get() ?: return
        activity.saveWechatInfo(wechatInfo)
    }

    override fun proceed() {
        val activity = activityRef.get() ?: return
        // Uses code 1, the same code that onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(activity, getPermissions(), 1)
    }

    override fun cancel() {
        // Nothing
    }
}
