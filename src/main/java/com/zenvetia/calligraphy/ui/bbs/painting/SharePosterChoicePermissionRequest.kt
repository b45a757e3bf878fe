/*
 * Keeps the chosen poster position while PaintingSharePosterChoiceDialog prompts for storage;
 * proceed re-asks with code 7 and grant calls requestPermission(position).
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

/**
 * Rationale request for poster saving storage permission.
 */
internal class SharePosterChoicePermissionRequest(
    dialog: PaintingSharePosterChoiceDialog,
    private val position: Int
) : GrantableRequest {

    /**
     * Weak, so a dismissed dialog can be collected; proceed and grant then do nothing.
     */
    private val dialogRef = WeakReference(dialog)

    override fun proceed() {
        val dialog = dialogRef.get() ?: return
        dialog.requestPermissions(sharePosterChoiceStoragePermissions, REQUEST_SAVE_CHOICE_POSTER_PERMISSION)
    }

    override fun cancel() = Unit

    override fun grant() {
        val dialog = dialogRef.get() ?: return
        dialog.requestPermission(position)
    }
}
