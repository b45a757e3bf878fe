package com.zenvetia.course.exam;

/**
 * An option of a choice question: its letter (optionTitle) and text, correct 1 for a right one,
 * and whether the student picked it.
 */
public class ExamOptionEntity {
    public String optionTitle;
    public String optionContent;
    public int correct;
    public boolean isChecked;
}
