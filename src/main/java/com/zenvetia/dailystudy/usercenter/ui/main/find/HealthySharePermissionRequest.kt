package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.graphics.Bitmap
import yh.a_2
import java.lang.ref.WeakReference

class HealthySharePermissionRequest(
    target: HealthyShareDialog,
    private val bitmap: Bitmap,
) : a_2 {
    private val target: WeakReference<HealthyShareDialog> = WeakReference(target)

    override fun proceed() {
        // Passes request code 1, while the weekly request uses 9.
        target.get()?.requestPermissions(healthySharePermissions, 1)
    }

    override fun a() {
        target.get()?.saveBitmap(bitmap)
    }

    override fun cancel() {
    }
}
