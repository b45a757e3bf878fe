/*
 * Gates recording in HomeworkRecordSoundDialog on the RECORD_AUDIO permission: it records at once
 * when the permission is granted, shows a rationale when the platform asks for one, otherwise
 * raises the system prompt, and starts recording from the result only when it comes back granted.
 */
package com.zenvetia.calligraphy.ui.bbs.sound

import android.Manifest
import permission.PermissionHelper

internal val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)

internal fun HomeworkRecordSoundDialog.requestRecordPermission() {
    val context = requireActivity()
    when {
        PermissionHelper.hasSelfPermissions(context, *permissions) -> {
            startRecording()
        }

        PermissionHelper.shouldShowRequestPermissionRationale(this, *permissions) -> {
            onShowRationale(RecordPermissionRequest(this))
        }

        else -> {
            // Request code 3 must match the code checked in onPermissionsResult and the one
            // RecordPermissionRequest.proceed uses.
            requestPermissions(permissions, 3)
        }
    }
}

internal fun HomeworkRecordSoundDialog.onPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        3 -> {
            when {
                // A denial, or any other request code, leaves the dialog without recording.
                PermissionHelper.verifyPermissions(*grantResults) -> {
                    startRecording()
                }
            }
        }
    }
}
