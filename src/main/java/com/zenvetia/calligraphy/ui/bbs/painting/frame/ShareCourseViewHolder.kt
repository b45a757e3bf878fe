/*
 * A RecyclerView holder that fills a course row's chapter, start time and lecturer text from a
 * ShareCourseInfoBean. bind delegates to the companion Binder, so the same filling can run on a
 * binding without a holder. Subclasses such as ShareCourseDisableViewHolder call it first and then
 * restyle.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.painting.frame.bean.ShareCourseInfoBean
import com.zenvetia.module.bbs.databinding.ItemImageShareworkBinding
import datetime.DateFormatter
import app.resources.StringResourceIds

open class ShareCourseViewHolder(val binding: ItemImageShareworkBinding) : RecyclerView.ViewHolder(binding.root) {

  open fun bind(item: ShareCourseInfoBean) {
    Binder.bind(binding, item)
  }

  companion object Binder {
    fun bind(binding: ItemImageShareworkBinding, item: ShareCourseInfoBean) {
      binding.shareworkChapter.text = item.chapterName
      // A null or non-positive liveStartTime passes an empty string into the calendar format, so
      // no date appears. Any positive value is formatted as "yyyy-MM-dd HH:mm".
      binding.shareworkTime.text = AppContextHolder.getContext().getString(StringResourceIds.ImageShareWorkDialog_string_calendar,
          item.liveStartTime?.let { startTime ->
            if (startTime > 0) DateFormatter.format(startTime, "yyyy-MM-dd HH:mm")
            else ""
          } ?: "")
      binding.shareworkTeacher.text = AppContextHolder.getContext().getString(StringResourceIds.ImageShareWorkDialog_string_teacher,
          item.lecturerName)
    }
  }
}
