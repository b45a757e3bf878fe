/*
 * Carries a pending bitmap save for FreeAddTeacherDialog without holding the dialog strongly.
 * grant runs the save, and proceed asks again for the storage permissions under code 0. Both do
 * nothing once the dialog has been collected, and cancel does nothing at all.
 */
package com.zenvetia.dailystudy.learn.ui

import android.graphics.Bitmap
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class WeakPermissionCallback(
    target: FreeAddTeacherDialog,
    private val bitmap: Bitmap?
) : GrantableRequest {
    private val target = WeakReference(target)

    override fun grant() {
        val target = this.target.get() ?: return
        target.copyWechatIdAndOpen(bitmap)
    }

    override fun proceed() {
        val target = this.target.get() ?: return
        target.requestPermissions(saveBitmapPermissions(), 0)
    }

    override fun cancel() {}
}
