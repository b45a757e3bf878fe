package com.zenvetia.course.ui.vip.exercise;

import com.zenvetia.core.greendao.entity.KnowledgeTreeEntity;
import com.zenvetia.core.greendao.entity.QuestionDetailEntity;
import com.zenvetia.core.greendao.entity.QuestionHistoryEntity;
import com.zenvetia.core.greendao.entity.TreeQuestionCountEntity;

import java.util.List;

/** A knowledge tree screen, as KnowledgeTreePresenter and the tree's rows hand it what they have. */
public interface KnowledgeTreeView {
    void onTreeLoaded(List<KnowledgeTreeEntity> nodes);

    void onCountsLoaded(List<TreeQuestionCountEntity> counts);

    void showHistoryDialog(QuestionHistoryEntity history);

    /** A row's reset button: practise the node again from the start. */
    void showResetDialog(KnowledgeTreeEntity entity);

    void restartPractice(int nodeId);

    void openQuestionDetail(QuestionDetailEntity questions, int index);

    void hideLoading();
}
