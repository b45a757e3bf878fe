/*
 * Adapter for the study-page list, where each CommonWrapBean's type picks its row: 1 header, 2 no
 * data, 3 trial courses, 4 video tabs, 5 ad, 6 address header. Callbacks are stored through
 * setters and attached to holders on each bind. The exception is the ad callback, which runs once
 * when an ad holder is created. The ad row removes itself when its view reports it hidden, which
 * relies on the ad being the last row.
 */
package com.zenvetia.dailystudy.quality.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerViewAdapter
import com.zenvetia.calligraphy.base.bean.CommonWrapBean
import com.zenvetia.calligraphy.ui.bbs.advertise.ADView
import com.zenvetia.calligraphy.ui.bbs.bean.NewTrialCourseBean
import com.zenvetia.dailystudy.gxvideo.bean.GXVideoTabBean
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.quality.adapter.QualityNewTrailCourseHolder
import com.zenvetia.dailystudy.quality.view.holder.ADHolder
import com.zenvetia.dailystudy.quality.view.holder.AddressHeaderHolder
import com.zenvetia.dailystudy.quality.view.holder.BFHeaderTitleHolder
import com.zenvetia.dailystudy.quality.view.holder.LearnGXVideoHolder
import com.zenvetia.dailystudy.quality.view.holder.NoDataHolder
import com.alibaba.android.arouter.launcher.ARouter

class LearnTrialViewAdapter : BaseNoHeadRecyclerViewAdapter<CommonWrapBean>() {


    private var showRecordCB: ((NewTrialCourseBean) -> Unit)? = null
    private var clickRecordCB: ((NewTrialCourseBean) -> Unit)? = null
    private var noDataClickCB:(()->Unit)? = null
    private var adCallback: ((ADView) -> Unit)? = null

    fun setShowRecordCB(b: ((NewTrialCourseBean) -> Unit)?) {
        this.showRecordCB = b
    }

    fun setClickRecordCB(b: ((NewTrialCourseBean) -> Unit)?) {
        this.clickRecordCB = b
    }

    fun setNoDataClick(b:(()->Unit)?){
        this.noDataClickCB = b
    }

    /**
     * itemCount - 1 is -1 on an empty adapter, and getOrNull then returns null instead of
     * throwing.
     */
    fun getLastItem():CommonWrapBean?{
        return originList.getOrNull(itemCount - 1)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onCreateViewHolder(
        p: ViewGroup,
        type: Int
    ): RecyclerView.ViewHolder {
        // Unknown types fall back to the header holder.
        return when (type) {
            1 -> BFHeaderTitleHolder.create(p)
            2 -> NoDataHolder.create(p)
            3 -> QualityNewTrailCourseHolder(p)
            4 -> LearnGXVideoHolder.Companion.create(p)
            6 -> AddressHeaderHolder.create(p)
            5 -> {
                // adCallback must be set before this holder is created, and showAdvertise sets it
                // before adding the ad row.
                ADHolder.create(p).also { holder ->
                    adCallback?.invoke(holder.binding.recAdView)
                    // drop the trailing ad item when the ad is hidden
                    holder.binding.recAdView.setActionVisible { isShow, adView ->
                        if (!isShow) {
                            // Removes the last position, assuming the ad row is last, as reqData
                            // and showAdvertise keep it.
                            val index = itemCount - 1
                            removeItem(index)
                            notifyItemRemoved(index)
                        }
                    }
                }
            }
            else -> BFHeaderTitleHolder.create(p)
        }
    }

    /**
     * Opens the course page, then records the click statistic when no noDataClickCB is set, or
     * calls that callback instead; it never does both.
     */
    private fun onHotCourseMoreClick(view: View) {
       ARouter.getInstance().build("/app/QualityCourseActivity").navigation(context)
        if(noDataClickCB ==null){
            StatisticsHelper.recordAction("click_hotcourse_more", "stydu_page")
        }else{
            noDataClickCB?.invoke()
        }
    }
    /**
     * Same steps as onHotCourseMoreClick, for the address header's more link.
     */
    private fun onAddressHeaderClick(view: View) {
        ARouter.getInstance().build("/app/QualityCourseActivity").navigation(context)
        if(noDataClickCB ==null){
            StatisticsHelper.recordAction("click_hotcourse_more", "stydu_page")
        }else{
            noDataClickCB?.invoke()
        }
    }

    override fun onBindViewHolder(
        h: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        val data = item.data
        when (h) {
            is BFHeaderTitleHolder -> {
            }

            is NoDataHolder -> {
                h.binding.tvMore.setOnClickListener { onHotCourseMoreClick(it) }
            }

            is QualityNewTrailCourseHolder -> {
                // clickRecordCB goes to the play listener and showRecordCB to the item click; both
                // are set again on each bind.
                h.setOnItemPlayListener(clickRecordCB)
                h.setOnItemClickListener(showRecordCB)
                // An extStatus of true hides the trial title.
                h.binding.trialTitle.visibility = if (item.extStatus) View.GONE else View.VISIBLE
                (data as? List<*>)?.let {
                    h.bindItems(it.filterIsInstance<NewTrialCourseBean>())
                }
            }

            is LearnGXVideoHolder -> {
                (data as? List<*>)?.let {
                    h.bindTabs(it.filterIsInstance<GXVideoTabBean>())
                }
            }

            is ADHolder -> {

            }
            is AddressHeaderHolder ->{
                h.binding.tvAddressMore.setOnClickListener { onAddressHeaderClick(it) }
            }
        }
    }


    fun setAdCallback(d: ((ADView) -> Unit)?) {
        this.adCallback = d

    }
}
