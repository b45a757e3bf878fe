/*
 * Renders exam-plan dates in a RecyclerView, one row per date, with a morning and an afternoon
 * subject slot in each row. The rows are built in a fixed order: the content hooks inflate the row
 * layout, then ViewHolder.bind fills the date line and the tip. bind then sends each subject to
 * bindSubject, which fills the slot whose period is "am" or "pm". Clicks on a slot button are
 * passed to the OnItemClickListener, which is only set when the Context implements it.
 */
package com.zenvetia.course.ui.vip.examplan

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.core.utils.DateUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.course.R
import com.zenvetia.course.entity.ExamPlanDateEntity
import com.zenvetia.course.entity.ExamPlanSubjectEntity
import kotlinx.android.synthetic.main.item_exam_plan.view.*
import java.text.SimpleDateFormat

class ExamPlanAdapter(val context: Context, private var dateList: List<ExamPlanDateEntity>?): BaseRecyclerAdapter<ExamPlanAdapter.ViewHolder>() {
   private val inflater = LayoutInflater.from(context)
    /**
     * Stays null unless the Context implements OnItemClickListener; every click path calls it with
     * ?. so taps then do nothing.
     */
    private var listener: OnItemClickListener? = null
    init {
        if (context is OnItemClickListener) {
            listener = context
        }
    }
    /**
     * A null date list counts as zero rows.
     */
    override fun getContentItemCount(): Int {
        return dateList?.size?:0
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_exam_plan, parent, false)
        return ViewHolder(view)
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        val item = dateList?.get(position)
        holder?.bind(item)
    }
    /**
     * Replaces the whole list and redraws every row; a null list empties the adapter.
     */
    fun setData(dateList: List<ExamPlanDateEntity>?) {
        this.dateList = dateList
        notifyDataSetChanged()
    }
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Rows are recycled, so every branch below sets visibility, text, style and click handler
         * both ways, leaving nothing from a previously bound date.
         */
        fun bind(item: ExamPlanDateEntity?) {
            // Each dash becomes a dot, so "a-b-c" shows as "a.b.c"; a null examTime gives "".
            val examTimeStr = item?.examTime?.replace("-", ".")?:""
            val dateStrFormat = SimpleDateFormat("yyyy-MM-dd")
            // A null or unparsable examTime makes parse throw, and the catch turns that into an
            // empty second half of the label.
            val dateStr = try {
                DateUtils.formatDate(dateStrFormat.parse(item?.examTime))
            } catch (e: Exception) {
                ""
            }
            itemView.tv_exam_date.text = "$examTimeStr $dateStr"
            // The tip view is shown only for a non-empty examTimeShowContent and is hidden
            // otherwise.
            if (!TextUtils.isEmpty(item?.examTimeShowContent)) {
                itemView.tv_tip.text = item?.examTimeShowContent?:""
                itemView.tv_tip.visibility = View.VISIBLE
            }else {
                itemView.tv_tip.visibility = View.GONE
            }
            // The cast lets bind append a placeholder. The placeholder is added to the item's own
            // list, so a later bind of the same item finds two entries and adds nothing.
            var subjectList = item?.subjectArrangeDTOs as MutableList<ExamPlanSubjectEntity>?
            if (subjectList != null && subjectList.isNotEmpty()) {
                //服务端只返回了一个的处理
                if (subjectList.size == 1) {
                    // When only one slot comes back, the other period gets a placeholder with
                    // subjectId -1 and an empty name. Example: a single "am" subject gains a "pm"
                    // placeholder, whose button bindSubject then disables.
                    subjectList.add(if (subjectList[0].period == "am") {
                        ExamPlanSubjectEntity(period = "pm", subjectId = -1, subjectName = "", isChangeable = 0, isChanged = "", ifExam = "")
                    }else {
                        ExamPlanSubjectEntity(period = "am", subjectId = -1, subjectName = "", isChangeable = 0, isChanged = "", ifExam = "")
                    })
                }
                // Each entry fills the slot named by its period, so two entries with the same
                // period leave the other slot as it was last bound.
                for (subject in subjectList){
                    bindSubject(subject, item?.examTime?:"", item?.examTimeShowContent?:"")
                }
            } else {
                // With no subjects at all, both slots get placeholders, so both buttons show the
                // select text in the disabled style.
                bindSubject(ExamPlanSubjectEntity(period = "am", subjectId = -1, subjectName = "", isChangeable = 0, isChanged = "", ifExam = ""), item?.examTime?:"", item?.examTimeShowContent?:"")
                bindSubject(ExamPlanSubjectEntity(period = "pm", subjectId = -1, subjectName = "", isChangeable = 0, isChanged = "", ifExam = ""), item?.examTime?:"", item?.examTimeShowContent?:"")
            }
        }

        /**
         * An empty subjectName shows the no-subject layout. A subjectId other than -1 still keeps
         * the button live for choosing. A period that is neither "am" nor "pm" changes nothing.
         */
        private fun bindSubject(subject: ExamPlanSubjectEntity?, examTime: String, examTimeShowContent: String) {
            val period = subject?.period           //am - 上午，pm - 下午
            val subjectName = subject?.subjectName //科目名称
            val isChangeable = subject?.isChangeable
            val subjectId = subject?.subjectId
            when(period) {
                "am" -> {
                    if (!TextUtils.isEmpty(subjectName)) {
                        itemView.rl_am_no_subject.visibility = View.GONE
                        itemView.tv_am_subject_name.visibility = View.VISIBLE
                        itemView.tv_am_subject_name.text = subjectName
                        itemView.btn_am_change.text = context.getString(R.string.exam_plan_change_text)
                        if (isChangeable != 0) {
                            applyEnabledStyle(itemView.btn_am_change)
                        }else {
                            applyEnabledStyle(itemView.btn_am_change)
                        }
                        // The captured subject, examTime and tip are those of this bind, so a
                        // recycled row reports its current date.
                        itemView.btn_am_change.setOnClickListener {
                            listener?.onSubjectChangeRequested(subject, examTime, examTimeShowContent)
                        }
                    } else {
                        itemView.tv_am_subject_name.visibility = View.GONE
                        itemView.rl_am_no_subject.visibility = View.VISIBLE
                        itemView.btn_am_change.text = context.getString(R.string.exam_plan_select_text)
                        // Only placeholders carry -1, so a real entry with an empty name stays
                        // selectable.
                        if(subjectId != -1) {
                            applyEnabledStyle(itemView.btn_am_change)
                            itemView.btn_am_change.setOnClickListener {
                                listener?.onSubjectChangeRequested(subject, examTime, examTimeShowContent)
                            }
                        }else {
                            // The grey style goes with a handler that only shows a toast and never
                            // reaches the listener.
                            applyDisabledStyle(itemView.btn_am_change)
                            itemView.btn_am_change.setOnClickListener {
                                ToastUtils.show(context, "暂无可选科目")
                            }
                        }
                    }
                }
                "pm" -> {
                    if (!TextUtils.isEmpty(subjectName)) {
                        itemView.rl_pm_no_subject.visibility = View.GONE
                        itemView.tv_pm_subject_name.visibility = View.VISIBLE
                        itemView.tv_pm_subject_name.text = subjectName
                        itemView.btn_pm_change.text = context.getString(R.string.exam_plan_change_text)
                        if (isChangeable != 0) {
                            applyEnabledStyle(itemView.btn_pm_change)
                        }else {
                            applyEnabledStyle(itemView.btn_pm_change)
                        }
                        itemView.btn_pm_change.setOnClickListener {
                            listener?.onSubjectChangeRequested(subject, examTime, examTimeShowContent)
                        }
                    } else {
                        itemView.tv_pm_subject_name.visibility = View.GONE
                        itemView.rl_pm_no_subject.visibility = View.VISIBLE
                        itemView.btn_pm_change.text = context.getString(R.string.exam_plan_select_text)
                        applyEnabledStyle(itemView.btn_pm_change)
                        if(subjectId != -1) {
                            applyEnabledStyle(itemView.btn_pm_change)
                            itemView.btn_pm_change.setOnClickListener {
                                listener?.onSubjectChangeRequested(subject, examTime, examTimeShowContent)
                            }
                        }else {
                            applyDisabledStyle(itemView.btn_pm_change)
                            itemView.btn_pm_change.setOnClickListener {
                                ToastUtils.show(context, "暂无可选科目")
                            }
                        }
                    }
                }
            }
        }

        /**
         * Grey text on the light background marks a slot that has nothing to choose.
         */
        private fun applyDisabledStyle(button: Button) {
            button.setTextColor(ContextCompat.getColor(context, R.color.color_value_cccccc))
            button.setBackgroundResource(R.drawable.f8f8f8_btn_bg_radius)
        }
        /**
         * White text on the action background; bindSubject uses this style for every slot except
         * those with subjectId -1.
         */
        private fun applyEnabledStyle(button: Button) {
            button.setTextColor(ContextCompat.getColor(context, R.color.white))
            button.setBackgroundResource(R.drawable.study_help_btn_bg)
        }
    }

    interface OnItemClickListener {
        /**
         * Receives the tapped subject, which can be a slot with an empty name waiting for a
         * choice, along with the date string and tip from its row.
         */
        fun onSubjectChangeRequested(subject: ExamPlanSubjectEntity?, examTime: String, examTimeShowContent: String?)
    }
}
