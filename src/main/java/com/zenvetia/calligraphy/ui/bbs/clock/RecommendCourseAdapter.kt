/*
 * Lists recommended courses in a RecyclerView. Each row shows a course-type badge, labels, a star
 * rating, cycling comments, and either a free-sign-up countdown or a price. The countdown length
 * is freeLimitedTime minus the wall-clock time that has passed since offsetTime. While the
 * countdown runs, the price area reads as free sign-up; when it ends, or if it has already
 * expired, bindPrice renders the price according to sellType. Each ViewHolder keeps its last bound
 * bean, so it can cancel the timer when its view detaches and recompute the remaining time when
 * the view reattaches. A tap passes the row's bean to the constructor's clickListener, and
 * recycling a row stops its comment polling and its timer.
 */
package com.zenvetia.calligraphy.ui.bbs.clock

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.JustifyContent
import com.zenvetia.calligraphy.ui.NoScrollFlexboxLayoutManager
import com.zenvetia.calligraphy.ui.bbs.clock.entity.RecommendCourseBean
import com.zenvetia.calligraphy.utils.NumberFormatter
import com.zenvetia.calligraphy.utils.TimeUtils2
import com.zenvetia.calligraphy.utils.formatNumber
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.module.bbs.databinding.ClockInTopicRecommendCourseItemBinding
import app.resources.DrawableRes2

