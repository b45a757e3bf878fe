/*
 * A compound view with a WeChat login button and a configurable account login button; it inflates
 * its layout into itself and reads the icon, text and visibility from XML attributes. Callers wire
 * behaviour through chained setters: setLoginListeners stores the click callbacks, and
 * applyBottomLayout positions the view at the bottom centre of a RelativeLayout parent. Taps
 * before listeners are set are ignored.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.res2.DrawableIds
import app.res2.StringIds
import app.res2.StyleableRes
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.dailylogic.databinding.MoreLoginViewBinding

class MoreLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The reference width is 750 times oneSpPx; in the layout editor it is 0 because DisplayUtils
     * is not used there.
     */
    private val designWidth = if (isInEditMode) 0 else (DisplayUtils.oneSpPx * 750).toInt()
    private val binding = MoreLoginViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var wxLoginListener: (() -> Unit)? = null // 微信登录
    private var accountLoginListener: (() -> Unit)? = null // 账号登录

    init {
        attrs?.let {
            val array = context.obtainStyledAttributes(
                it,
                StyleableRes.MoreLoginView,
                defStyleAttr,
                0
            )

            // With no icon attribute, the code login icon is used.
            val drawableId =
                array.getResourceId(StyleableRes.MoreLoginView_account_login_icon, DrawableIds.code_login_icon)
            var text = array.getString(StyleableRes.MoreLoginView_account_login_text)
            // A missing or empty text attribute falls back to the code login string.
            if (text.isNullOrEmpty()) {
                text = context.getString(StringIds.code_login)
            }
            val visible = array.getBoolean(StyleableRes.MoreLoginView_account_login_visible, true)
            // All values are read before the typed array is recycled, because it must not be used
            // afterwards.
            array.recycle()
            // This runs only when attributes are given; otherwise the button keeps its layout
            // defaults.
            setAccountLoginButton(text, drawableId, visible)
        }
        binding.tvAccountLogin.setOnClickListener(::onAccountLoginClick)
        binding.wxLoginButton.setOnClickListener(::onWxLoginClick)
    }

    private fun onAccountLoginClick(v: View) {
        accountLoginListener?.invoke()
    }

    private fun onWxLoginClick(v: View) {
        this.wxLoginListener?.invoke()
    }

    fun applyBottomLayout(): MoreLoginView {
        if (isInEditMode) return this
        val screenWidth = DensityUtils.getScreenWidthPx(context)
        // For example, a screen narrower than designWidth gets a 50 × oneSpPx bottom margin, and a
        // wider or equal one gets 96 × oneSpPx.
        val bottomMargin = if (screenWidth < designWidth) {
            50
        } else {
            96
        }
        // These are RelativeLayout params, so the rules below take effect only when the parent is
        // a RelativeLayout.
        val p = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        p.setMargins(0, 0, 0, (DisplayUtils.oneSpPx * bottomMargin).toInt())
        p.addRule(RelativeLayout.CENTER_HORIZONTAL)
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams = p
        return this
    }

    /**
     * Replaces both callbacks at once; earlier ones are dropped.
     */
    fun setLoginListeners(
        clickAccountLogin: () -> Unit,
        clickWxLogin: () -> Unit
    ): MoreLoginView {
        this.accountLoginListener = clickAccountLogin
        this.wxLoginListener = clickWxLogin
        return this
    }

    fun setAccountLoginButton(title: String, drawableId: Int, visible: Boolean): MoreLoginView {
        binding.tvAccountLogin.visibility = if (visible) View.VISIBLE else View.GONE
        // The drawable is placed above the text, at its intrinsic size.
        binding.tvAccountLogin.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0)
        binding.tvAccountLogin.text = title
        return this
    }
}
