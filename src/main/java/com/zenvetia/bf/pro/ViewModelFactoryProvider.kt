/*
 * Supplies the activity's default ViewModel factory, read at each call rather than captured at
 * construction.
 */
package com.zenvetia.bf.pro

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
