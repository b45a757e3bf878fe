/*
 * Builds its choices as plain TextViews added to a LinearLayout, picking them from the fragment's
 * arguments and from a course stored in CacheManager. A positive knowledgeNodeId gives only the
 * exercise choice. Otherwise the course under CACHE_KEY must be there before the dialog opens, or
 * the list stays empty. Clicking a choice first dismisses the dialog and then launches the chosen
 * screen.
 */
package com.zenvetia.core.nodestudy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zenvetia.core.LiveRoomLauncher
import com.zenvetia.core.R
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.utils.cache.CacheManager
import router.RouteNavigator

/**
 * Lets the student choose how to study. For a lesson (its course put under CACHE_KEY, the args
 * telling whether it has a make-up video and short videos): its replay, its make-up video or its
 * knowledge-point short videos. For a knowledge point reached from a short video (start/show):
 * its exercise.
 */
class ChooseStudyDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.layout_choose_study_dialog, container, false)
        val options = root.findViewById<LinearLayout>(R.id.choose_study_options)
        // Missing arguments are read as an empty Bundle, so every flag falls back to its default
        // and the lesson path is taken.
        val args = arguments ?: Bundle()
        val knowledgeNodeId = args.getInt(KNOWLEDGE_NODE_ID, 0)
        // The knowledge-point path wins over the lesson path whenever the id is positive.
        if (knowledgeNodeId > 0) {
            addOption(options, R.string.core_choose_study_exercise) {
                LiveRoomLauncher.openExercise(knowledgeNodeId, 0, "QUESTION_CHIP_EXERCISE")
            }
            return root
        }
        // If the cache holds nothing, or something other than a CourseEntity, the dialog shows no
        // choices.
        val course = CacheManager.getInstance().get(CACHE_KEY) as? CourseEntity ?: return root
        addOption(options, R.string.core_choose_study_replay) {
            LiveRoomLauncher.launch(course, 4, "", "POINT", false, course.liveProvider)
        }
        // show never puts hasMakeUp or hasFragment, so a dialog opened through show with id 0
        // offers only the replay.
        if (args.getBoolean("hasMakeUp")) {
            addOption(options, R.string.core_choose_study_makeup) {
                LiveRoomLauncher.launch(course, 4, "", "POINT", true, course.liveProviderMakeUp)
            }
        }
        if (args.getInt("hasFragment") == 1) {
            addOption(options, R.string.core_choose_study_fragment) {
                // The course is placed in the cache under this key before navigating, so it is
                // there when the target screen opens.
                CacheManager.getInstance().put("FragmentVideoLandActivity.courseEntity", course)
                RouteNavigator.getInstance().build("/course/FragmentVideoLandActivity").navigation(requireContext())
            }
        }
        return root
    }

    private fun addOption(options: LinearLayout, text: Int, action: () -> Unit) {
        val option = TextView(options.context)
        option.setText(text)
        option.textSize = 15f
        option.setPadding(0, 24, 0, 24)
        option.setOnClickListener {
            // dismissAllowingStateLoss lets the dismissal go through even after the activity has
            // saved its state.
            dismissAllowingStateLoss()
            action()
        }
        options.addView(option)
    }

    companion object {
        const val CACHE_KEY = "ChooseStudyDialog_cache_key"
        private const val KNOWLEDGE_NODE_ID = "knowledgeNodeId"

        @JvmStatic
        fun show(activity: FragmentActivity, courseId: Int, knowledgeNodeId: Int) {
            val dialog = ChooseStudyDialog()
            dialog.arguments = Bundle().apply {
                putInt("courseId", courseId)
                putInt(KNOWLEDGE_NODE_ID, knowledgeNodeId)
            }
            dialog.show(activity.supportFragmentManager, "ChooseStudyDialog")
        }

        @JvmStatic
        fun start(activity: FragmentActivity, courseId: Int, knowledgeNodeId: Int) = show(activity, courseId, knowledgeNodeId)
    }
}
