/*
 * Callback pair for a download dialog's confirm and cancel actions; onConfirm receives the dialog
 * itself.
 */
package com.zenvetia.dailystudy

import androidx.fragment.app.DialogFragment

interface DownloadDialogListener {
    fun onConfirm(dialog: DialogFragment)
    fun onCancel()
}
