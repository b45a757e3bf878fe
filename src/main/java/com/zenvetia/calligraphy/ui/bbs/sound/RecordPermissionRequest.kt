/*
 * On proceed, re-raises the code-3 record prompt through a weak dialog reference, which skips the
 * prompt once the dialog is collected; cancel does nothing.
 */
package com.zenvetia.calligraphy.ui.bbs.sound

import permission.PermissionRationale
import java.lang.ref.WeakReference

internal class RecordPermissionRequest(target: HomeworkRecordSoundDialog) : PermissionRationale {
    private val targetRef = WeakReference(target)
    override fun proceed() {
        targetRef.get()?.requestPermissions(permissions, 3)
            ?: return
    }

    override fun cancel() {
    }
}
