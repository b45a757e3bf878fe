/*
 * Returns the lazily resolved owner's ViewModelStore. The owner is first resolved when this is
 * invoked.
 */
package com.zenvetia.bf.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
