/*
 * Style and theme ids are copied from R.style under their own names for the course screens and
 * dialogs; the class has no methods or state.
 */
package com.zenvetia.course;

/** Style ids of the course screens and dialogs, under the names their code reads. */
public final class CourseStyles {
    public static final int TabLayoutSelectedStyle = R.style.TabLayoutSelectedStyle;
    public static final int TabLayoutUnSelectedStyle = R.style.TabLayoutUnSelectedStyle;
    public static final int aiRobotTheme = R.style.aiRobotTheme;
    /**
     * Theme ids like this one can be passed wherever a theme resource id is expected, such as a
     * Dialog constructor.
     */
    public static final int commonDialogTheme = R.style.commonDialogTheme;
    public static final int correctMistakDialogTheme = R.style.correctMistakDialogTheme;
    public static final int reportLandShareDialogTheme = R.style.reportLandShareDialogTheme;
    public static final int reportShareDialogTheme = R.style.reportShareDialogTheme;
    public static final int shareDialogLandTheme = R.style.shareDialogLandTheme;
    public static final int shareDialogTheme = R.style.shareDialogTheme;
    public static final int videoDialogPortraitTheme = R.style.videoDialogPortraitTheme;
}
