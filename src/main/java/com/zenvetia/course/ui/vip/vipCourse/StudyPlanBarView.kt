/*
 * Renders a horizontal study bar. An arrow is sized to the share of opened lessons, and an avatar
 * with a speech bubble slides to the share of attended lessons. The setters only store values and
 * return the view for chaining. Nothing changes on screen until startAnimation, which posts the
 * work so that the view's width is known. The side the bubble points to depends on where the
 * avatar ends up.
 */
package com.zenvetia.course.ui.vip.vipCourse

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.DrawableRes

/**
 * With only this constructor, the view can be created only with attributes, as when it is inflated
 * from a layout.
 */
class StudyPlanBarView(private val mContext: Context, attr: AttributeSet) : FrameLayout(mContext, attr) {

    private var attendCount: Int = 0
    private var totalCourseCount: Int = 0
    private var openCourseCount: Int = 0
    private var avatarUrl: String? = null

    init {
        // Attaching to this view adds the inflated layout as its children.
        LayoutInflater.from(mContext).inflate(CourseLayouts.view_study_plan_bar, this, true)
    }

    fun setAttendCount(attendCount: Int): StudyPlanBarView {
        this.attendCount = attendCount
        return this
    }


    fun setTotalCourseCount(totalCourseCount: Int): StudyPlanBarView {
        this.totalCourseCount = totalCourseCount
        return this
    }

    fun setOpenCourseCount(openCourseCount: Int): StudyPlanBarView {
        this.openCourseCount = openCourseCount
        return this
    }

    fun setAvatarUrl(avatarUrl: String): StudyPlanBarView {
        this.avatarUrl = avatarUrl
        return this
    }

    private fun updateAttendInfo() {
        findViewById<TextView>(CourseIds.tv_attend_course).text = "已经出勤" + attendCount + "节课"
        findViewById<SimpleDraweeView>(CourseIds.sd_avatar).setImageURI(avatarUrl)
    }

    private fun animateArrow() {
        val leftArrowParams = findViewById<ImageView>(CourseIds.open_course_count).layoutParams
        // A zero total returns before any division, leaving the arrow and avatar where they are.
        if (totalCourseCount == 0) return
        // Multiplying before dividing keeps the integer result. For example, width 600, 10 opened
        // and 30 in total give 200 px.
        leftArrowParams.width = width * openCourseCount / totalCourseCount
        findViewById<ImageView>(CourseIds.open_course_count).layoutParams = leftArrowParams

        val dis = DisplayUtils.dipToPx(mContext, 40f)
        // Dividing as floats: 12 attended of 30 in a 600 px bar gives 240.
        var avatarDisance = (width * attendCount).toFloat() / totalCourseCount

        // dis is 40dp in pixels. Past a quarter of dis, the avatar is pulled back by that quarter;
        // at density 1, 240 becomes 230.
        if (avatarDisance > dis / 4) {
            avatarDisance = (width * attendCount).toFloat() / totalCourseCount - dis / 4
        }

        // Kept unchanged in the left-edge case, where the bubble sits right at the avatar.
        var bgDistance = avatarDisance

        //根据头像位置切换气泡背景方向
        if (avatarDisance > dis) {
            // Away from both edges the centred bubble is used. For example, with dis 40, 600 − 230
            // = 370 > 40, so the bubble offset is 230 − 40 + 2 = 192. Near the right edge the
            // bubble is moved further left.
            if (width - avatarDisance > dis) {
                findViewById<TextView>(CourseIds.tv_attend_course).background = resources.getDrawable(DrawableRes.study_arrow_bg)
                bgDistance = avatarDisance - dis + dis / 20
            } else {
                findViewById<TextView>(CourseIds.tv_attend_course).background = resources.getDrawable(DrawableRes.study_arrow_bg_right)
                bgDistance = avatarDisance - dis * 2 + dis / 3
            }
        } else {
            findViewById<TextView>(CourseIds.tv_attend_course).background = resources.getDrawable(DrawableRes.study_arrow_bg_left)
        }

        // The avatar and the bubble slide together from no offset over 700 ms.
        val avatarAnimator = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(CourseIds.rl_avater), "translationX", 0f, avatarDisance)
        val bgAnimator = ObjectAnimator.ofFloat(findViewById<TextView>(CourseIds.tv_attend_course), "translationX", 0f, bgDistance)
        val animatorSet = AnimatorSet()
        animatorSet.play(avatarAnimator).with(bgAnimator)
        animatorSet.duration = 700

        animatorSet.start()

        val scaleX = ObjectAnimator.ofFloat(findViewById<TextView>(CourseIds.tv_attend_course), "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(findViewById<TextView>(CourseIds.tv_attend_course), "scaleY", 0f, 1f)
        val scaleSet = AnimatorSet()
        scaleSet.play(scaleX).with(scaleY)
        scaleSet.duration = 400

        // The listener is added after start, which works because it only reacts to the end.
        // onAnimationEnd also fires after a cancel.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                // The bubble becomes visible only here, then grows from zero scale to full size
                // over 400 ms.
                findViewById<TextView>(CourseIds.tv_attend_course).visibility = View.VISIBLE
                scaleSet.start()
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })
    }

    fun startAnimation() {
        // Each call runs the whole sequence again from a zero offset.
        post {
            animateArrow()
            updateAttendInfo()
        }
    }
}
