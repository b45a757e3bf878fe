package app.res.common;

import com.zenvetia.dailystudy.R;

/**
 * The attribute arrays of the app's own views and the indexes into them, for the TypedArray that
 * obtainStyledAttributes gives; taken from the generated R, whose ids the build pins.
 */
public final class AppStyleableIds {
    public static final int[] BBSRefreshHeaderView = R.styleable.BBSRefreshHeaderView;
    public static final int BBSRefreshHeaderView_color = R.styleable.BBSRefreshHeaderView_color;

    public static final int[] BannerV = R.styleable.BannerV;
    public static final int BannerV_autoScrollTime = R.styleable.BannerV_autoScrollTime;
    public static final int BannerV_useInRecyclerView = R.styleable.BannerV_useInRecyclerView;
    public static final int BannerV_indicator_normal = R.styleable.BannerV_indicator_normal;
    public static final int BannerV_indicator_select = R.styleable.BannerV_indicator_select;
    public static final int BannerV_indicator_select_width = R.styleable.BannerV_indicator_select_width;
    public static final int BannerV_indicator_circle_size = R.styleable.BannerV_indicator_circle_size;
    public static final int BannerV_indicator_margin = R.styleable.BannerV_indicator_margin;

    private AppStyleableIds() {
    }
}
