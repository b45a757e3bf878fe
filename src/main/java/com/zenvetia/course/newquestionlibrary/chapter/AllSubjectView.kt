package com.zenvetia.course.newquestionlibrary.chapter

import com.zenvetia.course.entity.AllPackageEntity
import com.zenvetia.course.entity.TermEntity

/** All subjects: the packages (the activity's tabs) and each package's terms (its page), as AllSubjectPresenter hands them on. */
interface AllSubjectView {
    fun showNetworkError(hasError: Boolean)

    fun showPackages(packages: List<AllPackageEntity>?)

    fun showTerms(terms: List<TermEntity>?, currentTerm: Int)

    fun showEmpty(empty: Boolean)
}
