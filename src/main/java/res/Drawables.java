package res;

/** Drawable ids that their callers name under this package, as pinned in the committed id classes. */
public final class Drawables {
    public static final int bf_shielding_barrage_send_icon_off = app.resources2.Drawable2.bf_shielding_barrage_send_icon_off;
    public static final int bf_shielding_barrage_send_icon_on = app.resources2.Drawable2.bf_shielding_barrage_send_icon_on;
    public static final int video_notes_save_success_icon = app.resources2.Drawable2.video_notes_save_success_icon;

    private Drawables() {
    }
}
