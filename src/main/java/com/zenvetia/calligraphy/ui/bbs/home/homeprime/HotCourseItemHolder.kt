/*
 * Holds one inflated hot-course row and fills its label, name, cover image and sign-up text from a
 * HotCourseBean. Rows are created through the shared Factory in the companion, which inflates the
 * binding into the parent without attaching it.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.layoutInflater
import com.zenvetia.module.bbs.databinding.HeaderHotCourseItemBinding

class HotCourseItemHolder(private val binding: HeaderHotCourseItemBinding) : RecyclerView.ViewHolder(binding.root) {

    class Factory {
        fun create(parent: ViewGroup): HotCourseItemHolder {
            return binding(parent).let {
                HotCourseItemHolder(it)
            }
        }
        private fun binding(parent: ViewGroup) = HeaderHotCourseItemBinding.inflate(layoutInflater(parent), parent, false)
    }

    companion object {
        val factory = Factory()
    }

    fun bind(item: HotCourseBean) {
        binding.courseLabel.text = item.skuName
        binding.courseName.text = item.itemName
        binding.coursePreview.setImageURI(item.coverPic)
        // Only a price above zero shows the paid sign-up text. A null, 0.0 or negative price
        // compares as not above 0 and shows the free text.
        binding.courseSignFree.text = if ((item.salePrice?.compareTo(0.0) ?: 0) > 0) "立即报名" else "免费报名"
    }
}
