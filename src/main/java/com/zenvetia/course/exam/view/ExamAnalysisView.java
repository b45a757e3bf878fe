/*
 * Builds the review text from the question entity as up to three labelled lines: the stored right
 * answer, the student's answer (or a not-answered label when it is empty), and the analysis line
 * only when the analysis is non-empty.
 */
package com.zenvetia.course.exam.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.zenvetia.course.exam.ExamQuestionEntity;

/**
 * The answer review under a question: the right answer, the student's answer and the analysis.
 * The page shows it only in answer-review mode.
 */
public class ExamAnalysisView extends TextView {

    public ExamAnalysisView(Context context) {
        this(context, null);
    }

    public ExamAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 12 dp to pixels for the padding on all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setTextColor(Color.parseColor("#FF333333"));
    }

    public void setQuestion(ExamQuestionEntity question) {
        if (question == null) {
            // A null question clears the text instead of leaving the previous question's review.
            setText(null);
            return;
        }
        StringBuilder text = new StringBuilder();
        // A null right answer still writes its label, followed by nothing.
        text.append("正确答案：").append(question.questionAnswer == null ? "" : question.questionAnswer);
        text.append("\n你的答案：").append(TextUtils.isEmpty(question.studentAnswer) ? "未作答" : question.studentAnswer);
        if (!TextUtils.isEmpty(question.analysis)) {
            text.append("\n解析：").append(question.analysis);
        }
        setText(text);
    }
}
