/*
 * Bottom-sheet dialog base that applies a shared sheet theme when the fragment is created, so
 * every subclass gets the same look.
 */
package com.zenvetia.calligraphy.base

import android.os.Bundle
import app.res.common.StyleRes2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomDialog: BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, which happens after onCreate, so this
        // is the point where it takes effect.
        setStyle(STYLE_NORMAL, StyleRes2.BottomSheetFragmentTheme)
    }
}
