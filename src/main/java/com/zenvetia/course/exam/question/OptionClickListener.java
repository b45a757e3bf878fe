package com.zenvetia.course.exam.question;

import com.zenvetia.course.exam.ExamOptionEntity;

/** A group page that hears which shared option one of its sub-question pages picked. */
public interface OptionClickListener {
    void onOptionClick(ExamOptionEntity option);
}
