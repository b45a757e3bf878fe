/*
 * Binds one course data file row and opens the file when the row is tapped. The row shows an icon
 * chosen by file type, the file name and the course name. The fileStatus callback picks the action
 * label and its selected state. A tap on the icon or the row opens the file, reports the row's
 * position through select, and then records a statistics action. The courseId and source values
 * are used only in that record.
 */
package app.coursedata.binder

import android.content.Context
import android.content.Intent
import com.zenvetia.appblogic.databinding.ItemCourseDataInfoBinding
import com.zenvetia.calligraphy.base.adapter.ViewBindingBinder
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.greendao.dao.ChatMessageToUserEntity
import com.zenvetia.core.ui.gallery.ImageGalleryActivity
import com.zenvetia.im.entity.CourseDataInfoEntity
import app.res.DrawableIds
import router.RouteNavigator

class CourseDataInfoBinder(
    private val fileStatus: (CourseDataInfoEntity) -> Boolean,
    private val select: (Int) -> Unit,
    private val courseId: String?,
    private val source: String?
) : ViewBindingBinder<CourseDataInfoEntity, ItemCourseDataInfoBinding>() {

    companion object {
        private val TAG = CourseDataInfoBinder::class.java.simpleName
    }

    override fun convert(
        holder: ViewBindingHolder<ItemCourseDataInfoBinding>,
        data: CourseDataInfoEntity
    ) {
        holder.binding.let {
            // A fileType of 0 is treated as an image and any other value as a document with the
            // pdf icon; openFile applies the same rule.
            val isImageType = data.fileType == 0
            it.ivFileType.setImageResource(if (isImageType) DrawableIds.course_data_info_file_type_png else DrawableIds.course_data_info_file_type_pdf)
            it.tvFileName.text = data.fileName
            it.tvCourseName.text = "课程:${data.courseName}"
            // When fileStatus is true, the first label is shown and the action is marked selected;
            // otherwise the second label is shown and the selection is cleared.
            if (fileStatus.invoke(data)) {
                it.tvAction.text = "查看"
                it.tvAction.isSelected = true
            } else {
                it.tvAction.text = "下载"
                it.tvAction.isSelected = false
            }

            it.ivFileType.setOnClickListener { _ ->
                openFile(it.root.context, data)
                // The position is read when the click happens, not when the row is bound, so it
                // stays correct if the row has moved since binding.
                select.invoke(holder.bindingAdapterPosition)
            }

            it.root.setOnClickListener { _ ->
                openFile(it.root.context, data)
                select.invoke(holder.bindingAdapterPosition)
            }
        }
    }

    private fun openFile(context: Context, entity: CourseDataInfoEntity) {
        if (entity.fileType == 0) {
            val intent = ImageGalleryActivity.newIntent(context, listOf(entity.filePath), 0)
            // The context comes from the item view, so the new-task flag is added to allow
            // starting an activity from a context that may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            val chatMessageToUserEntity = ChatMessageToUserEntity()
            // A missing id or file size is sent as 0.
            chatMessageToUserEntity.messageId = entity.id ?: 0
            chatMessageToUserEntity.fileName = entity.fileName
            chatMessageToUserEntity.fileSize = entity.fileSize ?: 0
            chatMessageToUserEntity.fileUrl = entity.filePath
            //跳转到文件下载界面
            RouteNavigator.getInstance().build("/message/ChatFileDownloadActivity")
                .withParcelable("chatMsgEntity", chatMessageToUserEntity).navigation()
        }
        // fileStatus is asked again after the file is opened, so the recorded action name reflects
        // the status at that moment.
        val name = if (fileStatus.invoke(entity)) "click_chakan" else "click_download"
        StatisticsHelper.recordActions(
            name, "ziliao_page",
            source ?: "", courseId.toString(), entity.courseId.toString()
        )
    }
}
