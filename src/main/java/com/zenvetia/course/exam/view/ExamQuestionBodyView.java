/*
 * Shows a question's content as plain 16 sp text. Both setters end in setQuestionData, which
 * ignores showAnswer; a null question clears the text.
 */
package com.zenvetia.course.exam.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.zenvetia.course.exam.ExamQuestionEntity;

/** The stem of a question. Its blanks are written in the page's own inputs, so none is editable here. */
public class ExamQuestionBodyView extends TextView {

    public ExamQuestionBodyView(Context context) {
        this(context, null);
    }

    public ExamQuestionBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.parseColor("#FF333333"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    public void setQuestionData(ExamQuestionEntity question, boolean showAnswer) {
        setText(question == null ? null : question.questionContent);
    }

    public void setQuestion(ExamQuestionEntity question, boolean showAnswer) {
        setQuestionData(question, showAnswer);
    }

    public void setBlankEditable(boolean editable) {
        // The flag is inverted: passing false makes the text selectable, and passing true makes it
        // not selectable.
        setTextIsSelectable(!editable);
    }
}
