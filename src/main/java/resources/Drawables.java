package resources;

/** Drawable ids that their callers name under this package, as pinned in the committed id classes. */
public final class Drawables {
    public static final int icon_share_post_note = app.resources.DrawableRes2.icon_share_post_note;
    public static final int icon_share_post_qa = app.resources.DrawableRes2.icon_share_post_qa;
    public static final int share_video_pic = app.resources.DrawableRes2.share_video_pic;

    private Drawables() {
    }
}
