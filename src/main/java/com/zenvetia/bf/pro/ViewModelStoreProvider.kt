/*
 * Supplies the activity's ViewModelStore, read from the activity on each call rather than stored
 * up front.
 */
package com.zenvetia.bf.pro

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
