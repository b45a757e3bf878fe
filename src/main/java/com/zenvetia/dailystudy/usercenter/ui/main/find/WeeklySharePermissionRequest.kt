package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.graphics.Bitmap
import yh.a_2
import java.lang.ref.WeakReference

class WeeklySharePermissionRequest(
    target: WeeklyShareDialog,
    private val bitmap: Bitmap,
) : a_2 {
    /**
     * Held weakly so a pending request never keeps the dialog alive; calls do nothing once it is
     * gone.
     */
    private val target: WeakReference<WeeklyShareDialog> = WeakReference(target)

    override fun proceed() {
        target.get()?.requestPermissions(weeklySharePermissions, 9)
    }

    override fun a() {
        target.get()?.saveImageWithPermission(bitmap)
    }

    override fun cancel() {
    }
}
