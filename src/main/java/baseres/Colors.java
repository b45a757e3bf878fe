package baseres;

/** Colour ids that their callers name under this package, as pinned in the committed id classes. */
public final class Colors {
    public static final int white = app.resources3.ColorIds.white;
    public static final int color_value_333333 = app.resources3.ColorIds.color_value_333333;

    private Colors() {
    }
}
