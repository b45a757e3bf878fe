/*
 * Lays out two text views in a horizontal row, with the name taking the spare width. Name,
 * sequence, total and score are kept as fields; every setter stores its value and calls
 * refreshView, which rebuilds both texts from all of them, so the setters can be called in any
 * order. An answer-sheet tap needs both enableAnswerSheet and a listener; either one alone does
 * nothing.
 */
package com.zenvetia.course.exam.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.course.exam.answerSheet.AnswerSheetListener;

/**
 * The title row of a question page: its type and score ("单选题（2分）") and its place ("3/10");
 * with the answer sheet enabled, a tap on the place opens the answer sheet.
 */
public class ExamQuestionTitleView extends LinearLayout {

    private final TextView nameView;
    private final TextView sequenceView;
    private String questionName = "";
    private int sequence;
    private int total;
    private float score;
    private boolean answerSheetEnabled;
    private AnswerSheetListener answerSheetListener;

    public ExamQuestionTitleView(Context context) {
        this(context, null);
    }

    public ExamQuestionTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        nameView = new TextView(context);
        nameView.setTextColor(Color.parseColor("#FF333333"));
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sequenceView = new TextView(context);
        sequenceView.setTextColor(Color.parseColor("#FF999999"));
        addView(sequenceView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Both conditions are checked at tap time, so enableAnswerSheet and the listener may be
        // set after construction.
        sequenceView.setOnClickListener(v -> {
            if (answerSheetEnabled && answerSheetListener != null) {
                answerSheetListener.onAnswerSheetClick();
            }
        });
    }

    public void setCurQuestionName(int nameRes) {
        // nameRes must be a string resource id; the text is resolved once, when it is set.
        questionName = getContext().getString(nameRes);
        refreshView();
    }

    public void setCurQuestionSequence(int sequence) {
        this.sequence = sequence;
        refreshView();
    }

    public void setCurQuestionTotal(int total) {
        this.total = total;
        refreshView();
    }

    public void setCurQuestionScore(float score) {
        this.score = score;
        refreshView();
    }

    public void setAnswerSheetsListener(AnswerSheetListener listener) {
        this.answerSheetListener = listener;
    }

    public void enableAnswerSheet() {
        answerSheetEnabled = true;
    }

    public void refreshView() {
        // Whole scores drop the decimal part: 2.0 shows as "2" and 2.5 as "2.5".
        String scoreText = score == (int) score ? String.valueOf((int) score) : String.valueOf(score);
        // A score of 0 or less shows the name alone, with no score part.
        nameView.setText(score > 0 ? questionName + "（" + scoreText + "分）" : questionName);
        // With total 10 and sequence 3 the place reads "3/10"; with total 0 it reads only "3".
        sequenceView.setText(total > 0 ? sequence + "/" + total : String.valueOf(sequence));
    }
}
