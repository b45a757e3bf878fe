/*
 * Gives the host activity's ViewModelStore, so ViewModels fetched through it are shared
 * activity-wide.
 */
package com.zenvetia.dailystudy.learn.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
