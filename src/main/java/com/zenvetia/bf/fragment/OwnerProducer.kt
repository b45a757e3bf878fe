/*
 * Produces the view model store owner by casting the wrapped producer's result. A result that is
 * not an owner fails with an exception.
 */
package com.zenvetia.bf.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
