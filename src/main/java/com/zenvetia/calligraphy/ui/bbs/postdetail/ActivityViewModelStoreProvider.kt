/*
 * Hands out the activity's ViewModelStore on each call, scoping ViewModels created through it to
 * that activity.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
