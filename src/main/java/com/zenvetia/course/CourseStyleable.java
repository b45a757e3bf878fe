/*
 * Each styleable's attribute array is held beside the index constants that address it, all copied
 * from R.styleable. A view reads its attributes with obtainStyledAttributes(attrs, one of the
 * arrays), then looks up each value with a matching index. An index only has meaning with its own
 * array. The private constructor prevents instances.
 */
package com.zenvetia.course;

/**
 * The course views' attribute sets (their styleables): the array and each attribute's index in it.
 */
public final class CourseStyleable {
    /**
     * The field refers to R's own int[] rather than a copy, so writing into it would also change
     * R.styleable.CircleStudyBar.
     */
    public static final int[] CircleStudyBar = R.styleable.CircleStudyBar;
    public static final int CircleStudyBar_progressColor = R.styleable.CircleStudyBar_progressColor;
    public static final int CircleStudyBar_progressWidth = R.styleable.CircleStudyBar_progressWidth;
    public static final int CircleStudyBar_totalBgColor = R.styleable.CircleStudyBar_totalBgColor;
    public static final int CircleStudyBar_totalWidth = R.styleable.CircleStudyBar_totalWidth;
    public static final int[] VideoControlPrevAfterFragmentView = R.styleable.VideoControlPrevAfterFragmentView;
    public static final int VideoControlPrevAfterFragmentView_left = R.styleable.VideoControlPrevAfterFragmentView_left;
    public static final int[] bottom_title = R.styleable.bottom_title;
    public static final int bottom_title_my_button_src = R.styleable.bottom_title_my_button_src;
    public static final int bottom_title_my_button_text = R.styleable.bottom_title_my_button_text;
    public static final int bottom_title_my_text_color = R.styleable.bottom_title_my_text_color;

    private CourseStyleable() {
    }
}
