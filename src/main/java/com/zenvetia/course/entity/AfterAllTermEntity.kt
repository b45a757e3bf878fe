package com.zenvetia.course.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.zenvetia.course.BindingVariables
import java.io.Serializable

/**
 * One term of a package with its subjects, as the extra subject list shows them (item_term_subject):
 * each subject row carries its term, shown on the first subject of the term.
 */
class AfterAllTermEntity : Serializable {
    var term: String? = null
    var subjectList: List<SubjectEntity>? = null

    class SubjectEntity : BaseObservable(), Serializable {
        var subjectId: Int = 0

        @Bindable
        var subjectName: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(BindingVariables.subjectName)
            }

        @Bindable
        var term: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(BindingVariables.term)
            }

        @Bindable
        var isShowTerm: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BindingVariables.showTerm)
            }
    }

    companion object {
        /** The subjects of all the terms in order, each carrying its term, the first of a term showing it. */
        fun subjectsOf(terms: List<AfterAllTermEntity>?): List<SubjectEntity> =
            terms.orEmpty().flatMap { term ->
                term.subjectList.orEmpty().mapIndexed { index, subject ->
                    subject.term = term.term
                    subject.isShowTerm = index == 0
                    subject
                }
            }
    }
}
