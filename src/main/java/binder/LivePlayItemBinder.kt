package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.zenvetia.appblogic.databinding.LearnLiveCourseItemBinding
import com.zenvetia.dailystudy.learn.adapter.LearnLiveCourseHolder
import com.zenvetia.dailystudy.learn.entity.LivePlay

/**
 * A lesson of today's course list (TodayCourseListDialog), in the learn tab's lesson row; a tap on
 * the row hands the lesson to onClick.
 */
class LivePlayItemBinder(private val onClick: (LivePlay?) -> Unit) : ItemViewBinder<LivePlay, LearnLiveCourseHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LearnLiveCourseHolder =
        LearnLiveCourseHolder(LearnLiveCourseItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: LearnLiveCourseHolder, item: LivePlay) {
        holder.bindData(item, holder.bindingAdapterPosition, 0)
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
