/*
 * A full-width card that shows one recommended course and stays hidden until bindCourse gets a
 * non-null bean. bindCourse fills in the avatars, course name, sign-up count and gold price. It
 * also wires the sign-up button so that a tap runs the caller's callback before the login check.
 * The view is its own main-thread coroutine scope, and it cancels that scope when it leaves the
 * window.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zenvetia.calligraphy.base.view.AvatarOverlayView
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostRecoCourseBean
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.formatGold
import com.zenvetia.calligraphy.utils.formatNumber
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.module.bbs.databinding.PostListGuideSignupViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class PostListRecoCourseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CoroutineScope by MainScope() {

    val binding: PostListGuideSignupViewBinding

    init {
        // The layout is inflated with attach set to true, so binding.root becomes a child of this
        // FrameLayout.
        binding =
            PostListGuideSignupViewBinding.inflate(context.getLayoutInflate(), this, true)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // 这里的初始状态设置为gone
        // 不占空间
        binding.root.visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        // The scope is cancelled before detaching, so any coroutine launched from this view stops
        // with it.
        cancel()
        super.onDetachedFromWindow()
    }

    fun bindCourse(bean: PostRecoCourseBean?, callback: (() -> Unit)?) {
        // A null bean hides the card again, so a reused view keeps no course from an earlier bind.
        if (bean == null) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            // Five avatars are shown at 20 sp converted to pixels; for example, if one sp is 3 px,
            // each avatar is 60 px.
            binding.avatarOverlay.showAvatars(
                AvatarOverlayView.getAvatars(5),
                reverse = false,
                avatarSize = (20 * DisplayUtils.getOneSpPx()).toInt()
            )
            binding.courseName.text = bean.coursePackageName
            // A null signNum is shown as a count of 0.
            binding.signupNum.text =
                (bean.signNum ?: 0).formatNumber() + "人已报名"
            binding.signUpBtn.setOnClickListener {
                onSignUpClick(callback, it)
            }

            // 仅金币售卖类型显示金币区域
            binding.signUpGoldLlyt.visibility =
                if (bean.sellType == 1) View.VISIBLE else View.GONE
            // The gold text is set even when the gold area is hidden, and a null goldNum is
            // formatted as 0.
            binding.signupGoldNum.text = (bean.goldNum ?: 0).formatGold(withUnit = true)
        }
    }

    /**
     * The callback runs first, and the login check follows whether or not a callback was given.
     */
    private fun onSignUpClick(callback: (() -> Unit)?, view: View) {
        callback?.invoke()
        LoginChecker.checkLoginAndPrompt(view.context)
    }
}
