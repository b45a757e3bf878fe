/*
 * Fragment that shows one TrialAddWxType page, filling the name, description and image from the
 * Parcelable stored under "bundleData" once the view exists.
 */
package com.zenvetia.bf.trial

import android.os.Bundle
import android.view.View
import com.zenvetia.bf.databinding.BfItemTrialAddwxBinding
import com.zenvetia.core.ui.base.BaseFragment
import app.resources2.Layout2
import viewbinding.FragmentBindingDelegate

class TrialAddWxFragment : BaseFragment(Layout2.bf_item_trial_addwx) {

    private val binding by FragmentBindingDelegate(BfItemTrialAddwxBinding::class.java, this)

    /**
     * Null when arguments or the "bundleData" entry are absent, in which case initView leaves the
     * layout's own content.
     */
    private val trialType by lazy { (arguments?.getParcelable("bundleData") as TrialAddWxType?) }


    private fun initView() {
        trialType?.let {
            binding.tvName.text = it.showName
            binding.tvDesc.text = it.desc
            binding.ivImage.setImageResource(it.resId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // make sure the binding is created before the views are filled
        binding
        initView()
    }

    companion object
}
