/*
 * Shows a course-materials screen built from two intent extras, a course data bean and an extra
 * string. It puts a shortened package name in the title and hosts one CourseDataListFragment,
 * which gets both extras unchanged. Each onCreate also records a page-show statistics event.
 */
package com.zenvetia.im

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.appblogic.databinding.ActivityCourseDataListBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.bean.CourseDataBean
import com.zenvetia.calligraphy.utils.StatisticsHelper

/**
 * desc   : 课程资料列表
 */
@Route(path = "/app/CourseDataListActivity")
class CourseDataListActivity : BaseActivity() {

    private lateinit var binding: ActivityCourseDataListBinding

    /**
     * Read lazily on first use. It is null when the intent lacks a parcelable under "bundleData".
     */
    private val courseData by lazy {
        intent?.getParcelableExtra<CourseDataBean>("bundleData")
    }

    private val extraText by lazy {
        intent?.getStringExtra("bundleDataExt")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding has to be assigned here, because loadFragment reads binding.fragmentContainer
        // for the container id.
        binding = ActivityCourseDataListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // Long package names are cut to 10 characters plus an ellipsis
        courseData?.productPackageName?.let { packageName ->
            if (packageName.length > 10) {
                // For a 14-character name, this keeps the first 10 characters and adds "…", giving
                // an 11-character title.
                val subStr = packageName.substring(0, 10)
                setTitleText("$subStr…")
            } else {
                setTitleText(packageName)
            }
        }

        loadFragment()
        StatisticsHelper.recordAction(
            "ziliao_page_show",
            "ziliao_page"
        )
    }

    private fun loadFragment() {
        // replace swaps out any fragment already in the container, so a recreated activity doesn't
        // stack a second copy. commitAllowingStateLoss lets the commit go through even after the
        // state has been saved.
        supportFragmentManager
            .beginTransaction()
            .replace(
                binding.fragmentContainer.id,
                CourseDataListFragment.newInstance(courseData, extraText)
            )
            .commitAllowingStateLoss()
    }

    companion object
}
