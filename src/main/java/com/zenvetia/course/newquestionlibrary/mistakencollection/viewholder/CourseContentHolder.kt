/*
 * Holds one subject row in a mistake or favourites list. bind shows the subject name, then either
 * the question count with the exercise and analysis entries, or an empty message chosen by type.
 * Both click handlers pass the row's entity and the outerData given at construction to
 * MistakeNavigator.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.CourseStrings
import com.zenvetia.course.entity.CurrentTermItemEntity
import com.zenvetia.course.entity.MistakeCourseUIInterface
import com.zenvetia.course.newquestionlibrary.mistakencollection.HomeMistakeNCollectionActivity
import com.zenvetia.course.newquestionlibrary.mistakencollection.navigation.MistakeNavigator

class CourseContentHolder(private val parent: ViewGroup, private val outerData: MistakeCourseUIInterface, private var type: String)
    : MistakeBaseHolder<CurrentTermItemEntity>(LayoutInflater.from(parent.context).inflate(CourseLayouts.item_mistake_course_content, parent, false)) {

    override fun bind(t: CurrentTermItemEntity) {
        (itemView.findViewById(CourseIds.mistake_course_title) as TextView).setText(t.subjectName)
        // Both branches set the visibility of every view because recycled rows keep the state the
        // previous item left; for a count of 3, the count string is filled with 3 and both entries
        // show. With no questions, INVISIBLE keeps the analysis area's space.
        if(t.questionCollectionCount > 0){
            (itemView.findViewById(CourseIds.mistake_course_exercise) as Button).visibility = View.VISIBLE
            (itemView.findViewById(CourseIds.mistake_course_num) as TextView).setText(itemView.context.getString(CourseStrings.mistake_content_question_num, t.questionCollectionCount))
            (itemView.findViewById(CourseIds.mistake_course_analysis_relyt) as RelativeLayout).visibility = View.VISIBLE
        }else{
            (itemView.findViewById(CourseIds.mistake_course_exercise) as Button).visibility = View.GONE
            // Any type other than MISTAKE gets the favourites message.
            if(type == HomeMistakeNCollectionActivity.types.MISTAKE){  //错题list
                (itemView.findViewById(CourseIds.mistake_course_num) as TextView).setText(itemView.context.getString(CourseStrings.mistake_content_no_error))
            }else  //收藏list
            {
                (itemView.findViewById(CourseIds.mistake_course_num) as TextView).setText(itemView.context.getString(CourseStrings.mistake_content_no_fav))
            }
            (itemView.findViewById(CourseIds.mistake_course_analysis_relyt) as RelativeLayout).visibility = View.INVISIBLE
        }
        (itemView.findViewById(CourseIds.mistake_course_exercise) as Button).setOnClickListener(object: View.OnClickListener {
            // The listener is replaced on every bind, so it acts on this bind's t rather than an
            // earlier item's.
            override fun onClick(view: View?) {
                MistakeNavigator.openExercise(itemView, t, outerData)
            }
        })
        (itemView.findViewById(CourseIds.mistake_course_analysis) as TextView).setOnClickListener(object: View.OnClickListener {
            // Opens the analysis for this entity with the same outerData.
            override fun onClick(view: View?) {
                MistakeNavigator.openAnalysis(itemView, t, outerData)
            }
        })
    }

}
