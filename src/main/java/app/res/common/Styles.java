package app.res.common;

/** Style ids that their callers name under this package, as pinned in the committed id classes. */
public final class Styles {
    public static final int PaintingGiftCourseDialogStyle = app.resources.StyleRes2.PaintingGiftCourseDialogStyle;

    private Styles() {
    }
}
