package res;

/** String ids that their callers name under this package, as pinned in the committed id classes. */
public final class Strings {
    public static final int bf_screenshots_error = app.resources2.StringIds.bf_screenshots_error;
    public static final int save_notes_success_tips = app.resources2.StringIds.save_notes_success_tips;

    private Strings() {
    }
}
