/*
 * Holds six int keys for raw entries as compile-time constants, an unbroken run from 0x7F110002
 * (2131820546) to 0x7F110007.
 */
package app.resources3;

public final class RawRes {
    public static final int item_chip_complete = 2131820546;
    public static final int item_chip_virtual_line = 2131820547;
    public static final int json_complete = 2131820548;
    public static final int json_error = 2131820549;
    public static final int json_load = 2131820550;
    public static final int json_warning = 2131820551;
}
