package com.zenvetia.course.exam;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvetia.core.greendao.dao.ExamAnswerStoreEntity;
import com.zenvetia.course.ExamFragmentCallback;
import com.zenvetia.course.newExamlibrary.examQuizzes.QuestionListener;

import java.util.List;

/**
 * A page of the question pager. The page the pager shows is active; a page that stops being
 * shown saves its answer. Answers go to the screen through its QuestionListener; a group page
 * (ChildAnswerProvider) hands on the answer of the sub-question it shows.
 */
public class ExamBaseFragment extends Fragment {

    private boolean active;
    private boolean analysisMode;
    private int recordId;
    private int sheetIndex;
    private QuestionListener questionListener;

    /** The answer of a page that holds one question. */
    public interface AnswerProvider {
        boolean isAnswerChanged();

        @Nullable
        ExamQuestionEntity getAnsweredQuestion();

        @Nullable
        List<ExamAnswerEntity> getAnswerList();
    }

    /** The answer of a group page: the one of the sub-question it shows. */
    public interface ChildAnswerProvider {
        boolean isChildAnswerChanged();

        @Nullable
        ExamQuestionEntity getChildAnsweredQuestion();

        @Nullable
        List<ExamAnswerEntity> getChildAnswerList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean wasActive = active;
        active = isVisibleToUser;
        if (isVisibleToUser && !wasActive) {
            onFragmentVisible();
        } else if (!isVisibleToUser && wasActive) {
            saveCurrentAnswer();
            onQuestionHidden();
        }
    }

    protected void onFragmentVisible() {
    }

    public void onQuestionHidden() {
    }

    public boolean isActive() {
        return active;
    }

    public boolean isViewCreated() {
        return getView() != null;
    }

    public boolean isAnalysisMode() {
        return analysisMode;
    }

    public void setAnalysisMode(boolean analysisMode) {
        this.analysisMode = analysisMode;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getSheetIndex() {
        return sheetIndex;
    }

    public void setSheetIndex(int sheetIndex) {
        this.sheetIndex = sheetIndex;
    }

    public QuestionListener getQuestionListener() {
        return questionListener;
    }

    public void setQuestionListener(QuestionListener questionListener) {
        this.questionListener = questionListener;
    }

    /** Hands a changed answer to the screen, which stores it; review pages have nothing to save. */
    public void saveCurrentAnswer() {
        if (analysisMode || questionListener == null) {
            return;
        }
        if (this instanceof ChildAnswerProvider) {
            ChildAnswerProvider provider = (ChildAnswerProvider) this;
            if (provider.isChildAnswerChanged()) {
                questionListener.saveAnswers(provider.getChildAnsweredQuestion(), provider.getChildAnswerList());
            }
        } else if (this instanceof AnswerProvider) {
            AnswerProvider provider = (AnswerProvider) this;
            if (provider.isAnswerChanged()) {
                questionListener.saveAnswers(provider.getAnsweredQuestion(), provider.getAnswerList());
            }
        }
    }

    /** A sub-question page moves within its group page; any other page moves the screen's pager. */
    public void showNextQuestion() {
        if (getParentFragment() instanceof ExamFragmentCallback) {
            ((ExamFragmentCallback) getParentFragment()).showNextSubQuestion();
        } else {
            goToNextQuestion();
        }
    }

    public void showPrevQuestion() {
        if (getParentFragment() instanceof ExamFragmentCallback) {
            ((ExamFragmentCallback) getParentFragment()).showPreviousSubQuestion();
        } else {
            goToPreviousQuestion();
        }
    }

    protected void goToNextQuestion() {
        saveCurrentAnswer();
        if (questionListener != null) {
            questionListener.goNextQuestion();
        }
    }

    protected void goToPreviousQuestion() {
        saveCurrentAnswer();
        if (questionListener != null) {
            questionListener.goPrevQuestion();
        }
    }

    /** The answer stored on the device for this page's record, question and sub-question, or null. */
    protected ExamAnswerStoreEntity getStoredAnswer(int questionId, int subId) {
        List<ExamAnswerStoreEntity> answers = getContext() == null ? null : ExamAnswerDaoUtil.getStoredAnswers(getContext(), recordId);
        if (answers != null) {
            for (ExamAnswerStoreEntity answer : answers) {
                if (answer.getQuestionId() == questionId && answer.getQuestionSubId() == subId) {
                    return answer;
                }
            }
        }
        return null;
    }

    public boolean isNetworkConnected() {
        return getContext() != null && app.common.DensityUtils.isNetworkAvailable(getContext());
    }
}
