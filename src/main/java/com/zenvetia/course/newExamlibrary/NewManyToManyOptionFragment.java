/*
 * Shows one "many-to-many" question page inside a pager, with its option list supplied by the
 * parent fragment through OptionsProvider. The question entity comes back from CacheManager by the
 * key stored in the arguments during onCreate. The options load in onCreateView and again each
 * time the page becomes visible, so they appear once the parent has them. Option taps are passed
 * up to the parent as an OptionClickListener. The answer string is built from the adapter's
 * selected options, and getAnsweredQuestion writes it into the question only when it differs from
 * the stored one.
 */
package com.zenvetia.course.newExamlibrary;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenvetia.core.utils.CollectionUtils;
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
import com.zenvetia.course.exam.question.ChoiceQuestionFragment;
import com.zenvetia.course.exam.question.ChoiceQuestionRecycleAdapter;
import com.zenvetia.course.questionbank.QuestionKeyGenerator;

import java.util.ArrayList;
import java.util.List;

public class NewManyToManyOptionFragment extends ExamBaseFragment implements
        com.zenvetia.course.exam.answerSheet.AnswerSheetListener, RecyclerItemClickListener,
        ExamBaseFragment.AnswerProvider {
    private static final String TAG = NewManyToManyOptionFragment.class.getName();

    private FragmentChoiceQuestionNewBinding binding;
    private ExamQuestionEntity question;
    private int questionTotal;
    private boolean readOnly;
    private ChoiceQuestionRecycleAdapter optionsAdapter;

    private Context context;

    /**
     * 通过父fragment传递过来的选项数据进行初始化
     */
    private void loadOptions() {
        // Does nothing when the parent is not an OptionsProvider, the question is missing, or the
        // option list is empty.
        if (getParentFragment() instanceof OptionsProvider) {
            List<ExamOptionEntity> optionsList = ((OptionsProvider) getParentFragment()).getOptions();
            if (question != null && !CollectionUtils.isEmpty(optionsList)) {
                bindQuestion(question, optionsList);
            }
        }
    }

    /**
     * fragment可见时加载选项数据
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        loadOptions();
    }

    /**
     * Returns an empty string until bindQuestion has created the adapter.
     */
    private String getStudentAnswerString() {
        if (optionsAdapter == null) {
            return "";
        }
        return ChoiceQuestionFragment.buildAnswerString(optionsAdapter.getSelectedOptions());
    }

    @Override
    public boolean isAnswerChanged() {
        // Reports no change before options have been bound; otherwise it compares the current
        // selection with the stored studentAnswer through isSameAnswer.
        if (optionsAdapter == null || question == null) {
            return false;
        }
        String studentAnswer = ChoiceQuestionFragment.buildAnswerString(optionsAdapter.getSelectedOptions());
        return !ChoiceQuestionFragment.isSameAnswer(question.studentAnswer, studentAnswer);
    }

    private void bindQuestion(ExamQuestionEntity question, List<ExamOptionEntity> optionsList) {
        binding.choiceQuestionTitle.setCurQuestionName(CourseStrings.question_type_many_to_many);
        binding.choiceQuestionTitle.setCurQuestionSequence(question.sequence);
        binding.choiceQuestionTitle.setCurQuestionTotal(questionTotal);
        binding.choiceQuestionTitle.setCurQuestionScore(question.score);
        binding.choiceQuestionScrollview.setNestedScrollingEnabled(true);

        // The first bind creates the adapter in "SINGLE_CHOICE" mode and adds the spacing
        // decoration once. Later binds only swap the data, since adding the decoration again would
        // stack the spacing.
        if (optionsAdapter == null) {
            optionsAdapter = new ChoiceQuestionRecycleAdapter(getContext(), "SINGLE_CHOICE", readOnly, true);
            optionsAdapter.setData(optionsList);
            binding.choiceQuestionOptions.setAdapter(optionsAdapter);
            // 20 dp is converted to pixels, for example 60 px at a density of 3.
            binding.choiceQuestionOptions.addItemDecoration(new VerticalLineSpacingDecoration((int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources()
                            .getDisplayMetrics())));
            optionsAdapter.setOnItemClickListener(this);
        } else {
            optionsAdapter.setData(optionsList);
            optionsAdapter.notifyDataSetChanged();
        }
        binding.questionAnalysis.setQuestion(question);
    }

    /**
     * Uses the same cache-key scheme as the other question fragments; the value passed as readOnly
     * also controls the adapter's mode.
     */
    public static NewManyToManyOptionFragment newInstance(@NonNull ExamQuestionEntity question, int questionTotal, boolean readOnly) {
        NewManyToManyOptionFragment fragment = new NewManyToManyOptionFragment();
        Bundle args = new Bundle();
        String quesKey = QuestionKeyGenerator.generate(question);
        args.putInt("bundleDataExt", questionTotal);
        args.putBoolean("bundleDataExt1", readOnly);
        args.putString("bundleDataExt4", quesKey);
        CacheManager manager = CacheManager.getInstance();
        manager.put(quesKey, question); // 用来保存当前考试数据
        manager.registerKey("NewHomeworkActivity", quesKey);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            String quesKey = data.getString("bundleDataExt4");
            question = (ExamQuestionEntity) CacheManager
                    .getInstance().get(quesKey == null ? "" : quesKey);
            questionTotal = data.getInt("bundleDataExt");
            readOnly = data.getBoolean("bundleDataExt1");
        }
    }

    /**
     * Turns off nested scrolling on the option list, while bindQuestion turns it on for the outer
     * scroll view, so the whole page scrolls as one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChoiceQuestionNewBinding.inflate(inflater, container, false);
        binding.choiceQuestionTitle.setClickable(true);
        binding.choiceQuestionTitle.setAnswerSheetsListener(this);
        binding.choiceQuestionTitle.enableAnswerSheet();
        binding.choiceQuestionOptions.setNestedScrollingEnabled(false);

        // 选择题内容可能已加载完，也可能没有.
        loadOptions();
        return binding.getRoot();
    }

    @Override
    public void onAnswerSheetClick() {
        // The answer sheet opens only when the attached context is an ExamActivity, and it opens
        // at this question's id.
        if (context != null && context instanceof ExamActivity) {
            if (question != null) {
                ((ExamActivity) context).showAnswerSheet(question.questionId);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Negative positions, such as RecyclerView.NO_POSITION, are ignored.
        if (position < 0) {
            return;
        }

        // The selection is not handled here; the tapped option goes to the parent when it is an
        // OptionClickListener.
        if (getParentFragment() instanceof com.zenvetia.course.exam.question.OptionClickListener) {
            ((com.zenvetia.course.exam.question.OptionClickListener) getParentFragment())
                    .onOptionClick(optionsAdapter.getItem(position));
        }
    }

    @Override
    public ExamQuestionEntity getAnsweredQuestion() {
        // Writes the new answer into this fragment's question object only when it changed, then
        // returns that object either way.
        if (isAnswerChanged()) {
            if (question != null) {
                question.studentAnswer = getStudentAnswerString();
            }
        }
        return question;
    }

    @Override
    public List<ExamAnswerEntity> getAnswerList() {
        // Always returns one entry built from the current selection, changed or not, and an empty
        // answer string before the options are bound.
        if (question == null) {
            return null;
        }
        List<ExamAnswerEntity> examAnswers = new ArrayList<>();
        ExamAnswerEntity answer = new ExamAnswerEntity();
        answer.setAnswer(getStudentAnswerString());
        answer.setQuestionId(question.questionId);
        answer.setQuestionType(question.questionType);
        answer.setSequence(question.sequence);
        examAnswers.add(answer);
        return examAnswers;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Implemented by a parent fragment that holds the option list its child pages share.
     */
    public interface OptionsProvider {
        List<ExamOptionEntity> getOptions();
    }

}
