package baseres;

/** Style ids that their callers name under this package, as pinned in the committed id classes. */
public final class Styles {
    public static final int TransparentDialogTheme = app.resources3.StyleRes2.TransparentDialogTheme;

    private Styles() {
    }
}
