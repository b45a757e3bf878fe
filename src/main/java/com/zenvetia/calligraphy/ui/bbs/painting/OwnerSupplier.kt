/*
 * Calls ownerProducer anew on each invoke and returns its owner without caching it.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
