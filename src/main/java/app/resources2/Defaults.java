/*
 * Fixed index bounds, set once in a static initializer.
 */
package app.resources2;

public class Defaults {
    public static final int indexStart;
    public static final int indexEnd;

    static {
        indexStart = 0;
        indexEnd = 31;
    }
}
