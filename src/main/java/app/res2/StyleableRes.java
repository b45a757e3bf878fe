/*
 * Pairs int arrays with int index constants. Each array holds ascending values, and every constant
 * named with the array's name plus an underscore gives a position in that array. Positions run
 * from 0 to length minus one with no gaps, in the code-point order of the suffixes, so
 * ADView_ad_ratio = 2 selects ADView[2], which is 2130968627. The index constants are compile-time
 * constants and are copied into callers, while final on an array fixes only the reference, not its
 * elements.
 */
package app.res2;

/**
 * @noinspection all
 */
public final class StyleableRes {

	/**
	 * Five elements for the five ADView_ indices 0 to 4. Inserting a value here shifts every later
	 * position, and the later indices must then be renumbered to match.
	 */
	public static final int[] ADView = {
			2130968625, 2130968626, 2130968627, 2130968628, 2130968629
	    };

	public static final int ADView_ad_loop_time = 0;

	public static final int ADView_ad_onepic_marginbottom = 1;

	public static final int ADView_ad_ratio = 2;

	public static final int ADView_ad_ratio_twopic = 3;

	public static final int ADView_ad_twopic_margintop = 4;

	/**
	 * Seven elements: BannerV_indicator_select = 4 reads BannerV[4], 2130969315, and the last
	 * index, 6, reads 2130970317.
	 */
	public static final int[] BannerV = {
			2130968657, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130970317
	    };

	public static final int BannerV_autoScrollTime = 0;

	public static final int BannerV_indicator_circle_size = 1;

	public static final int BannerV_indicator_margin = 2;

	public static final int BannerV_indicator_normal = 3;

	public static final int BannerV_indicator_select = 4;

	public static final int BannerV_indicator_select_width = 5;

	public static final int BannerV_useInRecyclerView = 6;

	/**
	 * Thirty-two consecutive values, so CropImageView[i] equals 2130969008 + i. For example,
	 * CropImageView_cropMaxZoom = 19 reads 2130969027, and index 31 reads 2130969039.
	 */
	public static final int[] CropImageView = {
			2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014,
			2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021,
			2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028,
			2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035,
			2130969036, 2130969037, 2130969038, 2130969039
	    };

	public static final int CropImageView_cropAspectRatioX = 0;

	public static final int CropImageView_cropAspectRatioY = 1;

	public static final int CropImageView_cropAutoZoomEnabled = 2;

	public static final int CropImageView_cropBackgroundColor = 3;

	public static final int CropImageView_cropBorderCornerColor = 4;

	public static final int CropImageView_cropBorderCornerLength = 5;

	public static final int CropImageView_cropBorderCornerOffset = 6;

	public static final int CropImageView_cropBorderCornerThickness = 7;

	public static final int CropImageView_cropBorderLineColor = 8;

	public static final int CropImageView_cropBorderLineThickness = 9;

	public static final int CropImageView_cropFixAspectRatio = 10;

	public static final int CropImageView_cropFlipHorizontally = 11;

	public static final int CropImageView_cropFlipVertically = 12;

	public static final int CropImageView_cropGuidelines = 13;

	public static final int CropImageView_cropGuidelinesColor = 14;

	public static final int CropImageView_cropGuidelinesThickness = 15;

	public static final int CropImageView_cropInitialCropWindowPaddingRatio = 16;

	public static final int CropImageView_cropMaxCropResultHeightPX = 17;

	public static final int CropImageView_cropMaxCropResultWidthPX = 18;

	public static final int CropImageView_cropMaxZoom = 19;

	public static final int CropImageView_cropMinCropResultHeightPX = 20;

	public static final int CropImageView_cropMinCropResultWidthPX = 21;

	public static final int CropImageView_cropMinCropWindowHeight = 22;

	public static final int CropImageView_cropMinCropWindowWidth = 23;

	public static final int CropImageView_cropMultiTouchEnabled = 24;

	public static final int CropImageView_cropSaveBitmapToInstanceState = 25;

	public static final int CropImageView_cropScaleType = 26;

	public static final int CropImageView_cropShape = 27;

	public static final int CropImageView_cropShowCropOverlay = 28;

	public static final int CropImageView_cropShowProgressBar = 29;

	public static final int CropImageView_cropSnapRadius = 30;

