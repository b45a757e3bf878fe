/*
 * Shows a course row in a disabled style. The base bind fills the chapter, time and teacher text.
 * This holder then swaps the check drawable, greys all four texts and sets the state label from
 * submitStatus.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.graphics.Color
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.painting.frame.bean.ShareCourseInfoBean
import com.zenvetia.module.bbs.databinding.ItemImageShareworkBinding
import app.resources.DrawableRes2
import app.resources.StringResourceIds

class ShareCourseDisableViewHolder(mBind: ItemImageShareworkBinding) : ShareCourseViewHolder(mBind) {

  override fun bind(item: ShareCourseInfoBean) {
    super.bind(item)
    binding.shareworkCheck.setButtonDrawable(DrawableRes2.image_sharework_item_disable)
    binding.shareworkChapter.setTextColor(Color.parseColor("#BBBBBB"))
    binding.shareworkTime.setTextColor(Color.parseColor("#CCCCCC"))
    binding.shareworkTeacher.setTextColor(Color.parseColor("#CCCCCC"))
    binding.shareworkState.setTextColor(Color.parseColor("#AAAAAA"))

    // Only a submitStatus of exactly 1 shows the already-submitted label. Any other value,
    // including null, shows the not-started label.
    if (item.submitStatus != 1) {
      binding.shareworkState.text = AppContextHolder.getContext().getString(StringResourceIds.ImageShareWorkDialog_string_not_start)
    } else {
      binding.shareworkState.text = AppContextHolder.getContext().getString(StringResourceIds.ImageShareWorkDialog_string_already_submit)
    }
  }

}
