/*
 * Forces the lazy owner on first use and returns its ViewModelStore, where its ViewModels are
 * kept.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreSupplier(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
