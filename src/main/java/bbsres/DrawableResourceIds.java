package bbsres;

/** The drawable ids that the community screens name under this package, as pinned in the committed id classes. */
public final class DrawableResourceIds {
    public static final int icon_share_post_note = app.resources.DrawableRes2.icon_share_post_note;
    public static final int icon_share_post_qa = app.resources.DrawableRes2.icon_share_post_qa;

    private DrawableResourceIds() {
    }
}
