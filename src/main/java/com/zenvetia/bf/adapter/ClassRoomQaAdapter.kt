/*
 * Shows questions as rows, each with the question text and either its first reply or a placeholder
 * when nobody has answered. The adapter keeps the current list; updateQuestions swaps it and
 * redraws every row. Each row is filled by its view holder, and a tap sends that row's entity to
 * the caller's callback.
 */
package com.zenvetia.bf.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.bf.databinding.ClassRoomQaItemBinding
import com.zenvetia.bf.entity.RecordItemEntity
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import app.resources2.StringIds
import app.userinfo.UserManager

class ClassRoomQaAdapter(
    questionList: List<RecordItemEntity>,
    private val onItemClick: (RecordItemEntity) -> Unit
    ) : BaseRecyclerAdapter<ClassRoomQaAdapter.ClassRoomQaViewHolder>() {

    /**
     * Replaced as a whole by updateQuestions, so the count and the binding always read the same
     * list.
     */
    private var questions = questionList

    inner class ClassRoomQaViewHolder(
        private val binding: ClassRoomQaItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(entity: RecordItemEntity) {
            binding.questionContent.text = entity.content
            val replies = entity.replyList
            // A null reply list and an empty one both take this branch, which shows the current
            // user's avatar and a default text instead of a replier.
            if (replies.isNullOrEmpty()){
                binding.answerLayout.visibility = View.GONE
                binding.noAnswerLayout.visibility = View.VISIBLE
                // Both branches set the avatar and nickname, so a reused row never keeps the
                // values from the row it showed before.
                binding.avatar.setImageURI(UserManager.getInstance().getAvatar())
                binding.nickName.text = itemView.context.getString(StringIds.qa_no_answer_default_text)
            }else{
                // Only the first reply is shown, while the answer count comes from
                // entity.commentNum and not from the size of the reply list.
                val firstReply = replies[0]
                binding.answerLayout.visibility = View.VISIBLE
                binding.noAnswerLayout.visibility = View.GONE
                binding.answerContent.text = firstReply.replyContent
                // A missing avatar becomes an empty string, so the view always gets a string.
                binding.avatar.setImageURI(firstReply.replyAvatar ?: "")
                binding.nickName.text = firstReply.replyNickName
                binding.answerNum.text = itemView.context.getString(StringIds.qa_answer_num,entity.commentNum)

            }

        }
    }


    override fun getRealItemCount() = questions.size

    override fun onCreateRealViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ClassRoomQaItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ClassRoomQaViewHolder(binding)
    }

    override fun onBindRealViewHolder(
        holder: ClassRoomQaViewHolder?,
        position: Int
    ) {
        holder?.bind(questions[position])
        // The listener is set again on each bind, replacing the one left on a reused view.
        holder?.itemView?.setOnClickListener {
            onItemClick.invoke(questions[position])
        }

    }

    fun updateQuestions(list: List<RecordItemEntity>) {
        questions = list
        notifyDataSetChanged()
    }
}
