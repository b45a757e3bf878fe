/*
 * Two int constants, both blank finals set in the static block, so neither is a compile-time
 * constant.
 */
package app.resources2;

public final class StyleIds {
    public static final int bfCommonDialogTheme;
    public static final int bfCommonLandDialogTheme;

    static {
        bfCommonDialogTheme = 2131952796;
        bfCommonLandDialogTheme = 2131952797;
    }

    public StyleIds(){}
}
