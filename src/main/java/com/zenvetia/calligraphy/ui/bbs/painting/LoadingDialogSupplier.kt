/*
 * Supplies a loading dialog by calling CommonLoadingDialog.newInstance() each time it is invoked.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.fragment.app.DialogFragment
import com.zenvetia.calligraphy.base.CommonLoadingDialog

internal object LoadingDialogSupplier : () -> DialogFragment {
    override fun invoke(): DialogFragment = CommonLoadingDialog.newInstance()
}
