package com.zenvetia.dailystudy.learn.guideview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The newcomer guide's steps, shared by the main screen and the learn page's dialogs: the main
 * screen opens the learn tab's guide (learnGuideType), its "next" goes to the learn tab (learnTab),
 * which starts the learn page's guide of guideType; a package guide's "next" asks for the course
 * list's guide (showNextGuide).
 */
class GuideViewModel : ViewModel() {
    /** True once the learn tab's guide was started; a logout clears it. */
    val showLearnGuide = MutableLiveData<Boolean>()

    /** The learn page's guide. */
    val guideType = MutableLiveData(GuideType.GUIDE1)

    val learnGuideType = MutableLiveData<GuideType>()

    val learnTab = MutableLiveData<Boolean>()

    val showNextGuide = MutableLiveData<Boolean>()

    val guideDialogEvent: LiveData<Boolean> get() = learnTab

    fun guideEvent(): LiveData<Boolean> = showNextGuide

    fun startLearnGuide() {
        learnGuideType.value = guideType.value ?: GuideType.NONE
        showLearnGuide.value = true
    }
}
