/*
 * Builds a choice-question page from a question entity passed through CacheManager rather than
 * through the argument Bundle. newInstance stores the entity under a generated key and puts only
 * that key, the total and the read-only flag in the arguments; onCreate reads them back.
 * onCreateView fills the title, stem, option list and analysis, and marks options from the stored
 * answer. Outside read-only mode, each option tap calls the base class's saveCurrentAnswer. The
 * AnswerProvider methods compare the adapter's picks, as letters, with the entity's studentAnswer
 * and write them back only when they differ.
 */
package com.zenvetia.course.exam.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvetia.core.utils.cache.CacheManager;
import com.zenvetia.course.CourseStrings;
import com.zenvetia.course.databinding.FragmentChoiceQuestionNewBinding;
import com.zenvetia.course.exam.ExamActivity;
import com.zenvetia.course.exam.ExamAnswerEntity;
import com.zenvetia.course.exam.ExamBaseFragment;
import com.zenvetia.course.exam.ExamOptionEntity;
import com.zenvetia.course.exam.ExamQuestionEntity;
import com.zenvetia.course.exam.RecyclerItemClickListener;
import com.zenvetia.course.exam.VerticalLineSpacingDecoration;
import com.zenvetia.course.exam.answerSheet.AnswerSheetListener;
import com.zenvetia.course.newExamlibrary.ExamAnswerHelper;
import com.zenvetia.course.questionbank.QuestionKeyGenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * The page of a single-choice, multiple-choice or judge question: title, stem, options and, in
 * answer review, the analysis. A pick is saved at once.
 */
