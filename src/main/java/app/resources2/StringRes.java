/*
 * Holds one constant integer id, assigned once in a static block.
 */
package app.resources2;

public final class StringRes {
    public static final int app_loading;

    static {
        app_loading = 2131689472;
    }
}
