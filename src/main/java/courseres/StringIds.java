package courseres;

/** String ids of the course module that its callers name, as pinned in app.course.res.StringIds. */
public final class StringIds {
    public static final int course_package_freezing_tips = app.course.res.StringIds.course_package_freezing_tips;
    public static final int course_package_over_due_tips = app.course.res.StringIds.course_package_over_due_tips;
    public static final int course_package_paused_tips = app.course.res.StringIds.course_package_paused_tips;
    public static final int view_all_course_tips = app.course.res.StringIds.view_all_course_tips;

    private StringIds() {
    }
}
