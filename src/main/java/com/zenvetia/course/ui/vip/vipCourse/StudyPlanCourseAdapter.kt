/*
 * Shows a list of SubjectListEntity items as RecyclerView rows, each with a subject name,
 * exam-type label tags and one of three status panels. BaseRecyclerAdapter drives getDataCount,
 * onCreateItemViewHolder and onBindItemViewHolder, and the holder's bind resets and redraws every
 * label, panel and card shape each time, because holders are reused for other subjects. The host
 * context, when it implements CourseListView, is captured while views are created and shared by
 * all holders to receive row clicks.
 */
package com.zenvetia.course.ui.vip.vipCourse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.course.R
import com.zenvetia.course.entity.SubjectListEntity

/**
 * 课程列表适配器
 */
class StudyPlanCourseAdapter(private var subjects: List<SubjectListEntity>?) : BaseRecyclerAdapter<StudyPlanCourseAdapter.CourseItemHolder>() {

    /**
     * Assigned only in onCreateItemViewHolder and stays null if the parent's context is not a
     * CourseListView, in which case row taps do nothing.
     */
    private var listView: CourseListView? = null

    override fun getDataCount(): Int {
        // A null list gives zero rows rather than failing.
        return subjects?.size ?: 0
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.course_list_term_item_new, parent, false)
        // Runs on every inflation, so the field keeps the latest matching context.
        if (parent?.context is CourseListView)
            listView = parent?.context as CourseListView
        return CourseItemHolder(view)
    }

    override fun onBindItemViewHolder(holder: CourseItemHolder?, position: Int) {
        // This guard is what makes the !! below hold. The position is assumed to be in range
        // because the row count comes from the same list.
        if (CollectionUtils.isEmpty(subjects)) return
        holder?.bind(subjects!![position])
    }

    inner class CourseItemHolder(mView: View) : RecyclerView.ViewHolder(mView) {

        private val rootView: View = mView

        /**
         * Read once at construction, before updateItemLayout changes it, so a reused holder that
         * was enlarged can be put back to the layout's own height. The cast requires
         * ll_item_course to carry RecyclerView layout params, meaning it is the row's root.
         */
        private val defaultItemHeight = (mView.findViewById<LinearLayout>(R.id.ll_item_course).layoutParams as RecyclerView.LayoutParams).height

        /**
         * An argument of 0 gives a card with 20dp side margins, 5dp top and bottom margins, 100dp
         * height and the first background. Any other value gives 15dp sides (three times the 5dp
         * value), no vertical margin, the saved default height and the plain item background.
         */
        private fun updateItemLayout(position: Int) {
            val horizontalMargin = DisplayUtils.dpToPx(rootView.context, 20f).toInt()
            val verticalMargin = DisplayUtils.dpToPx(rootView.context, 5f).toInt()
            val layoutParams = rootView.findViewById<LinearLayout>(R.id.ll_item_course).layoutParams as RecyclerView.LayoutParams
            if (0 == position) {
                layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
                layoutParams.height = DisplayUtils.dpToPx(rootView.context, 100f).toInt()
                rootView.findViewById<LinearLayout>(R.id.ll_item_course).background = rootView.resources.getDrawable(R.drawable.bg_un_start_cpurse)
            } else {
                layoutParams.setMargins(verticalMargin * 3, 0, verticalMargin * 3, 0)
                layoutParams.height = defaultItemHeight
                rootView.findViewById<LinearLayout>(R.id.ll_item_course).background = rootView.resources.getDrawable(R.drawable.study_plan_item_bg)

            }

            // Assigning the params back makes the view request a new layout. Only changing the
            // object in place would not reliably relayout the row.
            rootView.findViewById<LinearLayout>(R.id.ll_item_course).layoutParams = layoutParams
        }


        fun bind(subject: SubjectListEntity?) {
            if (null == subject) return

            // recycled views may still show labels of a previous subject
            rootView.findViewById<TextView>(R.id.tv_jiakao).visibility = View.GONE
            rootView.findViewById<TextView>(R.id.tv_bikao).visibility = View.GONE
            rootView.findViewById<TextView>(R.id.tv_tikao).visibility = View.GONE
            rootView.findViewById<TextView>(R.id.tv_xuankao).visibility = View.GONE
            if (!CollectionUtils.isEmpty(subject.labelList)) {
                for (label in subject.labelList!!) {
                    // A null label becomes an empty string, which matches no branch. Unknown
                    // labels are ignored, and duplicates just set the same tag visible again.
                    when(label ?: ""){
                        "加考" -> rootView.findViewById<TextView>(R.id.tv_jiakao).visibility =
                                View.VISIBLE
                        "必考" -> rootView.findViewById<TextView>(R.id.tv_bikao).visibility =
                                View.VISIBLE
                        "替考" -> rootView.findViewById<TextView>(R.id.tv_tikao).visibility =
                                View.VISIBLE
                        "选考" -> rootView.findViewById<TextView>(R.id.tv_xuankao).visibility =
                                View.VISIBLE
                    }
                }
            }
            rootView.findViewById<TextView>(R.id.tv_subject_name).text = subject.subjectName

            val subjectStatus = subject.subjectStatus
            // Status 0 uses the grey tag style. Every other status, including 1 and 3, uses the
            // red one. Both colour and background go to all four tags, whether they are visible or
            // not.
            val drawable = if (subjectStatus == 0) {
                rootView.resources.getDrawable(R.drawable.exam_change_tag_cccccc)
            } else {
                rootView.resources.getDrawable(R.drawable.exam_change_tag_ff7767)
            }
            val textColor = if (subjectStatus == 0) {
                ContextCompat.getColor(rootView.context, R.color.color_value_cccccc)
            } else {
                ContextCompat.getColor(rootView.context, R.color.color_value_ff7767)
            }

            rootView.findViewById<TextView>(R.id.tv_tikao).setTextColor(textColor)
            rootView.findViewById<TextView>(R.id.tv_xuankao).setTextColor(textColor)
            rootView.findViewById<TextView>(R.id.tv_jiakao).setTextColor(textColor)
            rootView.findViewById<TextView>(R.id.tv_bikao).setTextColor(textColor)

            rootView.findViewById<TextView>(R.id.tv_tikao).background = drawable
            rootView.findViewById<TextView>(R.id.tv_xuankao).background = drawable
            rootView.findViewById<TextView>(R.id.tv_jiakao).background = drawable
            rootView.findViewById<TextView>(R.id.tv_bikao).background = drawable


            when (subjectStatus) {
                0 -> {   //未开课
                    rootView.findViewById<RelativeLayout>(R.id.rl_un_start_course).visibility = View.VISIBLE
                    rootView.findViewById<RelativeLayout>(R.id.rl_in_study).visibility = View.GONE
                    rootView.findViewById<LinearLayout>(R.id.ll_pass).visibility = View.GONE
                    rootView.findViewById<TextView>(R.id.tv_attend_warning).visibility = View.GONE
                }
                1 -> {   //进行中
                    rootView.findViewById<RelativeLayout>(R.id.rl_in_study).visibility = View.VISIBLE
                    rootView.findViewById<RelativeLayout>(R.id.rl_un_start_course).visibility = View.GONE
                    rootView.findViewById<LinearLayout>(R.id.ll_pass).visibility = View.GONE
                    rootView.findViewById<TextView>(R.id.tv_attend_warning).visibility = View.VISIBLE
                    // For example, 3 lessons started out of 10 shows "3/10", and the ring animates
                    // to the same ratio.
                    rootView.findViewById<TextView>(R.id.tv_progress).text = "${subject.totalLessonCountOfStarted}/${subject.totalLessonCountOfAll}"
                    rootView.findViewById<CircleStudyBar>(R.id.circle_bar).animateProgress(subject.totalLessonCountOfStarted, subject.totalLessonCountOfAll)
                    // Zero absences shows the all-attended message in light grey. Any other count,
                    // for example 2, shows that count in red.
                    if (subject.absenceLessonCount == 0) {
                        rootView.findViewById<TextView>(R.id.tv_attend_warning).text = "已全部出勤"
                        rootView.findViewById<TextView>(R.id.tv_attend_warning).setTextColor(rootView.resources.getColor(R.color.color_value_dcdcdc))
                    } else {
                        rootView.findViewById<TextView>(R.id.tv_attend_warning).text = "未出勤：${subject.absenceLessonCount}节"
                        rootView.findViewById<TextView>(R.id.tv_attend_warning).setTextColor(rootView.resources.getColor(R.color.color_value_ff7767))
                    }
                }
                3 -> { //已结课
                    rootView.findViewById<LinearLayout>(R.id.ll_pass).visibility = View.VISIBLE
                    rootView.findViewById<RelativeLayout>(R.id.rl_in_study).visibility = View.GONE
                    rootView.findViewById<RelativeLayout>(R.id.rl_un_start_course).visibility = View.GONE
                    rootView.findViewById<TextView>(R.id.tv_attend_warning).visibility = View.GONE
                    // A score of 0 is treated as no score, so the score field is hidden instead of
                    // showing a zero.
                    if (0 == subject.score) {
                        rootView.findViewById<TextView>(R.id.tv_pass_score).visibility = View.GONE
                    } else {
                        rootView.findViewById<TextView>(R.id.tv_pass_score).visibility = View.VISIBLE
                        rootView.findViewById<TextView>(R.id.tv_pass_score).text = DisplayUtils.formatScore(subject.score) + "分"
                    }

                }
            }
            // The argument here is subjectStatus, so only status 0 rows get the enlarged 100dp
            // card.
            updateItemLayout(subjectStatus)
            // The listener is replaced on every bind, so a reused row reports the subject it last
            // showed. listView is read when the tap happens, not when binding.
            rootView.setOnClickListener {
                listView?.onSubjectItemClick(subject)
            }

        }

    }
}
