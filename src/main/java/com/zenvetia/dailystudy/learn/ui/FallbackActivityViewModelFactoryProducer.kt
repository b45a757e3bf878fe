/*
 * Hands a fragment its host activity's default ViewModel factory; requireActivity throws if the
 * fragment is detached.
 */
package com.zenvetia.dailystudy.learn.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FallbackActivityViewModelFactoryProducer(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
