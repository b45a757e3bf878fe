/*
 * Resolves CreationExtras in the same order as OwnerCreationExtrasGetter: an explicit producer,
 * then the owner's default extras, then CreationExtras.Empty.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factory = extrasProducer
        // Returning early keeps ownerDelegate from being forced when a producer exists.
        if (factory != null) return factory()
        val owner = ownerDelegate.value
        // An owner without a default factory yields CreationExtras.Empty.
        return owner.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