class RecommendCourseAdapter(
    private var courses: List<RecommendCourseBean>,
    private var clickListener: (bean: RecommendCourseBean) -> Unit
) : BaseRecyclerAdapter<RecommendCourseAdapter.ViewHolder>() {

    class ViewHolder(val binding: ClockInTopicRecommendCourseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // 存储 CountDownTimer 实例，用于管理倒计时生命周期
        private var countDownTimer: CountDownTimer? = null

        // The last bound bean, so the countdown can resume when the row is shown again
        private var boundBean: RecommendCourseBean? = null

        /**
         * A detach always cancels the timer. An attach always recomputes from boundBean rather
         * than from the old timer, so a row brought back on screen measures the time left against
         * the current clock.
         */
        init {
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    resumeCountDown()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    cancelCountDown()
                }
            })
        }

        @SuppressLint("SetTextI18n")
        fun bind(bean: RecommendCourseBean) {
            boundBean = bean
            binding.coverImage.setImageURI(bean.bannerPic.orEmpty())
            // Any courseType other than 1, including null, is shown as a public course with the
            // public background.
            if (bean.courseType != 1) {
                binding.courseTypeText.text = "公开课"
                binding.courseTypeText.setBackgroundResource(DrawableRes2.recommend_course_type_public_bg)
            } else {
                binding.courseTypeText.text = "训练营"
                binding.courseTypeText.setBackgroundResource(DrawableRes2.recommend_course_type_experience_bg)
            }
            binding.packageNameText.text = bean.courseTitle
            binding.rvLabel.isVisible = !bean.smallLabel.isNullOrEmpty()
            if (!bean.smallLabel.isNullOrEmpty()) {
                val list = bean.smallLabel.split(",")
                binding.rvLabel.layoutManager = NoScrollFlexboxLayoutManager(binding.root.context).apply {
                    justifyContent = JustifyContent.FLEX_START
                }
                binding.rvLabel.adapter = CourseLabelFlexAdapter(list)
            }
            binding.starBar.setIntegerMark(true)
            binding.starBar.rating = bean.starLevel ?: 5
            // split always returns at least one element, so the comment list is hidden only when
            // discussLabel is null. Polling starts only when there are two or more comments.
            val commentList = bean.discussLabel?.split(",")
            binding.rvComment.isVisible = !commentList.isNullOrEmpty()
            if (!commentList.isNullOrEmpty()) {
                binding.rvComment.adapter = RecommendCourseCommentAdapter(commentList)
                binding.rvComment.setConfig(interval = 3000L)
                if (commentList.size > 1) {
                    binding.rvComment.startPolling()
                }
            }
            // Remaining ms is freeLimitedTime minus the wall-clock time elapsed since offsetTime.
            // For example, freeLimitedTime 60000 with offsetTime 15000 ms ago gives 45000. A null
            // or zero freeLimitedTime, or a limit that has already run out, goes to the price
            // branch.
            val timeLeft = (bean.freeLimitedTime ?: 0L) - (System.currentTimeMillis() - bean.offsetTime)
            if ((bean.freeLimitedTime ?: 0L) > 0 && timeLeft > 0) {
                binding.tvCountDown.isVisible = true
                // While the countdown runs, the money text shows free sign-up instead of a price;
                // onFinish calls bindPrice to put the price back.
                binding.moneyText.text = "免费报名"
                startCountDown(timeLeft, bean)
            } else {
                binding.tvCountDown.isGone = true
                bindPrice(bean)
            }
        }

        // 内部类 CourseCountDownTimer
        private class CourseCountDownTimer(
            millisInFuture: Long,
            private val viewHolder: ViewHolder,
            private val bean: RecommendCourseBean
        ) : CountDownTimer(millisInFuture, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // 每秒更新UI
                viewHolder.binding.tvCountDown.text =
                    TimeUtils2.formatDuration(
                        viewHolder.binding.root.context,
                        millisUntilFinished / 1000
                    )
            }

            override fun onFinish() {
                // 倒计时结束时执行的操作
                viewHolder.binding.tvCountDown.isVisible = false
                // 倒计时结束后恢复显示价格
                viewHolder.bindPrice(bean)
            }
        }

        /**
         * Cancelling first matters because an attach that follows bind calls this again through
         * resumeCountDown. That second call replaces the first timer instead of leaving two timers
         * running on one row.
         */
        private fun startCountDown(millisUntilFinished: Long, bean: RecommendCourseBean) {
            // 确保在启动新倒计时前取消旧的倒计时
            countDownTimer?.cancel()

            // **在这里创建新的倒计时**
            countDownTimer = CourseCountDownTimer(
                millisUntilFinished,
                this,
                bean
            )

            // **在这里启动倒计时**
            countDownTimer?.start()
        }

        // 提供取消倒计时的方法
        fun cancelCountDown() {
            countDownTimer?.cancel()
        }

        private fun resumeCountDown() {
            // Before the first bind there is no bean, so there is nothing to resume.
            val bean = boundBean ?: return
            val timeLeft = (bean.freeLimitedTime ?: 0L) - (System.currentTimeMillis() - bean.offsetTime)
            if ((bean.freeLimitedTime ?: 0L) > 0 && timeLeft > 0) {
                startCountDown(timeLeft, bean)
            } else {
                // Gives the same result as bind's expired branch and covers a limit that ran out
                // while the row was off screen.
                binding.tvCountDown.isGone = true
                bindPrice(bean)
            }
        }

        private fun buildGoldSpan(goldText:String):SpannableString{
            val span = SpannableString("$goldText 金币")
            // Only the gold number is enlarged to 16dp (the true flag means dp units); the
            // trailing gold suffix keeps the view's default size.
            span.setSpan(AbsoluteSizeSpan(16, true), 0, goldText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return span
        }
        private fun buildPriceSpan(priceText:CharSequence):SpannableString{
            // The currency sign and its space get 12dp and the price gets 16dp, so the figure
            // stands out from the symbol.
            val span = SpannableString("¥ $priceText")
            span.setSpan(AbsoluteSizeSpan(12, true), 0, "¥ ".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(
                AbsoluteSizeSpan(16, true), "¥ ".length,
                "¥ ".length + priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return span
        }
        private fun buildPriceWithGoldSpan(priceText:CharSequence,goldText:String):SpannableString{
            // The gold-number span is measured back from the end of the text. For price "9.9" and
            // gold "100", the text is 14 chars long, so the span covers indices 8 to 11 and leaves
            // the trailing " 金币" unstyled.
            val span = SpannableString("¥ $priceText / $goldText 金币")
            //¥
            span.setSpan(AbsoluteSizeSpan(12, true), 0, "¥ ".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // price
            span.setSpan(
                AbsoluteSizeSpan(16, true), "¥ ".length,
                "¥ ".length + priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //金币数
            span.setSpan(
                AbsoluteSizeSpan(16, true), span.length - goldText.length - " 金币".length,
                span.length - " 金币".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return span
        }
        /**
         * sellType 2 shows a cash price only, 1 shows gold only, and 3 shows both; any other
         * value, including null, shows the free sign-up text. A null goldNum counts as 0.
         */
        private fun bindPrice(bean: RecommendCourseBean){
            // 设置金额文本
            binding.moneyText.text = when(bean.sellType){
                2 -> {
                    buildPriceSpan(NumberFormatter.formatPrice(bean.payPrice))
                }
                1 -> {
                    buildGoldSpan((bean.goldNum?:0).formatNumber(simplify = true))
                }
                3 -> {
                    buildPriceWithGoldSpan(NumberFormatter.formatPrice(bean.payPrice),(bean.goldNum?:0).formatNumber(simplify = true))
                }
                else -> { "免费报名" }
            }

        }
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        val bean = courses[position]
        holder?.bind(bean)
        holder?.binding?.root?.setOnClickListener {
            onItemClicked(this, position, it)
        }
    }

    override fun onCreateContentViewHolder(group: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(
            ClockInTopicRecommendCourseItemBinding.inflate(
                LayoutInflater.from(
                    group!!.context
                ),
                group,
                false
            )
        )
    }

    override fun getContentItemCount() = courses.size

    /**
     * Stops polling and cancels the timer before the holder is reused; the next bind and attach
     * start fresh from the new bean.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolder) {
            holder.binding.rvComment.stopPolling()
            holder.cancelCountDown()
        }
    }

    /**
     * position is the index captured when the row was bound; the listener receives the bean stored
     * at that index in courses.
     */
    private fun onItemClicked(adapter: RecommendCourseAdapter, position: Int, itemView: View) {
        // 传递点击的 Bean 给 clickListener 处理
        adapter.clickListener.invoke(adapter.courses[position])
    }
}
