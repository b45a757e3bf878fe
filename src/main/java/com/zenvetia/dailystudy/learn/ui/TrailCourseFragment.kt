package com.zenvetia.dailystudy.learn.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.common.JsonUtils
import app.common.ToastUtils
import app.res.LayoutIds
import app.resources2.StringIds
import app.userinfo.CacheStore
import com.google.gson.reflect.TypeToken
import com.zenvetia.appblogic.R
import com.zenvetia.calligraphy.customtab.MagicIndicator
import com.zenvetia.calligraphy.customtab.QualitySkuConfigEntity
import com.zenvetia.core.ui.base.BaseFragment
import customtab.TabIndicatorBinder

/**
 * The study tab's trial course page: one LearnTagFragment per course SKU of the cached quality
 * SKU settings, under a tab strip.
 */
class TrailCourseFragment : BaseFragment(LayoutIds.learn_trail_fragment) {

    private var skuConfigs: List<QualitySkuConfigEntity> = emptyList()

    /** The SKU tab asked for before the pager existed, applied once it does. */
    private var selectedIndex = -1

    private var viewPager: ViewPager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        skuConfigs = JsonUtils.fromJson(
            CacheStore.getString("qualitySkuConfig", ""),
            object : TypeToken<List<QualitySkuConfigEntity>>() {}
        ) ?: emptyList()
        val pager = view.findViewById<ViewPager>(R.id.trail_view_pager)
        val indicator = view.findViewById<MagicIndicator>(R.id.trail_tab)
        pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = skuConfigs.size
            override fun getItem(position: Int): Fragment = LearnTagFragment.newInstance(skuConfigs[position])
        }
        // A single SKU needs no tab strip.
        indicator.visibility = if (skuConfigs.size > 1) View.VISIBLE else View.GONE
        TabIndicatorBinder.bindTabs(requireContext(), indicator, pager,
            skuConfigs.mapIndexed { index, sku -> Pair(sku.name ?: "", index) })
        viewPager = pager
        if (selectedIndex >= 0) saveSelectedClass(selectedIndex)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewPager = null
    }

    /** Opens the SKU tab at index; an index past the tabs is ignored. */
    fun saveSelectedClass(index: Int) {
        selectedIndex = index
        val pager = viewPager ?: return
        if (index < skuConfigs.size) pager.currentItem = index
    }

    fun showStorageTip() {
        ToastUtils.show(requireContext(), getString(StringIds.bf_storage_tips_titls))
    }

    companion object {
        fun newInstance() = TrailCourseFragment()
    }
}
