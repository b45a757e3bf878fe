/*
 * Named int constants whose values ascend in declaration order; as compile-time constants they are
 * inlined into every caller.
 */
package app.res;

public final class AnimIds {

	public static final int anim_in = 2130771980;

	public static final int anim_out = 2130771981;

	public static final int dialog_enter = 2130772005;

	public static final int dialog_exit = 2130772006;

	public static final int slide_from_top = 2130772028;

	public static final int slide_out_top = 2130772036;
}
