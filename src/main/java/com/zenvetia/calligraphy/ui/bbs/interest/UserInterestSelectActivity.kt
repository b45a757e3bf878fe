/*
 * Shows a three-column grid of selectable interests. The grid is filled from a bean passed in the
 * launch intent or, when that bean is absent or has no items, from data loaded by the view model.
 * The adapter's selection callback enables the confirm button only while at least one item is
 * selected. Confirm submits the selected ids through the view model, and a true submit result sets
 * RESULT_OK and closes the screen. Skip stores a flag and closes without setting a result.
 */
package com.zenvetia.calligraphy.ui.bbs.interest

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.userinfo.CacheStore as LocalSettings
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.calligraphy.utils.ScreenUtils2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.ActivityUserInterestSelectBinding

class UserInterestSelectActivity : BaseActivity() {

    lateinit var binding: ActivityUserInterestSelectBinding
    private val viewModel: UserInterestViewModel by viewModels()
    /**
     * Read lazily from the parcelable that createIntent stores under "bundleData". It is null when
     * the activity is started without that extra or with a null bean.
     */
    private val bean: UserInterestBean? by lazy {
        intent?.extras?.getParcelable("bundleData")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityUserInterestSelectBinding.inflate(getLayoutInflate())
        setContentView(binding.root)
        initView()
        StatisticsHelper.recordAction("homepage_xingqu_page_show", "homepage")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        val adapter = UserInterestSelectAdapter()
        binding.interestList.adapter = adapter
        // Spacing values are dp multiplied by oneDpPx and truncated to pixels. For example, at 3.0
        // px per dp, 19 becomes 57 px and 30 becomes 90 px.
        binding.interestList.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                (19f * (ScreenUtils2.oneDpPx)).toInt(),
                false,
                (30f * ScreenUtils2.oneDpPx).toInt()
            )
        )

        // Registered before any setList call, because setList invokes this listener. That way the
        // button's first state already reflects any items that arrive preselected.
        adapter.setSelectionListener {
            binding.confirmButton.isEnabled = it.size > 0
        }

        // Without preloaded interests passed in, fetch them from the view model
        if (bean == null || bean!!.skuList.isNullOrEmpty()) {
            // The grid is filled only when the list is non-empty, so a null or empty result leaves
            // it blank.
            viewModel.interestData.observe(this) {
                val list = it?.skuList
                if (list != null && list.isNotEmpty()) {
                    adapter.setList(list)
                    adapter.notifyDataSetChanged()
                }
            }
            // Called after the observer is attached so the loaded data has a receiver.
            viewModel.loadInterests()
        } else {
            adapter.setList(bean!!.skuList)
            adapter.notifyDataSetChanged()
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.skipButton.setOnClickListener {
            StatisticsHelper.recordAction("homepage_xingqu_tiaoguo_click", "homepage")
            // The skip flag is stored as true in LocalSettings, and no result is set before
            // finishing.
            LocalSettings.putBoolean("userSkipInterect", true)
            finish()
        }

        binding.confirmButton.setOnClickListener {
            AndroidUtils.AndroidUtilsHelper.hideSoftInput(it)
            StatisticsHelper.recordAction("homepage_xingqu_xuanhao_click", "homepage")
            // Sends the set of distinct skuIds whose status is 1 at the moment of the click.
            viewModel.submitInterests(adapter.getSelectedIds())
        }
        // Observed in both branches. Only true closes the screen, while false or null keep the
        // user here to retry.
        viewModel.submitResult.observe(this) {
            if (it == true) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        /**
         * The bundle is always attached, even when bean is null, so a default call leads the
         * activity to load interests through the view model.
         */
        fun createIntent(context: Context, bean: UserInterestBean? = null): Intent {
            return Intent(context, UserInterestSelectActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putParcelable("bundleData", bean)
                }
                putExtras(bundle)
            }
        }
    }
}
