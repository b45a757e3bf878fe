/*
 * Gives the bf module's callers their string resource ids under local names: each field takes the
 * value of the same-named field in app.resources2.StringIds, so callers need only this class and
 * their ids stay equal to the shared ones.
 */
package bfres;

/** String ids of the bf module that its callers name, as pinned in app.resources2.StringIds. */
public final class StringIds {
    public static final int bf_banned = app.resources2.StringIds.bf_banned;
    public static final int bf_cancel = app.resources2.StringIds.bf_cancel;
    public static final int bf_continue_open = app.resources2.StringIds.bf_continue_open;
    public static final int bf_continue_watch = app.resources2.StringIds.bf_continue_watch;
    public static final int bf_course_tips_1 = app.resources2.StringIds.bf_course_tips_1;
    public static final int bf_course_tips_2 = app.resources2.StringIds.bf_course_tips_2;
    public static final int bf_land_collapsed = app.resources2.StringIds.bf_land_collapsed;
    public static final int bf_land_expanded = app.resources2.StringIds.bf_land_expanded;
    public static final int bf_login = app.resources2.StringIds.bf_login;
    public static final int bf_not_test = app.resources2.StringIds.bf_not_test;
    public static final int bf_repeat_login = app.resources2.StringIds.bf_repeat_login;
    public static final int bf_save_traffic = app.resources2.StringIds.bf_save_traffic;
    public static final int bf_tips = app.resources2.StringIds.bf_tips;
    public static final int bf_tips_content = app.resources2.StringIds.bf_tips_content;
    public static final int bf_tips_login_again = app.resources2.StringIds.bf_tips_login_again;
    public static final int bf_wifi_tips = app.resources2.StringIds.bf_wifi_tips;
    /**
     * These two ids carry the notes_ prefix instead of bf_, but they are read from the same shared
     * class in the same way as the rest.
     */
    public static final int notes_input_hint = app.resources2.StringIds.notes_input_hint;
    public static final int notes_submit_text = app.resources2.StringIds.notes_submit_text;

    /**
     * The private constructor stops anyone from creating an instance, because the class only holds
     * ids.
     */
    private StringIds() {
    }
}
