/*
 * Rows call openExercise or openAnalysis, and each registered listener gets the same click in
 * registration order. With no listener registered, a click does nothing. A listener registered
 * twice is held once, since the set keeps no duplicates.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection.navigation

import android.view.View
import com.zenvetia.course.entity.CurrentTermItemEntity
import com.zenvetia.course.entity.MistakeCourseUIInterface

/**
 * Hands a course row's clicks (practice, analysis) to the list pages that are registered, which
 * are the visible, resumed ones.
 */
object MistakeNavigator {

    interface Listener {
        fun onAnalysisClick(itemView: View, innerData: CurrentTermItemEntity, outerData: MistakeCourseUIInterface)
        fun onPracticeClick(itemView: View, innerData: CurrentTermItemEntity, outerData: MistakeCourseUIInterface)
    }

    object Registry {
        /**
         * A LinkedHashSet keeps the order in which listeners were registered and drops repeats.
         */
        internal val listeners = LinkedHashSet<Listener>()

        fun register(listener: Listener) {
            listeners.add(listener)
        }

        fun unregister(listener: Listener) {
            listeners.remove(listener)
        }
    }

    fun openExercise(itemView: View, innerData: CurrentTermItemEntity, outerData: MistakeCourseUIInterface) {
        // Iterates over a copy, so a listener can register or unregister during its callback
        // without disturbing the loop.
        Registry.listeners.toList().forEach { it.onPracticeClick(itemView, innerData, outerData) }
    }

    fun openAnalysis(itemView: View, innerData: CurrentTermItemEntity, outerData: MistakeCourseUIInterface) {
        Registry.listeners.toList().forEach { it.onAnalysisClick(itemView, innerData, outerData) }
    }
}
