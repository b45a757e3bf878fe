package com.zenvetia.course.ui.vip;

import com.zenvetia.core.greendao.entity.QuestionLibraryEntity;
import com.zenvetia.core.greendao.entity.SubjectEntity;
import com.zenvetia.core.greendao.entity.SubjectQuestionCountEntity;

import java.util.List;

/**
 * The course package's exercise tab, as ExercisePresenter hands it its data: the question libraries,
 * a library's subjects and their counts (each tagged with the library index it was asked for).
 */
public interface ExerciseView {
    void onQuestionLibsLoaded(List<QuestionLibraryEntity> data);

    void onSubjectsLoaded(int index, List<SubjectEntity> data);

    void onSubjectQuestionCountsLoaded(int index, boolean needOpen, List<SubjectQuestionCountEntity> data);

    void onLoadFailed();
}
