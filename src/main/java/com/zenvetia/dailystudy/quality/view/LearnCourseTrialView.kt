/*
 * Shows a study-page list of trial courses and, in one app variant, video tabs, inside a
 * RecyclerView driven by LearnTrialViewAdapter. reqData fetches trials on IO through
 * getNewTrialCourse and optionally fetches video tabs. It turns the results into typed
 * CommonWrapBean rows and replaces the adapter's list, keeping any trailing ad row. showAdvertise
 * can add that ad row on its own, before or after a load. The record and no-data callbacks are
 * only stored here and passed to the adapter, which reads them when rows are bound.
 */
package com.zenvetia.dailystudy.quality.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zenvetia.appblogic.databinding.LearnNewTrilaViewBinding
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.bean.CommonWrapBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.advertise.ADView
import com.zenvetia.calligraphy.ui.bbs.bean.NewTrialCourseBean
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.dailystudy.gxvideo.GXVideoViewModel
import app.network2.ZenvetiaService as ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LearnCourseTrialView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LearnNewTrilaViewBinding =
        LearnNewTrilaViewBinding.inflate(context.getLayoutInflate(), this, true)

    private var adapter: LearnTrialViewAdapter = LearnTrialViewAdapter()

    /**
     * Passed to the adapter on every assignment; rows already bound keep the previous callback
     * until they are bound again.
     */
    var showRecordCB: ((NewTrialCourseBean) -> Unit)? = null
        set(value) {
            field = value
            adapter.setShowRecordCB(value)
        }
    var clickRecordCB: ((NewTrialCourseBean) -> Unit)? = null
        set(value) {
            field = value
            adapter.setClickRecordCB(value)
        }

    init {
        binding.rvTrials.adapter = adapter
    }

    /**
     * Any exception is caught and turned into a RespJavaBeanError, so callers get a RespBase back
     * instead of a throw; reqData treats a null or empty value as no trials.
     */
    suspend fun getNewTrialCourse(): RespBase<List<NewTrialCourseBean>> = withContext(Dispatchers.IO) {
        try {
            val resp =
                ServiceFactory.create(StudyTrialCourseApi::class.java).fetchStudyPageTrialCourses()
            resp
        } catch (e: Exception) {
            e.printStackTrace()
            RespJavaBeanError("网络获取失败", e)
        }
    }


    /**
     * limitRecommCourse caps the number of trials shown; with the default Int.MAX_VALUE nothing is
     * cut.
     */
    fun reqData(limitRecommCourse: Int = Int.MAX_VALUE, inAddress: Boolean = false) {
        CommonUtils.scope.launch {
            // item types as created in LearnTrialViewAdapter.onCreateViewHolder
            val list = mutableListOf<CommonWrapBean>()
            val trailList = getNewTrialCourse().value
            val videoTabs =
                if (AppConfig.isZhouyiApp()) {
                    GXVideoViewModel.reqVideoTabList().value
                } else {
                    null
                }

            val hasTrail = !trailList.isNullOrEmpty()
            val hasVideoTabs = !videoTabs.isNullOrEmpty()
            // With neither trials nor tabs, the list is just the no-data row (type 2); otherwise a
            // header row (type 1) comes first. Example: 5 trials with a limit of 3 give rows of
            // type 1 and 3, and the type 3 row holds the first 3 trials.
            if (!hasTrail && !hasVideoTabs) {
                list.add(CommonWrapBean(2, true))
            } else {
                list.add(CommonWrapBean(1, true))

                if (!trailList.isNullOrEmpty()) {
                    list.add(
                        CommonWrapBean(
                            3,
                            if (trailList.size > limitRecommCourse)
                                trailList.take(limitRecommCourse)
                            else trailList,
                            inAddress
                        )
                    )
                }
                if (hasVideoTabs) {
                    list.add(CommonWrapBean(4, videoTabs))
                }
            }

            // The list always has at least one row here, so index 0 is the no-data or header row,
            // and it is swapped for the address header (type 6).
            if (inAddress) {
                list.removeAt(0)
                list.add(0, CommonWrapBean(6, true))
            }

            // setList replaces every row, so an ad row already at the end (type 5) is carried over
            // and stays last.
            val advertisement = adapter.getLastItem()
            if (advertisement != null && advertisement.type == 5) {
                list.add(advertisement)
            }
            adapter.setList(list)
            adapter.notifyDataSetChanged()
        }

    }

    fun showAdvertise(callback: ((ADView) -> Unit)) {
        adapter.setAdCallback(callback)
        val lastItem = adapter.getLastItem()
        if (lastItem == null || lastItem.type != 5) {
            if (adapter.getItemCount() == 0) {
                adapter.addItem(CommonWrapBean(1, true))
            }
            adapter.addItem(CommonWrapBean(5, true))
        }

    }

    fun setCickNoDataRecord(click: () -> Unit) {
        adapter.setNoDataClick(click)
    }


}
