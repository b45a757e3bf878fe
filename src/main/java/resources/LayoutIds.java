package resources;

/** Layout ids that their callers name under this package, as pinned in the committed id classes. */
public final class LayoutIds {
    public static final int bf_view_all_free_course_dialog_land = app.resources2.Layout2.bf_view_all_free_course_dialog_land;
    public static final int bf_view_all_free_course_dialog_portrait = app.resources2.Layout2.bf_view_all_free_course_dialog_portrait;

    private LayoutIds() {
    }
}
