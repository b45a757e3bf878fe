/*
 * Supplies CreationExtras for an activity-scoped ViewModel, using extrasProducer when one is given
 * and the hosting activity's default extras otherwise.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factory = extrasProducer
        // requireActivity throws if the fragment is not attached.
        return factory?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
