/*
 * Returns the given extras producer's result if present; otherwise falls back to the host
 * activity's default creation extras.
 */
package com.zenvetia.dailystudy.learn.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FallbackActivityCreationExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke() =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
