/*
 * Bottom-sheet base that forces the sheet fully expanded every time its dialog appears. Once the
 * view exists, it registers a show listener that sets the behavior state and then requests a new
 * layout of the sheet's container.
 */
package com.zenvetia.calligraphy.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class BaseInputBottomDialog: BaseBottomDialog() {

    companion object {
        /**
         * Expects a BottomSheetDialog; any other dialog type makes the cast throw. Does nothing
         * when the design bottom-sheet view is not found.
         */
        private fun adjustSheetState(di: DialogInterface) {
            val dialog = di as BottomSheetDialog
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = dialog.behavior
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // lay out the sheet's container again after expanding
                bottomSheet.parent.parent.requestLayout()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after the view is created, when the dialog already exists; this replaces any
        // show listener set earlier on the dialog.
        dialog?.setOnShowListener { di ->
            adjustSheetState(di)
        }
    }
}
