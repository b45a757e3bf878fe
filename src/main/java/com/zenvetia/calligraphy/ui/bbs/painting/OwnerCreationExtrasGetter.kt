/*
 * Resolves CreationExtras for a lazily resolved owner: the explicit producer first, then the
 * owner's default extras if it implements HasDefaultViewModelProviderFactory, else
 * CreationExtras.Empty.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * The elvis chain leaves the owner unresolved whenever a producer exists.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
