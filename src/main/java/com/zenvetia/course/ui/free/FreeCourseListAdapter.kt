/*
 * Binds free courses to list rows and decides per row what a tap does. Each row shows status text,
 * picture, name, teacher and a shortened start time, and status 2 also gets an animated label
 * started through AnimationStarter. Statuses 1 and 3 are greyed out and a tap only shows a toast.
 * Every other status gets a red label, and a tap logs a tracking event and calls the activity's
 * enterCourse. setCourses swaps in a new list and redraws all rows.
 */
package com.zenvetia.course.ui.free

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.CourseStrings
import com.zenvetia.course.DrawableRes
import com.zenvetia.course.entity.FreeCourseEntity

class FreeCourseListAdapter(private var courses: ArrayList<FreeCourseEntity>?, private val act: FreeCourseListActivity): BaseRecyclerAdapter<FreeCourseListAdapter.MyViewHolder>() {
    override fun getContentItemCount(): Int {
        // A null list counts as zero rows, so binding is not asked for any position.
        return courses?.size?:0
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val view = LayoutInflater.from(act).inflate(CourseLayouts.item_free_course, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindContentViewHolder(holder: MyViewHolder?, position: Int) {
        if (courses == null) return
        holder?.bind(courses!![position], position)
    }

    fun getActivity()= act

    fun setCourses(courses: ArrayList<FreeCourseEntity>?) {
        this.courses = courses
        notifyDataSetChanged()
    }

    inner class MyViewHolder(myView: View): RecyclerView.ViewHolder(myView) {

        fun bind(entity: FreeCourseEntity?, position: Int) {
            if (entity == null) return
            // The divider is hidden only above the first row.
            itemView.findViewById<View>(CourseIds.view_line_free_course).visibility = if (position == 0) View.GONE else View.VISIBLE
            itemView.findViewById<TextView>(CourseIds.tv_go_course).text = getStatusText(entity.getStatus())
            itemView.findViewById<SimpleDraweeView>(CourseIds.sv_url).setImageURI(entity.getPicUrl())
            itemView.findViewById<TextView>(CourseIds.tv_item_tip).text = entity.getName()
            itemView.findViewById<TextView>(CourseIds.tv_item_teacher_time).text =
                    act.getString(CourseStrings.free_course_teacher_and_time,
                            entity.getFreeTeacher()?.getName(), formatStartTime(entity.getStartTime()))



            val status = entity.getStatus()
            val ivLiveLabel = itemView.findViewById<ImageView>(CourseIds.iv_live_label)
            updateLiveAnimation(status, ivLiveLabel)
            // Both branches set the overlay, the label background and the click listener, so a
            // recycled row never keeps another course's look or tap action.
            if (entity.getStatus() == 1 || entity.getStatus() == 3) {
                itemView.findViewById<View>(CourseIds.view_trans).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(CourseIds.ll_live_label).background = act.getResources().getDrawable(DrawableRes.free_course_item_label_grey)
                val liveLabelIcon = itemView.findViewById<ImageView>(CourseIds.iv_live_label)
                // updateLiveAnimation has already hidden this icon for these statuses, since
                // neither is 2.
                liveLabelIcon.visibility = View.GONE
                itemView.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(v: View?) {
                        ToastUtils.showToast(act, if (entity.getStatus() == 1) "直播即将开始，敬请期待！" else "视频正在录制中，敬请期待！")
                    }
                })
            } else {
                itemView.findViewById<View>(CourseIds.view_trans).visibility = View.GONE
                itemView.findViewById<LinearLayout>(CourseIds.ll_live_label).background = act.getResources().getDrawable(DrawableRes.free_course_item_label_red)
                itemView.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(v: View?) {
                        // Status 2 logs "Click_livingclass", and every other status reaching here
                        // logs "Click_relpayclass".
                        TrackUtils2.trackEvent(act, if (entity.getStatus() == 2) "Click_livingclass" else "Click_relpayclass", "alllesson_page")
                        act.enterCourse(entity)
                    }
                })
            }
        }

        /**
         * 直播中才需要动画
         */
        private fun updateLiveAnimation(status: Int, ivLiveAnim: ImageView) {
            if (status == 2) {
                ivLiveAnim.visibility = View.VISIBLE
                ivLiveAnim.setImageResource(DrawableRes.anim_free_course_list)
                // Posting defers the start until the view's message queue runs it, after the new
                // image has been set.
                ivLiveAnim.post(AnimationStarter(ivLiveAnim))
            } else {
                ivLiveAnim.visibility = View.GONE
            }
        }

        /**
         * Any status outside 1 to 4 shows an empty label.
         */
        private fun getStatusText(status: Int): String {
            return when (status) {
                1 -> "即将开始"
                2 -> "直播中"
                3 -> "直播结束"
                4 -> "往期回顾"
                else -> ""
            }
        }

        private fun formatStartTime(time: String?): String {
            time?.let {
                // Strings longer than five characters lose their first five and last three
                // characters, so a 19-character value keeps indexes 5 to 15. Null and strings of
                // five characters or fewer give an empty string.
                if (time.length > 5) {
                    return time.substring(5, time.length -3)
                }
                return ""
            }
            return "";
        }
    }



}
