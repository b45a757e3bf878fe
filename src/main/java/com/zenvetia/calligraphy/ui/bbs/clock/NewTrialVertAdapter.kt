/*
 * Shows trial courses in a vertical RecyclerView list, where each row shows a cover, labels, a
 * star rating, cycling comments and an optional countdown. The adapter binds beans from its
 * courses list into ViewHolder rows and reports each bind to bindListener. On a tap it calls
 * clickListener and then opens the course's chainUrl as a web page. Each ViewHolder owns one
 * CountDownTimer, which it pauses when its view leaves the window and rebuilds from the stored end
 * time when the view comes back. Recycling a row stops its comment polling and cancels the timer,
 * so no old timer keeps writing into a reused view.
 */
package com.zenvetia.calligraphy.ui.bbs.clock

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.JustifyContent
import com.zenvetia.calligraphy.ui.NoScrollFlexboxLayoutManager
import com.zenvetia.calligraphy.ui.bbs.bean.NewTrialCourseBean
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.CourseLabelFlexAdapter
import com.zenvetia.calligraphy.utils.TimeUtils2
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.module.bbs.databinding.NewTrialCourseItemBinding
import web.WebPageBuilder

/**
 * 体验课纵向列表适配器
 */
class NewTrialVertAdapter(
    private var courses: List<NewTrialCourseBean> = listOf()
) : BaseRecyclerAdapter<NewTrialVertAdapter.ViewHolder>() {

    /**
     * Called with the tapped bean before any web page opens; when null, a tap only navigates.
     */
    private var clickListener: ((NewTrialCourseBean) -> Unit)? = null
    /**
     * Fires every time a row is bound, so it fires again for the same bean on each rebind.
     */
    private var bindListener: ((NewTrialCourseBean) -> Unit)? = null

    class ViewHolder(val binding: NewTrialCourseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // 存储 CountDownTimer 实例，用于管理倒计时生命周期
        private var countDownTimer: CountDownTimer? = null

        // 倒计时的结束时刻（elapsedRealtime），以及倒计时是否因视图离开窗口而暂停
        private var endAt = 0L
        /**
         * Set only when a detach cancelled a timer that still had time left. resumeCountDown does
         * nothing unless it is set, and startCountDown and cancelCountDown clear it.
         */
        private var pausedByDetach = false

        init {
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    resumeCountDown()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Pauses only when a timer exists and endAt is still ahead; a timer that has
                    // already finished is left alone.
                    if (countDownTimer != null && endAt > SystemClock.elapsedRealtime()) {
                        countDownTimer?.cancel()
                        pausedByDetach = true
                    }
                }
            })
        }

        private fun resumeCountDown() {
            if (!pausedByDetach) return
            pausedByDetach = false
            // elapsedRealtime keeps counting while the view is off screen. For example, with endAt
            // 5000 ms ahead, detaching and reattaching 2000 ms later gives left = 3000 and a new
            // 3000 ms timer.
            val left = endAt - SystemClock.elapsedRealtime()
            if (left > 0) {
                countDownTimer = CourseCountDownTimer(left, this)
                countDownTimer?.start()
            } else {
                // The deadline passed while the view was detached, so no timer is left to run
                // onFinish and the text is hidden here instead.
                binding.countDownText.isVisible = false
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(
            bean: NewTrialCourseBean
        ) {
            binding.cover.setImageURI(bean.coverPic.orEmpty())
            binding.courseTypeText.text = bean.skuName
            binding.packageNameText.text = bean.courseName
            binding.labelList.isVisible = !bean.tags.isNullOrEmpty()
            if (!bean.tags.isNullOrEmpty()) {
                // Tags are comma-separated; every piece becomes a label, including a blank piece
                // made by doubled commas.
                val list = bean.tags!!.split(",")
                binding.labelList.layoutManager = NoScrollFlexboxLayoutManager(binding.root.context).apply {
                    justifyContent = JustifyContent.FLEX_START
                }
                binding.labelList.adapter = CourseLabelFlexAdapter(list)
            }
            binding.starBar.setIntegerMark(true)
            binding.starBar.rating = bean.star ?: 5
            // split always returns at least one element, so this list is empty only when evaluate
            // is null; an empty evaluate gives one blank comment.
            val commentList = bean.evaluate?.split(",")
            binding.commentList.isVisible = !commentList.isNullOrEmpty()
            if (!commentList.isNullOrEmpty()) {
                binding.commentList.adapter = RecommendCourseCommentAdapter(commentList)
                binding.commentList.setConfig(interval = 3000L)
                // Polling every 3000 ms starts only with two or more comments; a single comment
                // stays static.
                if (commentList.size > 1) {
                    binding.commentList.startPolling()
                }
            }
            // countDownMis is treated as the milliseconds left from this bind, so each rebind
            // restarts the countdown from the bean's full value.
            if (bean.countDownMis > 0) {
                binding.countDownText.isVisible = true
                startCountDown(bean.countDownMis, bean)
            } else {
                binding.countDownText.isGone = true
            }
        }

        // 内部类 CourseCountDownTimer
        private class CourseCountDownTimer(
            millisInFuture: Long,
            private val viewHolder: ViewHolder
        ) : CountDownTimer(millisInFuture, 1000) {

            /**
             * The text shows whole seconds; for example, millisUntilFinished 59800 displays as 59
             * seconds.
             */
            override fun onTick(millisUntilFinished: Long) {
                // 每秒更新UI
                viewHolder.binding.countDownText.text =
                    TimeUtils2.formatDuration(
                        viewHolder.binding.root.context,
                        millisUntilFinished / 1000
                    )
            }

            override fun onFinish() {
                // 倒计时结束时执行的操作
                viewHolder.binding.countDownText.isVisible = false
            }
        }

        /**
         * Cancels the previous timer first so a reused holder never has two timers writing to
         * countDownText. It then records endAt so a later detach and attach can resume against the
         * same deadline.
         */
        private fun startCountDown(millisUntilFinished: Long, bean: NewTrialCourseBean) {
            // 确保在启动新倒计时前取消旧的倒计时
            countDownTimer?.cancel()
            pausedByDetach = false
            endAt = SystemClock.elapsedRealtime() + millisUntilFinished
            // **在这里创建新的倒计时**
            countDownTimer = CourseCountDownTimer(
                millisUntilFinished,
                this
            )
            // **在这里启动倒计时**
            countDownTimer?.start()
        }

        // 提供取消倒计时的方法
        fun cancelCountDown() {
            // Clearing the flag stops the next attach from restarting a countdown for a recycled
            // row.
            pausedByDetach = false
            countDownTimer?.cancel()
        }
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        // position is captured at bind time, and the click handler reads courses at that same
        // index.
        val bean = courses[position]
        holder?.bind(bean)
        bindListener?.invoke(bean)
        holder?.binding?.root?.setOnClickListener {
            onItemClicked(this, position, it)
        }
    }

    override fun onCreateContentViewHolder(group: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(
            NewTrialCourseItemBinding.inflate(
                LayoutInflater.from(group!!.context),
                group,
                false
            )
        )
    }

    override fun getContentItemCount() = courses.size

    /**
     * Stops comment polling and cancels the timer so the reused holder does not keep animating or
     * counting for its previous bean.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolder) {
            holder.binding.commentList.stopPolling()
            holder.cancelCountDown()
        }
    }

    fun setOnItemClickListener(listener: ((NewTrialCourseBean) -> Unit)?) {
        clickListener = listener
    }

    fun setOnBindListener(listener: ((NewTrialCourseBean) -> Unit)?) {
        bindListener = listener
    }

    private fun onItemClicked(adapter: NewTrialVertAdapter, position: Int, itemView: View) {
        val bean = adapter.courses[position]
        adapter.clickListener?.invoke(bean)
        // The web page opens only when chainUrl is non-empty; clickListener has already run either
        // way.
        if (!bean.chainUrl.isNullOrEmpty()) {
            WebPageBuilder()
                .setUrl(bean.chainUrl)
                .setTitle("课程详情")
                .navigate()
        }
    }

    /**
     * Replaces the whole list and redraws every row, which rebinds each visible holder and
     * restarts its countdown.
     */
    fun setCourses(list: List<NewTrialCourseBean>) {
        this.courses = list
        notifyDataSetChanged()
    }
}
