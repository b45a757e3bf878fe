/*
 * Two int constants, 5 and 23, inlined into callers at compile time.
 */
package app.res.common;

public class IntegerIds {
    public static final int smallValue = 5;

    public static final int largeValue = 23;
}
