/*
 * Forwards to ownerProducer on every call; the owner is not cached here.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