public class ChoiceQuestionFragment extends ExamBaseFragment implements ExamBaseFragment.AnswerProvider,
        RecyclerItemClickListener, AnswerSheetListener {

    private FragmentChoiceQuestionNewBinding binding;
    private ExamQuestionEntity question;
    private int questionTotal;
    /**
     * True in answer review: taps save nothing, the adapter colours right and wrong options, and
     * the analysis view is shown.
     */
    private boolean readOnly;
    /**
     * Stays null when no question was found, so getStudentAnswerString gives "" and
     * isAnswerChanged gives false in that case.
     */
    private ChoiceQuestionRecycleAdapter optionsAdapter;

    /** The picked options' letters in order: A and C give "AC". */
    public static String buildAnswerString(List<ExamOptionEntity> options) {
        // A null list gives "". Null options and null titles are skipped, so [A, null, C] gives
        // "AC". The letters follow list order, not the order the options were tapped.
        StringBuilder answer = new StringBuilder();
        if (options != null) {
            for (ExamOptionEntity option : options) {
                if (option != null && option.optionTitle != null) {
                    answer.append(option.optionTitle);
                }
            }
        }
        return answer.toString();
    }

    /** No answer and an empty one are the same. */
    public static boolean isSameAnswer(String oldAnswer, String newAnswer) {
        // Null and "" compare equal, so a question with a null stored answer and no picks counts
        // as unchanged.
        return ExamAnswerHelper.isSameAnswer(oldAnswer, newAnswer);
    }

    public static ChoiceQuestionFragment newInstance(@NonNull ExamQuestionEntity question, int questionTotal, boolean readOnly) {
        ChoiceQuestionFragment fragment = new ChoiceQuestionFragment();
        // The generated key is the only link between the Bundle and the cached entity; onCreate
        // looks the entity up again with it.
        String quesKey = QuestionKeyGenerator.generate(question);
        Bundle args = new Bundle();
        args.putInt("bundleDataExt", questionTotal);
        args.putBoolean("bundleDataExt1", readOnly);
        args.putString("bundleDataExt4", quesKey);
        CacheManager.getInstance().put(quesKey, question);
        CacheManager.getInstance().registerKey("NewHomeworkActivity", quesKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            String quesKey = data.getString("bundleDataExt4");
            // A missing key is looked up as "". If the cache returns nothing, question stays null
            // and onCreateView returns the bare layout with no adapter.
            question = (ExamQuestionEntity) CacheManager.getInstance().get(quesKey == null ? "" : quesKey);
            questionTotal = data.getInt("bundleDataExt");
            readOnly = data.getBoolean("bundleDataExt1");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChoiceQuestionNewBinding.inflate(inflater, container, false);
        // The listener is set before the answer sheet is enabled; the title view checks both only
        // at tap time, so a tap on the place reaches onAnswerSheetClick.
        binding.choiceQuestionTitle.setAnswerSheetsListener(this);
        binding.choiceQuestionTitle.enableAnswerSheet();
        binding.choiceQuestionOptions.setNestedScrollingEnabled(false);
        // Without a question, no adapter is created, and every answer read below falls back to its
        // null case.
        if (question == null) {
            return binding.getRoot();
        }
        // Any type other than MULTI_CHOICE or JUDGE_CHOICE, a null type included, is titled as
        // single choice.
        int name = "MULTI_CHOICE".equals(question.questionType) ? CourseStrings.question_type_multi_choice
                : "JUDGE_CHOICE".equals(question.questionType) ? CourseStrings.question_type_judge_choice
                : CourseStrings.question_type_signle_choice;
        binding.choiceQuestionTitle.setCurQuestionName(name);
        binding.choiceQuestionTitle.setCurQuestionSequence(question.sequence);
        binding.choiceQuestionTitle.setCurQuestionTotal(questionTotal);
        binding.choiceQuestionTitle.setCurQuestionScore(question.score);
        binding.choiceQuestionContent.setText(question.questionContent);
        // Restores picks by substring: a stored "AC" checks options A and C and unchecks the rest.
        // When the stored answer is empty the loop is skipped, so isChecked flags already on the
        // entities are kept as they are.
        if (question.optionList != null && !TextUtils.isEmpty(question.studentAnswer)) {
            for (ExamOptionEntity option : question.optionList) {
                option.isChecked = option.optionTitle != null && question.studentAnswer.contains(option.optionTitle);
            }
        }
        // The three-argument constructor leaves shared options off, so picks are written straight
        // into each entity's isChecked flag.
        optionsAdapter = new ChoiceQuestionRecycleAdapter(getContext(), question.questionType, readOnly);
        optionsAdapter.setData(question.optionList);
        binding.choiceQuestionOptions.setAdapter(optionsAdapter);
        // Converts 20 dp to pixels for the gap between option rows; at a density of 2.0 this gives
        // a 40 px gap.
        binding.choiceQuestionOptions.addItemDecoration(new VerticalLineSpacingDecoration((int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics())));
        optionsAdapter.setOnItemClickListener(this);
        binding.questionAnalysis.setQuestion(question);
        binding.questionAnalysis.setVisibility(readOnly ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    private String getStudentAnswerString() {
        // Gives "" when no adapter exists, which isSameAnswer treats the same as a null stored
        // answer.
        return optionsAdapter == null ? "" : buildAnswerString(optionsAdapter.getSelectedOptions());
    }

    @Override
    public void onItemClick(View view, int position) {
        // In read-only mode the adapter does not toggle either, so there is nothing new to save.
        if (!readOnly) {
            saveCurrentAnswer();
        }
    }

    @Override
    public void onAnswerSheetClick() {
        // Acts only when the host is an ExamActivity and a question is loaded; otherwise the tap
        // does nothing.
        if (getActivity() instanceof ExamActivity && question != null) {
            ((ExamActivity) getActivity()).showAnswerSheet(question.questionId);
        }
    }

    @Override
    public boolean isAnswerChanged() {
        // With "A" stored and options A and C now picked, the new string is "AC", so this returns
        // true.
        return question != null && optionsAdapter != null && !isSameAnswer(question.studentAnswer, getStudentAnswerString());
    }

    @Nullable
    @Override
    public ExamQuestionEntity getAnsweredQuestion() {
        // The entity is updated only on a change. It is returned even when nothing changed, and
        // null only when no question was loaded.
        if (isAnswerChanged()) {
            question.studentAnswer = getStudentAnswerString();
        }
        return question;
    }

    @Nullable
    @Override
    public List<ExamAnswerEntity> getAnswerList() {
        if (question == null) {
            return null;
        }
        // Always builds exactly one entry from the current picks, whether or not they changed;
        // with no picks its answer is "".
        List<ExamAnswerEntity> answers = new ArrayList<>();
        ExamAnswerEntity answer = new ExamAnswerEntity();
        answer.setAnswer(getStudentAnswerString());
        answer.setQuestionId(question.questionId);
        answer.setQuestionType(question.questionType);
        answer.setSequence(question.sequence);
        answers.add(answer);
        return answers;
    }
}
