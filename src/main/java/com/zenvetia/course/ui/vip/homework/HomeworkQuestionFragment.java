/*
 * Renders one question of a paper passed in the fragment arguments and records the learner's
 * answer on that question object. withArguments stores the paper, the page position and a
 * read-only flag; onCreateView reads them back and shows the title plus either a text box or one
 * tappable view per option, tagged with its letter. Every change goes through answered, which
 * writes the result and tells an ExerciseCallback host whether the card now counts as answered.
 * Subclasses choose the input kind by overriding multipleChoice and writtenAnswer.
 */
package com.zenvetia.course.ui.vip.homework;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvetia.core.greendao.entity.QuestionDetailEntity;
import com.zenvetia.course.R;
import com.zenvetia.course.ui.vip.exercise.ExerciseCallback;

import java.util.List;

/**
 * A question page of the homework detail pager: the question's number and text, then its options
 * (one chosen, or several for a multiple choice; the answer is their letters, "A", "AC") or a text
 * box for the written types. The answer is kept on the paper's question, which the screen sends
 * when the page is left; a read-only page only shows it.
 */
public class HomeworkQuestionFragment extends Fragment {
    private static final String DETAIL = "questionDetail";
    private static final String POSITION = "position";
    private static final String READ_ONLY = "readOnly";

    /**
     * The question at this page's position in the paper read from the arguments. It is set in
     * onCreateView and written by answered.
     */
    protected QuestionDetailEntity.QuestionListEntity question;
    private int position;
    /**
     * Holds the option views in order. Each child's tag is its letter, which choose and showChosen
     * read.
     */
    private LinearLayout options;

    /**
     * Generic so that a subclass's newInstance gets its own type back. The whole paper goes into
     * the bundle, and each page picks out its question by position.
     */
    static <T extends HomeworkQuestionFragment> T withArguments(T fragment, QuestionDetailEntity detail, int position, boolean readOnly) {
        Bundle args = new Bundle();
        args.putSerializable(DETAIL, detail);
        args.putInt(POSITION, position);
        args.putBoolean(READ_ONLY, readOnly);
        fragment.setArguments(args);
        return fragment;
    }

    /** Several options may be chosen. */
    protected boolean multipleChoice() {
        return false;
    }

    /** The answer is written, not chosen. */
    protected boolean writtenAnswer() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_homework_question, container, false);
        QuestionDetailEntity detail = (QuestionDetailEntity) requireArguments().getSerializable(DETAIL);
        position = requireArguments().getInt(POSITION);
        boolean readOnly = requireArguments().getBoolean(READ_ONLY);
        List<QuestionDetailEntity.QuestionListEntity> list = detail.getQuestionList();
        question = list.get(position);
        ((TextView) root.findViewById(R.id.tv_question_title)).setText((position + 1) + "/" + list.size() + "  " + question.getQuestionTitle());
        options = root.findViewById(R.id.ll_question_options);
        EditText answer = root.findViewById(R.id.et_question_answer);
        if (writtenAnswer()) {
            answer.setVisibility(View.VISIBLE);
            answer.setText(question.getQuestionResult());
            // A read-only page shows the stored answer in a disabled box.
            answer.setEnabled(!readOnly);
            // The watcher is added after setText, so filling in the stored answer does not count
            // as a new answer. Each later edit stores the trimmed text, and whitespace alone
            // clears the card mark.
            answer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    answered(s.toString().trim());
                }
            });
        } else if (question.getOptionList() != null) {
            for (int i = 0; i < question.getOptionList().size(); i++) {
                TextView option = (TextView) inflater.inflate(R.layout.item_homework_option, options, false);
                option.setText(question.getOptionList().get(i));
                // Letters follow the option order: the first option is "A" and the third is "C".
                final String letter = String.valueOf((char) ('A' + i));
                option.setTag(letter);
                // Read-only options get no listener, so they only show the stored choice.
                if (!readOnly) option.setOnClickListener(v -> choose(letter));
                options.addView(option);
            }
            showChosen();
        }
        return root;
    }

    private void choose(String letter) {
        // A null result is treated as nothing chosen yet.
        String result = question.getQuestionResult() == null ? "" : question.getQuestionResult();
        if (!multipleChoice()) {
            result = letter;
        } else {
            StringBuilder chosen = new StringBuilder();
            for (int i = 0; i < options.getChildCount(); i++) {
                String each = (String) options.getChildAt(i).getTag();
                // Keeps a letter when it is either the tapped one or already chosen, but not both.
                // With "AC", tapping C gives "A" and tapping B gives "ABC"; letters always come
                // out in option order.
                if (each.equals(letter) != result.contains(each)) chosen.append(each);
            }
            result = chosen.toString();
        }
        answered(result);
        showChosen();
    }

    /** Keeps the answer on the paper's question and marks its card on the screen. */
    private void answered(String result) {
        question.setQuestionResult(result);
        // The card mark follows whether anything is still chosen, so clearing every option unmarks
        // the card. A host that is not an ExerciseCallback gets no notice.
        if (getActivity() instanceof ExerciseCallback) ((ExerciseCallback) getActivity()).updateCardAnswered(position, !result.isEmpty());
    }

    private void showChosen() {
        String result = question.getQuestionResult() == null ? "" : question.getQuestionResult();
        for (int i = 0; i < options.getChildCount(); i++) {
            View option = options.getChildAt(i);
            // Matching is by substring, so every letter found anywhere in the result selects its
            // option.
            boolean chosen = result.contains((String) option.getTag());
            option.setSelected(chosen);
            option.setBackgroundColor(chosen ? Color.rgb(0xFF, 0x8A, 0x00) : Color.WHITE);
        }
    }
}
