/*
 * Shows the user's work split into tabs. onCreate asks MyWorkTabViewModel for the work types, and
 * each list it emits is turned into one MyHomeWorkFragment per type, with the type passed in the
 * fragment's arguments and its name used as the tab title.
 */
package com.zenvetia.calligraphy.ui.bbs.mywork

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.view.SimpleTabLayout
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.ActivityMyHomeworkBinding
import app.resources.StringResourceIds

/**
 *  description : 我的作业列表页
 */
class MyHomeWorkActivity : BaseActivity() {
    /**
     * The view model is scoped to this activity and built by ViewModelFactories.provideFactory, so
     * it outlives configuration changes.
     */
    private val viewModel by viewModels<MyWorkTabViewModel> { ViewModelFactories.provideFactory(this) }
    private var pagerAdapter: FragmentPagerAdapter? = null
    private lateinit var binding: ActivityMyHomeworkBinding
    override fun onToolbarBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityMyHomeworkBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.root);
        super.onCreate(savedInstanceState)
        setToolbarTitle(AppContextHolder.instance.getString(StringResourceIds.MyHomeWrokActivity_string_my_release))
        viewModel.requestWorkTypes()
        registerListener()
        StatisticsHelper.reportEvent("", "")
    }

    private fun registerListener() {
        // Each emitted work-type list builds a fresh adapter, so the count and titles match the
        // latest list. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page's
        // fragment.
        viewModel.getWorkTypes().observe(this, Observer { workTypeDataObject ->
            pagerAdapter = object : FragmentPagerAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            ) {
                override fun getCount(): Int = workTypeDataObject.size

                override fun getItem(position: Int): Fragment {
                    return MyHomeWorkFragment.newInstance().apply {
                        // The fragment reads its type back under
                        // MyWorkTypeDataObject.SERIALIZABLE_TAG. position stays within 0 until
                        // size, because getCount returns that size.
                        arguments = bundleOf(MyWorkTypeDataObject.SERIALIZABLE_TAG to workTypeDataObject[position])
                    }
                }

                override fun getPageTitle(position: Int): CharSequence {
                    val tabLayout = SimpleTabLayout(AppContextHolder.instance)
                    tabLayout.tabText.text = workTypeDataObject[position].name
                    return tabLayout.tabText.text.toString()
                }
            }
            binding.d.adapter = pagerAdapter
            binding.b.setupWithViewPager(binding.d)

            // Runs after the tabs are built from the adapter. Each tab's custom view gets a
            // wrap-content height, and the safe calls skip tabs that lack a custom view or layout
            // params.
            var i = 0
            val length: Int = binding.b.tabCount
            while (i < length) {
                binding.b.getTabAt(i)?.customView?.layoutParams?.height =
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                i++
            }
        })
    }
}
