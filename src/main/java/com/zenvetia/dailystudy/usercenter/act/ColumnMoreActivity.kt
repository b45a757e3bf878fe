/*
 * Shows the study columns in a two-column grid, or an empty layout when the request fails or
 * returns nothing. onCreate inflates the binding, builds the grid and adapter, then launches a
 * coroutine that fetches the list off the main thread and hands it to the adapter.
 */
package com.zenvetia.dailystudy.usercenter.act

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvetia.appblogic.databinding.ActivityColumnMoreBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.column.bean.RecommendColumnBean
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HomeRecommendService
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import app.network2.ZenvetiaService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ColumnMoreActivity : BaseActivity() {

    private lateinit var binding: ActivityColumnMoreBinding

    private lateinit var adapter: ColumnMoreAdapter

    /**
     * Runs in lifecycleScope, so the request is cancelled with the activity; an error response and
     * an empty list both end in the empty layout.
     */
    private fun initViewModel() {
        lifecycleScope.launch {
            val res = reqColumnList()
            if (res.isSuccessDataNotEmpty()) {
                adapter.submitList(res.value)
            } else {
                binding.rvColumn.visibility = View.GONE
                binding.layoutEmpty.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs on the IO dispatcher and turns any exception into a RespDataJavaBeanError, so the
     * caller always gets a response object instead of a throw.
     */
    private suspend fun reqColumnList(): RespDataJavaBean<List<RecommendColumnBean>> = withContext(Dispatchers.IO) {
        try {
            val param = JSONObject()
            param.put("size", -1)
            ZenvetiaService.create(HomeRecommendService::class.java).getColumnList(
                param
            )
        } catch (e: Exception) {
            e.printStackTrace()
            RespDataJavaBeanError("网络请求异常", e)
        }
    }


    private fun initView() {
        binding.rvColumn.layoutManager = GridLayoutManager(this, 2)
        adapter = ColumnMoreAdapter()
        binding.rvColumn.adapter = adapter
        // The spacing is 15 sp converted to pixels, applied across the grid's 2 columns.
        binding.rvColumn.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                (15 * DisplayUtils.getOneSpPx()).toInt()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityColumnMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setToolbarTitle("学习专栏")
        // initView must run before initViewModel, because the coroutine reads the lateinit adapter
        // and rvColumn.
        initView()
        initViewModel()
        StatisticsHelper.recordAction("1000", "701")
    }
}
