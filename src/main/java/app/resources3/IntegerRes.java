/*
 * Holds one int key, 0x7F0B0007, as a compile-time constant.
 */
package app.resources3;

public final class IntegerRes {
    public static final int default_circle_indicator_orientation = 2131427335;
}
