package com.zenvetia.course.newquestionlibrary.mistakencollection

/** Loads the mistake / favourite lists for MistakeCollectionView. */
interface MistakePresenter {
    /** The learner's packages, one tab each on the all-subjects screen. */
    fun requestClassifyData()

    /** Every package of the learner with its subjects' counts in the list of this type. */
    fun loadByType(type: String)

    /** The terms of one package with their subjects' counts in the list of this type. */
    fun loadByTypeAndId(type: String, ordDetailId: Int)
}
