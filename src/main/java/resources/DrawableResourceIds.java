package resources;

/** The drawable ids that the comment rows name under this package, as pinned in the committed id classes. */
public final class DrawableResourceIds {
    public static final int bg_receive_content_quote = app.resources.DrawableRes2.bg_receive_content_quote;

    private DrawableResourceIds() {
    }
}
