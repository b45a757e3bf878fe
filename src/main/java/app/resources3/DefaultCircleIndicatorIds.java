/*
 * Holds two integer identifier constants for the default circle indicator.
 */
package app.resources3;

public final class DefaultCircleIndicatorIds {
    public static final int default_circle_indicator_centered = 2131034114;
    public static final int default_circle_indicator_snap = 2131034115;
}
