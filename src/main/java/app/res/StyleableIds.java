/*
 * Maps named positions onto an array of nine attribute ids:
 * RulerWheelView[RulerWheelView_lwvMarkColor] is RulerWheelView[5], which is 2130969553.
 */
package app.res;

public final class StyleableIds {

	/**
	 * Attribute ids of RulerWheelView; the constants below are offsets into this array.
	 */
	public static final int[] RulerWheelView = { 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556 };

	/**
	 * Indices run 0 to 8 with no gaps, one per array entry; inserting an id into the array shifts
	 * all later entries, so every index after it must change too.
	 */
	public static final int RulerWheelView_lwvAdditionalCenterMark = 0;

	public static final int RulerWheelView_lwvCenterMarkTextSize = 1;

	public static final int RulerWheelView_lwvCursorSize = 2;

	public static final int RulerWheelView_lwvHighlightColor = 3;

	public static final int RulerWheelView_lwvIntervalFactor = 4;

	public static final int RulerWheelView_lwvMarkColor = 5;

	public static final int RulerWheelView_lwvMarkRatio = 6;

	public static final int RulerWheelView_lwvMarkTextColor = 7;

	public static final int RulerWheelView_lwvMarkTextSize = 8;
}
