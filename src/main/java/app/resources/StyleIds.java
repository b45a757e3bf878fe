package app.resources;

/** Style ids that their callers name under this package, as pinned in the committed id classes. */
public final class StyleIds {
    public static final int videoDialogPortraitTheme = app.resources3.StyleRes2.videoDialogPortraitTheme;

    private StyleIds() {
    }
}