	/**
	 * The last valid index, 31, one less than the array length of 32; any larger index used on
	 * CropImageView throws ArrayIndexOutOfBoundsException.
	 */
	public static final int CropImageView_cropTouchRadius = 31;

	/**
	 * Three elements: MoreLoginView_account_login_visible = 2 reads the last one, 2130968581.
	 */
	public static final int[] MoreLoginView = {
			2130968579, 2130968580, 2130968581
	    };

	public static final int MoreLoginView_account_login_icon = 0;

	public static final int MoreLoginView_account_login_text = 1;

	public static final int MoreLoginView_account_login_visible = 2;

	/**
	 * Six elements: NoDataView_no_data_text = 4 reads 2130969722, and text_img_padding, index 5,
	 * reads the last one, 2130970224.
	 */
	public static final int[] NoDataView = {
			2130968618, 2130969719, 2130969720, 2130969721, 2130969722, 2130970224
	    };

	public static final int NoDataView_action_text = 0;

	public static final int NoDataView_no_data_img = 1;

	public static final int NoDataView_no_data_img_height = 2;

	public static final int NoDataView_no_data_img_width = 3;

	public static final int NoDataView_no_data_text = 4;

	public static final int NoDataView_text_img_padding = 5;

	/**
	 * Nine elements for nine indices: RoundCornerLayout_cornerRadius = 3 reads 2130968995, the
	 * bottom entries take positions 0 to 2, and the top entries take 6 to 8.
	 */
	public static final int[] RoundCornerLayout = {
			2130968730, 2130968732, 2130968734, 2130968995, 2130969868, 2130969869, 2130970285,
			2130970287, 2130970288
	    };

	public static final int RoundCornerLayout_bottomEnabled = 0;

	public static final int RoundCornerLayout_bottomLeftEnabled = 1;

	public static final int RoundCornerLayout_bottomRightEnabled = 2;

	public static final int RoundCornerLayout_cornerRadius = 3;

	public static final int RoundCornerLayout_rlClipBackground = 4;

	public static final int RoundCornerLayout_rlRadius = 5;

	public static final int RoundCornerLayout_topEnabled = 6;

	public static final int RoundCornerLayout_topLeftEnabled = 7;

	public static final int RoundCornerLayout_topRightEnabled = 8;

	/**
	 * Thirteen elements: SimpleTabLayout_tabTextSize = 10 reads 2130970125, and wrap_width, the
	 * last index at 12, reads 2130970368.
	 */
	public static final int[] SimpleTabLayout = {
			2130969301, 2130969302, 2130969303, 2130969310, 2130970095, 2130970108, 2130970119,
			2130970120, 2130970121, 2130970124, 2130970125, 2130970127, 2130970368
	    };

	public static final int SimpleTabLayout_indicatorBottomLineColor = 0;

	public static final int SimpleTabLayout_indicatorBottomLineWith = 1;

	public static final int SimpleTabLayout_indicatorBottomMargin = 2;

	public static final int SimpleTabLayout_indicatorSrc = 3;

	public static final int SimpleTabLayout_tabBackground = 4;

	public static final int SimpleTabLayout_tabLastTextPaddingEnd = 5;

	public static final int SimpleTabLayout_tabSelectedBackground = 6;

	public static final int SimpleTabLayout_tabSelectedTextColor = 7;

	public static final int SimpleTabLayout_tabSelectedTextSize = 8;

	public static final int SimpleTabLayout_tabTextColor = 9;

	public static final int SimpleTabLayout_tabTextSize = 10;

	/**
	 * Index 11 comes after every tab entry that continues with an upper-case letter, because in
	 * code-point order the underscore follows upper-case letters.
	 */
	public static final int SimpleTabLayout_tab_select_blod = 11;

	public static final int SimpleTabLayout_wrap_width = 12;

	/**
	 * Five elements: UserVip_show_buy_vip = 3 reads 2130969932, and show_custom_data = 4 reads
	 * 2130969933.
	 */
	public static final int[] UserVip = {
			2130969327, 2130969372, 2130969373, 2130969932, 2130969933
	    };

	public static final int UserVip_intercept_click_if_vip = 0;

	public static final int UserVip_item_height = 1;

	public static final int UserVip_item_width = 2;

	public static final int UserVip_show_buy_vip = 3;

	public static final int UserVip_show_custom_data = 4;
}
