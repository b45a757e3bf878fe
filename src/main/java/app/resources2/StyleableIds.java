/*
 * Pairs six int arrays with index constants. Each array lists ids in ascending order, and each
 * prefix_suffix constant is a position in the array named by its prefix, numbered from 0 in
 * alphabetical order of the suffix. For example, StarBar[StarBar_starSize] is StarBar[3], which is
 * 2130970041.
 */
package app.resources2;

public final class StyleableIds {
    public static final int BFVideoControlPrevAfterFragmentView_left;
    public static final int CircleStudyBar_progressColor = 0;
    public static final int CircleStudyBar_progressWidth = 1;
    public static final int CircleStudyBar_totalBgColor = 2;
    public static final int CircleStudyBar_totalWidth = 3;
    public static final int PkHeadLayout_headLayout_headWidth = 0;
    public static final int PkHeadLayout_headLayout_verticalSpace = 1;
    public static final int StarBar_starCount;
    public static final int StarBar_starDistance;
    public static final int StarBar_starSelect;
    public static final int StarBar_starSize;
    public static final int StarBar_starUnSelect;
    public static final int UpBarView_itemColor = 0;
    public static final int UpBarView_padding = 1;
    public static final int UpBarView_space = 2;
    public static final int UpBarView_spaceColor = 3;
    public static final int bottom_title_my_button_src = 0;
    public static final int bottom_title_my_button_text = 1;
    public static final int bottom_title_my_text_color = 2;
    /**
     * final fixes only the array reference; the elements stay writable, and every reader shares
     * the one instance built in the static block.
     */
    public static final int[] BFVideoControlPrevAfterFragmentView;
    public static final int[] CircleStudyBar;
    public static final int[] PkHeadLayout;
    public static final int[] StarBar;
    public static final int[] UpBarView;
    public static final int[] bottom_title;

    static {
        BFVideoControlPrevAfterFragmentView_left = 0;
        StarBar_starCount = 0;
        StarBar_starDistance = 1;
        StarBar_starSelect = 2;
        StarBar_starSize = 3;
        StarBar_starUnSelect = 4;
        // Each array's length equals its count of index constants, from one for
        // BFVideoControlPrevAfterFragmentView to five for StarBar. Reordering an array without
        // renumbering those constants would make lookups read a different element.
        BFVideoControlPrevAfterFragmentView = new int[]{2130969498};
        CircleStudyBar = new int[]{2130969802, 2130969805, 2130970289, 2130970290};
        PkHeadLayout = new int[]{2130969251, 2130969252};
        StarBar = new int[]{2130970033, 2130970034, 2130970040, 2130970041, 2130970042};
        UpBarView = new int[]{2130969344, 2130969746, 2130969950, 2130969951};
        bottom_title = new int[]{2130969703, 2130969704, 2130969705};
    }

    public StyleableIds(){}
}
