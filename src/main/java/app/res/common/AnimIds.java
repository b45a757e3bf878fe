/*
 * Named int constants; dialog_enter and dialog_exit carry the same values as in app.res.AnimIds,
 * while slide_from_bottom and slide_out_bottom are not defined there.
 */
package app.res.common;

public final class AnimIds {

    public static final int dialog_enter = 2130772005;

    public static final int dialog_exit = 2130772006;

    public static final int slide_from_bottom = 2130772026;

    public static final int slide_out_bottom = 2130772032;
}
