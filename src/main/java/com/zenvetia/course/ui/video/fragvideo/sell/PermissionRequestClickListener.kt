/*
 * Lets a dialog button tap continue a pending permission request by calling proceed on the
 * PermissionRequest it holds.
 */
package com.zenvetia.course.ui.video.fragvideo.sell

import android.view.View
import permissions.dispatcher.PermissionRequest

/**
 * 获取权限点击监听类
 **/
internal class PermissionRequestClickListener(private val request: PermissionRequest) : View.OnClickListener {
    override fun onClick(v: View?) {
        request.proceed()
    }
}
