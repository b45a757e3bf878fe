/*
 * Shows course notes in a RecyclerView, each row a data-binding layout filled from one
 * PostListViewObject. setNotes swaps in a whole new list and signals a full data change, and
 * getDataCount reports that list's size to the base adapter. Binding a row loads the note's first
 * picture or hides the image view, then wires its clicks. The course area and title go to the view
 * model's handleNoteClick, the image and description open the post detail screen, and the homework
 * button opens the send-topic screen.
 */
package com.zenvetia.calligraphy.ui.bbs.note

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.send.SendTopicActivity
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendCacheBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuCategoryBean
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.None
import com.zenvetia.calligraphy.utils.SuccessResult
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.module.bbs.databinding.AdapterCourseNoteListBinding

class CourseNoteListAdapter(
    private val context: Context,
    private val viewModel: CourseNoteListViewModel
) : BaseRecyclerAdapter<CourseNoteListAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Replaced by assignment, never mutated here, so the adapter holds the caller's own list
     * reference.
     */
    private var notes: List<PostListViewObject> = mutableListOf()

    /**
     * Glide corner radius: 3 dp converted once by DisplayUtils, truncated to whole pixels.
     */
    private val spacingPx = DisplayUtils.dpToPx(context, 3f).toInt()

    override fun getDataCount(): Int = notes.size

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdapterCourseNoteListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindItemViewHolder(holder: ViewHolder?, position: Int) {
        // A null holder is skipped; position is bounded by getDataCount.
        holder?.bind(notes[position])
    }

    fun setNotes(list: List<PostListViewObject>) {
        notes = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: AdapterCourseNoteListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(note: PostListViewObject) {
            binding.note = note
            // Non-null, non-empty picUrls make the image visible and load only the first URL; null
            // or empty gives None and the view is hidden. Visibility is set on every bind because
            // recycled rows keep the state of the previous note.
            val imgOption = note.picUrls?.takeIf { it.isNotEmpty() }?.let {
                binding.ivCourseNoteIcon.visibility = View.VISIBLE
                SuccessResult(
                    Glide.with(binding.ivCourseNoteIcon)
                        .load(it[0])
                        .format(DecodeFormat.PREFER_RGB_565)
                        .transform(RoundedCorners(spacingPx))
                        .into(binding.ivCourseNoteIcon)
                )
            } ?: run { None }
            when (imgOption) {
                None -> {
                    binding.ivCourseNoteIcon.visibility = View.GONE
                }

                is SuccessResult<*> -> imgOption.value
            }
            // The view argument is unused; both targets route to handleNoteClick, which chooses a
            // request by classType.
            val itemClick = { note: PostListViewObject, view: View ->
                viewModel.handleNoteClick(note)
            }
            binding.clCourseInfo.setOnClickListener {
                itemClick(note, it)
            }
            binding.tvNoteTitle.setOnClickListener {
                itemClick(note, it)
            }

            // Image and description both open the detail screen for the note's taskId.
            val detailClick = ::openPostDetail
            binding.ivCourseNoteIcon.setOnClickListener {
                detailClick(note, it)
            }
            binding.tvNoteDesc.setOnClickListener {
                detailClick(note, it)
            }
            // Applies binding.note immediately so the row shows this note's data before it is laid
            // out, not on the next frame.
            binding.executePendingBindings()
            binding.btnSendHomework.setOnClickListener {
                openSendTopic(note, it)
            }
        }

        private fun openPostDetail(note: PostListViewObject, view: View) {
            context.startActivity(PostDetailActivity.buildIntent(context, note.taskId))
        }

        private fun openSendTopic(note: PostListViewObject, view: View) {
            // Copies the note into a draft: each picture URL becomes an ImageBean, and
            // protectedFlag 1 becomes true while any other value becomes false.
            val bean = SendCacheBean(
                note.content,
                note.picUrls.map { ImageBean(it) },
                note.title,
                SkuBean(
                    note.skuType, note.skuName, note.skuIdValueList.map {
                        // A null type id becomes 0 and a null name becomes an empty string.
                        SkuCategoryBean(it.taskTypeId ?: 0, it.taskTypeName ?: "")
                    }), note.protectedFlag == 1
            )
            context.startActivity(SendTopicActivity.newNoteIntent(context, bean, note.taskId))
        }
    }
}
