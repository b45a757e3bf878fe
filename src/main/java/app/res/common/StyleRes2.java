package app.res.common;

/**
 * Style resource ids of the common module that its callers name, pinned as in app.resources.StyleRes2.
 */
public final class StyleRes2 {
    public static final int commonDialogTheme = 2131952812;
    public static final int BottomSheetFragmentTheme = com.zenvetia.dailystudy.R.style.BottomSheetFragmentTheme;
    public static final int CustomSizeGravityDialogStyle = com.zenvetia.dailystudy.R.style.CustomSizeGravityDialogStyle;
}
