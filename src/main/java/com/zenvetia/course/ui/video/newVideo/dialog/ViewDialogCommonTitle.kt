/*
 * Builds the title bar for the video dialogs, inflating a title, a description and a close button
 * into itself and colouring them for portrait or landscape. Every constructor funnels into
 * initView. initView reads the portrait flag, title and description from XML attributes, inflates
 * the binding, then applies the theme and the text. applyTheme and setCloseListener are public, so
 * a host can restyle the bar or handle the close button after construction.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.course.res.DrawableIds
import app.resources3.AttrIds2
import app.resources3.ColorIds
import app.resources3.DrawableRes2
import com.zenvetia.course.databinding.VideoDialogTitleBinding

class ViewDialogCommonTitle : RelativeLayout {

    lateinit var mViewBinding: VideoDialogTitleBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context, attrs, defStyle)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Defaults used when the view is built without attributes: portrait colours and null text,
        // which a TextView shows as empty.
        var isPortrait = true
        var title: String? = null
        var desc: String? = null

        // 初始化属性
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                AttrIds2.VideoCommonTitle,
                defStyle,
                0
            )
            isPortrait = typedArray.getBoolean(AttrIds2.VideoCommonTitle_is_portrait, true)
            title = typedArray.getString(AttrIds2.VideoCommonTitle_common_title)
            desc = typedArray.getString(AttrIds2.VideoCommonTitle_common_desc)
            // Values are copied out before recycle, since the TypedArray must not be read
            // afterwards.
            typedArray.recycle()
        }

        // 加载布局
        mViewBinding = VideoDialogTitleBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // 设置主题
        applyTheme(isPortrait)

        // 设置内容
        mViewBinding.commonDialogTitle.text = title
        mViewBinding.commonDialogDesc.text = desc
    }

    fun applyTheme(isPortrait: Boolean) {
        // Both branches set both text colours and the close icon, so a later call fully replaces
        // the previous theme.
        if (isPortrait) {
            mViewBinding.commonDialogTitle.setTextColor(
                ContextCompat.getColor(context, ColorIds.color_value_333333)
            )
            mViewBinding.commonDialogDesc.setTextColor(
                ContextCompat.getColor(context, ColorIds.color_value_888888)
            )
            mViewBinding.commonDialogClose.setImageResource(DrawableIds.close_short_video_play_finish_dialog)
        } else {
            mViewBinding.commonDialogTitle.setTextColor(
                ContextCompat.getColor(context, ColorIds.color_value_ffffff)
            )
            mViewBinding.commonDialogDesc.setTextColor(
                ContextCompat.getColor(context, ColorIds.color_value_ffffff)
            )
            mViewBinding.commonDialogClose.setImageResource(DrawableRes2.icon_close_white)
        }
    }

    fun setCloseListener(listener: View.OnClickListener?) {
        mViewBinding.commonDialogClose.setOnClickListener(listener)
    }
}
