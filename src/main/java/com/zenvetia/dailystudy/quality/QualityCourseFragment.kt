/*
 * Shows quality course SKU configs as pages in a view pager with a tab strip on a home tab. When
 * the view is created, the fragment attaches the pager adapter, asks the view model to load
 * configs and observes the resulting list. Each non-null list sets the tab bar's visibility, goes
 * to the adapter and rebinds the tabs. Picking a tab writes that config to the cache store.
 */
package com.zenvetia.dailystudy.quality

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import viewbinding.FragmentBindingDelegate
import app.common.SpKeys
import app.customtab.listener.QualitySkuListener
import app.customtab.listener.QualityTabBinder
import app.res.LayoutIds
import app.userinfo.CacheStore
import com.zenvetia.appblogic.databinding.QualityCourseFragmentBinding
import com.zenvetia.calligraphy.customtab.QualitySkuConfigEntity
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseViewModel
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.HomeTabFragment

class QualityCourseFragment :
    HomeTabFragment(LayoutIds.quality_course_fragment) {

    private val mViewBinding: QualityCourseFragmentBinding by FragmentBindingDelegate(
        QualityCourseFragmentBinding::class.java,
        this
    )

    private var adapter: QualitySkuVpAdapter? = null

    // Shared with the hosting activity
    val viewModel: QualityCourseViewModel by lazy {
        ViewModelProvider(requireActivity()).get(QualityCourseViewModel::class.java)
    }

    private val advertiseViewModel by viewModels<AdvertiseViewModel>()

    companion object {
        fun createFragment(): QualityCourseFragment {
            return QualityCourseFragment()
        }
    }

    private fun setupViews() {

        adapter = QualitySkuVpAdapter(childFragmentManager)

        mViewBinding.viewPager.adapter = adapter

        // Keeps up to three pages on each side of the current one alive, so swiping between nearby
        // SKUs does not recreate their fragments.
        mViewBinding.viewPager.offscreenPageLimit = 3

        // Runs on every view creation, so returning to this tab reloads configs; the observer is
        // tied to the view lifecycle and is dropped with the view.
        viewModel.loadSkuConfig()
        viewModel.getSkuConfigLiveData().observe(viewLifecycleOwner, Observer {

            // Null emissions are ignored, leaving the tabs already shown in place.
            it?.let {
                updateSkuTabs(it)
            }

        })
    }

    private fun updateSkuTabs(list: List<QualitySkuConfigEntity>) {
        // A single SKU needs no tab bar
        if (list.size <= 1) {
            mViewBinding.tabLayout.visibility = View.GONE
        } else {
            mViewBinding.tabLayout.visibility = View.VISIBLE
        }

        // An empty list also reaches this point with the tab bar hidden, so the pager simply shows
        // no pages.
        this.adapter?.submitList(list)

        QualityTabBinder.bind(requireContext(), mViewBinding.tabLayout, mViewBinding.viewPager, list, object : QualitySkuListener {
            override fun onSkuConfigSelected(tag: QualitySkuConfigEntity) {
                // Saves the selected config under LEARN_LABEL_SKU so it can be read back from the
                // cache later.
                CacheStore.putObject(
                    SpKeys.LEARN_LABEL_SKU,
                    tag
                )
            }
        })
    }

    fun hidenTitle() {
        // Waits until the fragment is resumed, so a call made before the view exists does not
        // touch the binding too early.
        lifecycleScope.launchWhenResumed {
            mViewBinding.titleName.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, not just the first display.
        StatisticsHelper.recordPage("course_center_page", "course_center_page")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
