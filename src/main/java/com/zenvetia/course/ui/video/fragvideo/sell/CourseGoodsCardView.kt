/*
 * Displays one course as a card with its image, name, price, optional struck-through line price
 * and a buy button, and reports shows and clicks to TrackUtils. Every use of the activity is
 * null-safe, so until setActivity runs, clicks only close the card and refreshes and tracking are
 * skipped. refreshCourseInfo posts a FadeOutTask to the UI thread; its listener calls
 * setCourseInfo once the fade-out ends, which binds the new entity and fades the card back in.
 * Click handlers pass the current courseGoods to the activity and track its itemNo.
 */
package com.zenvetia.course.ui.video.fragvideo.sell

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.core.utils.PriceUtils
import com.zenvetia.core.utils.TrackUtils
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity

class CourseGoodsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var activity: FreeCourseVideoActivity? = null

    /**
     * Set only by setCourseInfo; the card and buy handlers assert it is non-null, so setCourseInfo
     * must run before either can be clicked.
     */
    private var courseGoods: CourseGoodsEntity? = null

    init {
        inflateLayout()
        bindClickListeners()
    }

    private fun playAlphaInAnimation() {
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.course_goods_card_alpha_in))
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.layout_course_goods_card, this)
    }

    private fun bindClickListeners() {
        findViewById<RelativeLayout>(R.id.rl_card).setOnClickListener {
            // Each handler writes itemno into the activity's trackParams before tracking, so that
            // map keeps the last item number afterwards.
            activity?.queryGoodsOrder(courseGoods!!)
            activity?.trackParams?.let {
                it.put("itemno", courseGoods?.itemNo ?: "")
                TrackUtils.trackEvent("click_course_card", activity?.pageName
                        ?: "", it)
            }
        }
        findViewById<TextView>(R.id.tv_buy).setOnClickListener {
            activity?.cardPay(courseGoods!!)
            activity?.trackParams?.let {
                it.put("itemno", courseGoods?.itemNo ?: "")
                TrackUtils.trackEvent("click_course_card_buy", activity?.pageName
                        ?: "", it)
            }
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Closing hides the card and tells CourseGoodsCardManager; it changes no course data.
            activity?.payingFlag = true
            visibility = View.GONE
            CourseGoodsCardManager.onCardClosed()
            activity?.trackParams?.let {
                it.put("itemno", courseGoods?.itemNo ?: "")
                TrackUtils.trackEvent("course_card_close", activity?.pageName
                        ?: "", it)
            }

        }

    }

    /**
     * Posting through runOnUiThread lets callers on any thread swap the card; with no activity
     * set, the call does nothing at all.
     */
    fun refreshCourseInfo(info: CourseGoodsEntity) {
        activity?.runOnUiThread(FadeOutTask(info))
    }

    fun setActivity(act: FreeCourseVideoActivity) {
        activity = act
    }

    @SuppressLint("SetTextI18n")
    fun setCourseInfo(entity: CourseGoodsEntity) {
        this.courseGoods = entity
        findViewById<SimpleDraweeView>(R.id.iv_course).setImageURI(entity.mobilePicUrl ?: "")
        findViewById<TextView>(R.id.tv_course_name).text = entity.itemName
        findViewById<TextView>(R.id.tv_price).text = "\u00a5" + PriceUtils.formatPrice(entity.price)
        // A line price of exactly 0.0 hides the old price; any other value, such as 199.0, shows
        // it struck through.
        if (0.0 == entity.linePrice) {
            findViewById<TextView>(R.id.tv_old_price).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_old_price).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_old_price).text = PriceUtils.formatPrice(entity.linePrice)
            // Assigning flags replaces every existing paint flag with just strike-through and
            // anti-alias.
            findViewById<TextView>(R.id.tv_old_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        // saleType 1 shows the deposit label, 2 the pay label, and any other value hides the buy
        // button.
        when (entity.saleType) {
            1 -> {
                findViewById<TextView>(R.id.tv_buy).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_buy).text = context.getString(R.string.video_course_goods_card_deposit_text)
            }
            2 -> {
                findViewById<TextView>(R.id.tv_buy).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_buy).text = context.getString(R.string.video_course_goods_card_pay_text)
            }
            else -> {
                findViewById<TextView>(R.id.tv_buy).visibility = View.GONE
            }

        }
        // The fade-in plays on every bind, including the first one, which has no fade-out before
        // it.
        playAlphaInAnimation()

        activity?.trackParams?.let {
            it.put("itemno", entity.itemNo)
            TrackUtils.trackEvent("course_card_show", activity?.pageName
                    ?: "", it)
        }
    }

    /** Fades the card out, then shows the new course info. */
    private inner class FadeOutTask internal constructor(private val entity: CourseGoodsEntity) : Runnable {

        /**
         * The animation is loaded fresh on each run, and the new info is bound only in
         * onAnimationEnd, so the old content stays visible while it fades out.
         */
        override fun run() {
            val animation = AnimationUtils.loadAnimation(context, R.anim.course_goods_card_alpha_out)
            animation.setAnimationListener(FadeOutListener())
            startAnimation(animation)
        }

        private inner class FadeOutListener : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                setCourseInfo(entity)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        }
    }
}
