/*
 * Renders one recommended-course card into an AdapterRecommendKeycourseBinding, showing either a
 * free-offer countdown or a paid price. It also sets a click handler that opens a web page or a
 * course-detail route, and records statistics. For a free course with an end time still ahead,
 * bind starts a CourseCountDownTimer and stores it in holderTimers under its holder. Each tick
 * rewrites freeTime, and onFinish calls bind again to redraw the card. Any earlier timer for a
 * holder is cancelled when that holder is bound again or recycled, so only one timer at a time
 * writes into a card.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.google.android.flexbox.JustifyContent
import com.zenvetia.calligraphy.base.adapter.ViewBindingBinder
import com.zenvetia.calligraphy.ui.NoScrollFlexboxLayoutManager
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.PriceFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.TimeUtils2
import com.zenvetia.module.bbs.databinding.AdapterRecommendKeycourseBinding
import router.RouteNavigator
import web.WebPageBuilder

class RecommendCourseBinder2 :
    ViewBindingBinder<RecommendCourseItemViewObject, AdapterRecommendKeycourseBinding>() {
    /**
     * Holds the timer from the most recent bind that started one.
     */
    private var countDownTimer: CountDownTimer? = null

    // Running timer per holder; cancelled on rebind and in onViewRecycled.
    private val holderTimers = mutableMapOf<ViewBindingHolder<AdapterRecommendKeycourseBinding>, CountDownTimer>()
    override fun bind(
        holder: ViewBindingHolder<AdapterRecommendKeycourseBinding>,
        bean: RecommendCourseItemViewObject
    ) {
        // Cancel and drop any timer left on this holder before rebinding, including the rebind
        // that onFinish triggers; otherwise an old timer would keep overwriting freeTime with
        // another item's countdown.
        holderTimers.remove(holder)?.cancel()
        val binding = holder.binding
        binding.ivCover.setImageURI(bean.coverUrl)
        // The label view is shown only when getLabelName() is non-null.
        binding.tvCourseType.visibility = if (bean.getLabelName() != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvCourseType.text = bean.getLabelName()
        binding.tvPackageName.text = bean.name
        binding.rvLabel.visibility =
            if (!bean.getTagList().isNullOrEmpty()) View.VISIBLE else View.GONE
        // A new layout manager and adapter are set on each bind that has tags; with no tags the
        // list is only hidden.
        if (!bean.getTagList().isNullOrEmpty()) {
            val manager = NoScrollFlexboxLayoutManager(binding.root.context)
            manager.justifyContent = JustifyContent.FLEX_START
            binding.rvLabel.layoutManager = manager
            binding.rvLabel.adapter = CourseLabelFlexAdapter(bean.getTagList()!!)
        }
        binding.signupCount.visibility =
            if (bean.getRegisterCount() != null) View.VISIBLE else View.GONE
        binding.signupCount.text =
            bean.getRegisterCount()?.let { CommonUtils.formatCount(it) } + "人报名"

        // Remaining time until the free offer ends, or -1 when there is no end time
        val duration = if (bean.countEndTime == null) {
            -1L
        } else {
            (bean.countEndTime ?: 0L) - System.currentTimeMillis()
        }
        Log.e("kiwi", "${bean.name} -> ${bean.countStartTime} -> ${bean.countEndTime} -> $duration")

        // Only a price of exactly 0.0 counts as free; every other price shows the paid layout
        // instead.
        if (bean.payPrice == 0.0) {
            binding.freeLayout.visibility = View.VISIBLE
            binding.submitGoldLlyt.visibility = View.GONE
            Log.e("kiwi", "${bean.name} -> duration=$duration")
            // Example: an end time 90,000 ms from now gives duration 90000, so the card shows
            // formatDuration of 90 seconds and a timer starts. A past end time (negative) or no
            // end time (-1) hides freeTime and starts no timer.
            if (duration >= 0) {
                binding.freeTime.text =
                    TimeUtils2.formatDuration(binding.root.context, duration / 1000).toString()
                binding.freeTime.visibility = View.VISIBLE
                // The timer ticks every 1000 ms. It is registered in holderTimers so that the next
                // bind or onViewRecycled can cancel it.
                countDownTimer = CourseCountDownTimer(duration, 1000, bean, holder).apply {
                    start()
                    holderTimers[holder] = this
                }

            } else {
                binding.freeTime.visibility = View.GONE
            }
        } else {
            binding.freeLayout.visibility = View.GONE
            binding.submitGoldLlyt.visibility = View.VISIBLE
            binding.goldNum.text =
                "￥" + bean.payPrice.let { PriceFormatter.format(it) } + " 报名"
        }


        // The listener is replaced on every bind and captures this bean, so clicks act on the item
        // currently shown.
        binding.root.setOnClickListener {
            AndroidUtils.AndroidUtilsHelper.onViewClicked(it)
            // A non-empty skipUrl takes precedence. Otherwise the route depends on courseType: 2
            // and 5 open the same route, passing the type as an int, and 3 opens another route,
            // passing "3" as a string. Any other type, or a bean that is not a HotCourseBean,
            // leads to no navigation.
            if (bean.skipUrl.isNullOrEmpty().not()) {
                WebPageBuilder().setTitle("课程详情").setUrl(bean.skipUrl ?: "").navigate()
            } else {
                val model = bean.getBean() as? HotCourseBean
                when (model?.courseType) {
                    2 -> {
                        RouteNavigator.getInstance()
                            .build("/dailylogic/PublicCourseDetailActivity")
                            .withString("courseId", model.id.toString())
                            .withInt("courseType", 2)
                            .navigation(binding.root.context)
                    }

                    5 -> {
                        RouteNavigator.getInstance()
                            .build("/dailylogic/PublicCourseDetailActivity")
                            .withString("courseId", model.id.toString())
                            .withInt("courseType", 5)
                            .navigation(binding.root.context)
                    }

                    3 -> {
                        RouteNavigator.getInstance()
                            .build("/mall/NewCourseDetailActivity")
                            .withString("courseId", model.id.toString())
                            .withString("type", "3")
                            .navigation(binding.root.context)
                    }
                }

            }
            // The click statistic is recorded whether or not any navigation happened.
            StatisticsHelper.recordActions(
                "app84", "homepage",
                arrayOf(bean.skuIdString, bean.name)
            )
        }

        // This statistic is recorded on every bind, including rebinds after a countdown finishes.
        StatisticsHelper.recordActions(
            "app82", "homepage",
            arrayOf(bean.skuIdString, bean.name)
        )
    }


    /**
     * Declared inner so that onFinish can call the enclosing binder's bind.
     */
    inner class CourseCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private var entity: RecommendCourseItemViewObject,
        private val holder: ViewBindingHolder<AdapterRecommendKeycourseBinding>
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {

        // Rebind the item so it reflects the state after the countdown ends
        override fun onFinish() {
            // bind recomputes the remaining time from countEndTime. Once the end has passed, it
            // hides freeTime and starts no new timer.
            bind(holder, entity)
        }

        override fun onTick(millisUntilFinished: Long) {

            // Integer division truncates to whole seconds, so 61,500 ms left is shown as 61
            // seconds.
            val duration = TimeUtils2.formatDuration(
                holder.itemView.context,
                millisUntilFinished / 1000
            )
            holder.binding.freeTime.text = duration
        }

    }

    /**
     * Stops countdown updates from the timer running for this holder.
     */
    override fun onViewRecycled(holder: ViewBindingHolder<AdapterRecommendKeycourseBinding>) {
        Log.e("kiwi", "onViewRecycled position=${holder.bindingAdapterPosition}")
        // Removing the entry also stops the map from keeping a reference to a holder that is no
        // longer showing this item.
        holderTimers.remove(holder)?.cancel()
    }
}
