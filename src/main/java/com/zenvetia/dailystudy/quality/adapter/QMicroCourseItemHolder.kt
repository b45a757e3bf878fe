/*
 * Shows one micro course's cover, title and play count, with large counts shortened. It only fills
 * views; QMicroCourseAdapter attaches the click handling.
 */
package com.zenvetia.dailystudy.quality.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.AmountFormatter
import com.zenvetia.appblogic.databinding.QMicroCoureItemBinding
import com.zenvetia.dailystudy.quality.entity.QMicroCourseItemBean

internal class QMicroCourseItemHolder(
    private val parent: ViewGroup,
    private val mViewBinding: QMicroCoureItemBinding = QMicroCoureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(mViewBinding.root) {

    fun bind(entity: QMicroCourseItemBean) {
        mViewBinding.cover?.setImageURI(entity.coverPic)
        mViewBinding.title?.text = entity.title
        val playCount: Int = entity.playCount ?: 0
        // Counts below 10000 show as plain digits; from 10000 up they are divided by 10000 and
        // suffixed with "w", e.g. 25000 gives 2.5 formatted plus "w".
        mViewBinding.playCount?.text =
            if (playCount < 10000) playCount.toString()
            else AmountFormatter.formatOneDecimal(playCount / 10000.0) + "w"
    }
}
