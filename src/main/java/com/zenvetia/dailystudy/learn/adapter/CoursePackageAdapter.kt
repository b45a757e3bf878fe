/*
 * Shows course-package orders as list rows with cover, live or recorded label, name, progress,
 * quiz button and last-studied marker. The adapter holds the list and two callbacks and passes
 * both to ViewHolder.bind on every bind; the holder stores them for click listeners that are set
 * only once, in init. A row tap calls the item listener, then calls the study-id callback 200 ms
 * later with the row position and taskId. A quiz tap opens the question screen, records a
 * statistic and fires the same delayed callback. setItems swaps the whole list and redraws every
 * row.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.CoursePackageItemBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.dailystudy.learn.entity.ValidOrderEntity
import com.zenvetia.dailystudy.learn.ui.FormalCourseQuestionActivity
import app.userinfo.CacheStore
import app.userinfo.UserManager

class CoursePackageAdapter(list: List<ValidOrderEntity>, setStudyId: (position: Int, studyId: Int) -> Unit) :
    BaseRecyclerAdapter<CoursePackageAdapter.ViewHolder>() {
    // Read as items by the package list and through getItems(); the JVM name keeps the two apart.
    var items = list
        @JvmName("itemList") get
        private set

    /**
     * Called by holders with (row position, taskId) about 200 ms after a row or quiz tap.
     */
    private val studyIdCallback = setStudyId

    /**
     * Stays null until setOnItemClickListener runs; holders get the current value only when they
     * are bound, so rows bound earlier keep the old value until they are rebound.
     */
    private var onItemClickListener: ((entity: ValidOrderEntity) -> Unit)? = null

    /**
     * The listeners in init read the three fields below, which bind overwrites on every recycle,
     * so a tap always acts on the most recently bound entity.
     */
    class ViewHolder(private val binding: CoursePackageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var entity: ValidOrderEntity? = null
        private var onItemClickListener: ((entity: ValidOrderEntity) -> Unit)? = null
        private var studyIdCallback: ((position: Int, studyId: Int) -> Unit)? = null

        init {
            binding.run {
                root.setOnClickListener {
                    onItemClickListener?.let { listener -> entity?.let { listener(it) } }
                    // The delayed callback is posted only when taskId is non-null;
                    // bindingAdapterPosition is read when the post runs, not when the tap happens.
                    studyIdCallback?.let {
                        entity?.taskId?.run {
                            root.postDelayed({
                                studyIdCallback?.let { it(bindingAdapterPosition, entity!!.taskId!!) }
                            }, 200)
                        }
                    }
                }
                tvQuiz.setOnClickListener { view ->
                    entity?.let {
                        // Both values are checked here, so the ?: defaults in the intent call
                        // below are never used.
                        if (it.className != null && it.taskId != null) {
                            view.context.startActivity(
                                FormalCourseQuestionActivity.createIntentWithClass(
                                    view.context,
                                    it.className ?: "",
                                    it.taskId ?: 0
                                )
                            )
                            // The entity's taskId is sent as a string label for this event.
                            StatisticsHelper.recordAction(
                                "click_chanpinbao_tiku",
                                "new_round_studypage",
                                entity!!.taskId.toString()
                            )
                            // Uses the same 200 ms delay as a row tap, so the callback fires after
                            // the question screen has been asked to start.
                            root.postDelayed({
                                studyIdCallback?.let { it(bindingAdapterPosition, entity!!.taskId!!) }
                            }, 200)
                        }
                    }

                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(
            entity: ValidOrderEntity,
            onItemClick: ((entity: ValidOrderEntity) -> Unit)?,
            setStudyId: (position: Int, studyId: Int) -> Unit
        ) {
            // These three stores are what the init listeners read on the next tap.
            this.entity = entity
            this.onItemClickListener = onItemClick
            this.studyIdCallback = setStudyId

            // 加载封面
            binding.ivCover.setImageURI(entity.productPicUrl ?: "")

            // 标签 (直播/录播)
            binding.tvLearn.visibility = if (entity.liveNow == true) View.GONE else View.VISIBLE
            // Only a liveNow of true shows the live label; false or null shows tvLearn instead.
            binding.llLive.visibility = if (entity.liveNow == true) View.VISIBLE else View.GONE
            // The animation is started 100 ms after every bind, whether or not llLive is visible.
            binding.llLive.postDelayed({
                startLiveAnimation()
            },100)

            // 课程名
            binding.tvCourseName.text = entity.className

            // 进度
            binding.tvProgress.text =
                "已完成" + (entity.currentCoursesCount ?: 0) + "/" + (entity.totalCoursesCount ?: 0)

            // 考题
            binding.tvQuiz.visibility = if (entity.hasQuestion == true) View.VISIBLE else View.GONE

            // 最近一次学习的课程显示标记
            val lastStudyId = CacheStore.getInt(
                "course_package_last_study_" + UserManager.getInstance().getUserId(),
                -1
            )
            // The stored id is read per user on every bind, with a default of -1; the marker shows
            // only for a non-null taskId equal to it, e.g. stored 42 and taskId 42.
            binding.lastStudy.visibility =
                if ((entity.taskId == lastStudyId) && entity.taskId != null) View.VISIBLE else View.GONE
        }

        private fun startLiveAnimation() {
            binding.liveAnimView.playAnimation()
        }

        companion object {
            /**
             * Inflates with no parent, unlike onCreateContentViewHolder, so the layout params of
             * the row root are not applied.
             */
            fun create(context: Context): ViewHolder {
                val binding = CoursePackageItemBinding.inflate(
                    LayoutInflater.from(context)
                )
                return ViewHolder(binding)
            }
        }
    }

    override fun getContentItemCount(): Int = items.size

    /**
     * Throws if parent is null; inflates against the parent without attaching to it.
     */
    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            CoursePackageItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        )
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        // Hands over the listener and callback as they are now, so later changes reach a row only
        // when it is rebound.
        holder?.bind(items[position], onItemClickListener, studyIdCallback)
    }

    fun getItems() = items

    fun setOnItemClickListener(onItem: (entity: ValidOrderEntity) -> Unit) {
        onItemClickListener = onItem
    }

    fun setItems(list: List<ValidOrderEntity>) {
        // Replaces the reference and does not copy the list; notifyDataSetChanged then rebinds
        // every visible row.
        items = list
        notifyDataSetChanged()
    }
}
