package com.zenvetia.bf.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvetia.course.entity.QuizzesPaperEntity
import com.zenvetia.course.ui.video.VideoQuizzViewModel

// The bf video page's names for the quiz model's state.

/** The lesson's quiz papers; each load refreshes the page's quiz entry. */
val VideoQuizzViewModel.quizzesPapers: LiveData<List<QuizzesPaperEntity>> get() = getPapers()
val VideoQuizzViewModel.quizzesRefresh: LiveData<List<QuizzesPaperEntity>> get() = getPapers()

/** The paper the quiz dialog opens on. */
val VideoQuizzViewModel.currentPaper: LiveData<QuizzesPaperEntity> get() = getSelectedPaper()

/** Whether the finish-test invitation shows. */
val VideoQuizzViewModel.showFinishTest: MutableLiveData<Boolean> get() = dialogVisible()

val VideoQuizzViewModel.moreQuizzClick: MutableLiveData<Boolean> get() = moreClicked()
