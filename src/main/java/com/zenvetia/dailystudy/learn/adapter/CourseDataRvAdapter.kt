/*
 * setData swaps in a fresh copy of the list and redraws every row; each bound row shows the file's
 * name and type label, and a tap goes through open, which picks the screen from fileType alone.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.appblogic.databinding.CourseDataDialogItemBinding
import com.zenvetia.core.greendao.dao.ChatMessageToUserEntity
import com.zenvetia.core.ui.gallery.ImageGalleryActivity
import com.zenvetia.dailystudy.learn.entity.CourseDataEntity

/**
 * The files of one course in CourseDataDialog. A tap opens the file the way the today list opens a
 * single one: fileType 0 in the image gallery, any other type on the chat file download screen.
 */
class CourseDataRvAdapter(private val context: Context) :
    RecyclerView.Adapter<CourseDataRvAdapter.Holder>() {

    /**
     * setData copies the caller's entries in, so later changes to the caller's list do not reach
     * the rows.
     */
    private val dataList = ArrayList<CourseDataEntity>()

    /** The course the files belong to (the dialog's "bundleDataExt"). */
    private var courseId: Int? = null

    class Holder(val binding: CourseDataDialogItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(list: List<CourseDataEntity>?, courseId: Int?) {
        this.courseId = courseId
        dataList.clear()
        /**
         * A null list leaves the adapter empty rather than failing, so the dialog shows no rows.
         */
        list?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CourseDataDialogItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = dataList[position]
        holder.binding.courseDataName.text = bean.fileName
        holder.binding.courseDataType.text = bean.fileTypeName
        // The listener captures this row's bean, so a recycled holder gets a new listener on each
        // bind and opens the file now shown.
        holder.binding.root.setOnClickListener { open(bean) }
    }

    private fun open(bean: CourseDataEntity) {
        // A null fileType is not 0, so it takes the download branch; only an explicit 0 opens the
        // gallery.
        if (bean.fileType != 0) {
            val fileBean = ChatMessageToUserEntity().apply {
                // A missing id or size is sent as 0, and the file's path is the download URL.
                messageId = bean.id ?: 0
                fileName = bean.fileName
                fileSize = bean.fileSize ?: 0
                fileUrl = bean.filePath
            }
            ARouter.getInstance().build("/message/ChatFileDownloadActivity")
                .withParcelable("chatMsgEntity", fileBean)
                .navigation()
        } else {
            // A one-item list opened at index 0, so the gallery shows just this file.
            val intent = ImageGalleryActivity.newIntent(context, arrayListOf(bean.filePath), 0)
            // The context may not be an Activity, and starting an activity from a non-Activity
            // context needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
