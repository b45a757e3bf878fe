/*
 * Gives the custom views' attribute sets and attribute indexes from the generated R under the same
 * names. Each int[] lists the attribute ids to pass to obtainStyledAttributes, and each int that
 * shares its prefix is a position in the TypedArray that call returns.
 */
package app.resources3;

import com.zenvetia.dailystudy.R;

/**
 * Styleable ids of the core views (and the video dialog title) that their callers name; the ids are aapt's.
 */
public final class AttrIds2 {
    /**
     * The array field refers to R's own array object, not a copy. The index below it means
     * something only in a TypedArray obtained with this array.
     */
    public static final int[] MaxHeightRelativeLayout = R.styleable.MaxHeightRelativeLayout;
    public static final int MaxHeightRelativeLayout_myMaxHeight = R.styleable.MaxHeightRelativeLayout_myMaxHeight;
    public static final int[] NoDataView = R.styleable.NoDataView;
    public static final int NoDataView_no_data_img = R.styleable.NoDataView_no_data_img;
    public static final int NoDataView_no_data_text = R.styleable.NoDataView_no_data_text;
    public static final int NoDataView_text_img_padding = R.styleable.NoDataView_text_img_padding;
    /**
     * An index is valid only with its own array. Read from a WaveView TypedArray,
     * VideoCommonTitle_is_portrait would land on whichever WaveView attribute sits at that
     * position.
     */
    public static final int[] VideoCommonTitle = R.styleable.VideoCommonTitle;
    public static final int VideoCommonTitle_common_desc = R.styleable.VideoCommonTitle_common_desc;
    public static final int VideoCommonTitle_common_title = R.styleable.VideoCommonTitle_common_title;
    public static final int VideoCommonTitle_is_portrait = R.styleable.VideoCommonTitle_is_portrait;
    /**
     * WaveView's eleven indexes pair head and foot settings for colour, offset, wave height and
     * wave width, plus two for the border and one for timeOffset.
     */
    public static final int[] WaveView = R.styleable.WaveView;
    public static final int WaveView_borderColor = R.styleable.WaveView_borderColor;
    public static final int WaveView_borderWidth = R.styleable.WaveView_borderWidth;
    public static final int WaveView_footColor = R.styleable.WaveView_footColor;
    public static final int WaveView_footOffset = R.styleable.WaveView_footOffset;
    public static final int WaveView_footWaveHeight = R.styleable.WaveView_footWaveHeight;
    public static final int WaveView_footWaveWidth = R.styleable.WaveView_footWaveWidth;
    public static final int WaveView_headColor = R.styleable.WaveView_headColor;
    public static final int WaveView_headOffset = R.styleable.WaveView_headOffset;
    public static final int WaveView_headWaveHeight = R.styleable.WaveView_headWaveHeight;
    public static final int WaveView_headWaveWidth = R.styleable.WaveView_headWaveWidth;
    public static final int WaveView_timeOffset = R.styleable.WaveView_timeOffset;
}
