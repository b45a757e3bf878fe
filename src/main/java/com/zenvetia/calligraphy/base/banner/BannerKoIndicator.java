/*
 * Draws a page indicator as a row of normal dots, with one selected bar laid over them and slid
 * sideways by its start margin. setCount builds the row and the bar, and moveSelector, given a
 * page index and a scroll fraction, places the bar; both use the same slot step of selectWidth
 * plus margin. Sizes and drawables come from BannerV styleable attributes, with dp defaults.
 */
package com.zenvetia.calligraphy.base.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenvetia.calligraphy.utils.DensityUtils;

import app.res.common.AppStyleableIds;
import app.res.common.DrawableIds;

public final class BannerKoIndicator extends FrameLayout {

    /**
     * These defaults hold until initAttributes replaces them with the styled values, which fall
     * back to the same dp sizes.
     */
    private int selectWidth = (int) DensityUtils.dpToPx(getContext(), 11);
    private int circleSize = (int) DensityUtils.dpToPx(getContext(), 3);
    private int margin = (int) DensityUtils.dpToPx(getContext(), 5);
    private int count = 1;

    private int selectResId = DrawableIds.shape_15_corner_005df1;
    private int normalResId = DrawableIds.shape_home_ko_circle_indicator;

    public BannerKoIndicator(Context context) {
        this(context, null);
    }

    public BannerKoIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public BannerKoIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleableIds.BannerV);
        normalResId = a.getResourceId(AppStyleableIds.BannerV_indicator_normal, DrawableIds.shape_home_ko_circle_indicator);
        selectResId = a.getResourceId(AppStyleableIds.BannerV_indicator_select, DrawableIds.shape_15_corner_005df1);
        selectWidth = a.getDimensionPixelOffset(AppStyleableIds.BannerV_indicator_select_width, (int) DensityUtils.dpToPx(getContext(), 11));
        circleSize = a.getDimensionPixelOffset(AppStyleableIds.BannerV_indicator_circle_size, (int) DensityUtils.dpToPx(getContext(), 3));
        margin = a.getDimensionPixelOffset(AppStyleableIds.BannerV_indicator_margin, (int) DensityUtils.dpToPx(getContext(), 5));
        a.recycle();
    }


    public void setCount(int count) {
        int oldCount = this.count;
        this.count = count;
        // One page or fewer needs no indicator, so every child is removed.
        if (count <= 1) {
            removeAllViews();
            return;
        }

        // An unchanged count keeps the built views and only returns the bar to the first slot.
        if (oldCount == count) {
            moveSelector(0, 0);
            return;
        }

        removeAllViews();

        Context context = getContext();
        LinearLayout indicatorContainer = new LinearLayout(context);
        for (int i = 0; i < count; i++) {
            View indicator = createNormalIndicator();

            // Each dot slot is selectWidth wide, the same as the bar, so slot i starts i *
            // (selectWidth + margin) from the left edge.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(selectWidth, circleSize);
            if (i != 0) {
                params.setMarginStart(margin);
            }

            indicatorContainer.addView(indicator, params);
        }

        LayoutParams containerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, circleSize);
        // The row is added first and the bar second, so the bar draws on top and moveSelector can
        // find it as the only child that is not a ViewGroup.
        addView(indicatorContainer, containerParams);

        View selectIndicator = createSelectIndicator();
        LayoutParams selectParams = new LayoutParams(selectWidth, circleSize);
        addView(selectIndicator, selectParams);
    }

    private View createSelectIndicator() {
        Context context = getContext();
        View indicator = new View(context);
        indicator.setBackgroundResource(selectResId);
        return indicator;
    }

    private View createNormalIndicator() {
        Context context = getContext();
        ImageView indicator = new ImageView(context);
        indicator.setImageResource(normalResId);
        return indicator;
    }


    /**
     * Clamps position to 0..count-1, then sets the bar's start margin to that slot's offset plus
     * the fraction of one step already scrolled.
     */
    public void moveSelector(int position, float positionOffset) {
        if (position < 0) {
            position = 0;
        }

        if (position > (count - 1)) {
            position = count - 1;
        }

        // Example: with the default 11dp bar and 5dp margin the step is 16dp, so position 2 with
        // positionOffset 0.5 gives 2*16 + 16*0.5 = 40dp.
        int offset = (int) (position * (selectWidth + margin) + (selectWidth + margin)* positionOffset);
        if (offset > (getWidth() - selectWidth)) {  //超出最后一个位置时回到第一个
            // While the bar would run past the indicator's width it stays where it is, and it
            // jumps back to slot 0 only once the swipe is at least nine tenths done.
            if (positionOffset >= 0.9) {
                moveSelector(0, 0);
            }
            return;
        }

        int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                // The row container is a LinearLayout and so a ViewGroup, which leaves the
                // selected bar as the first child that is not one.
                if (!(childAt instanceof ViewGroup)) {
                    LayoutParams params = (LayoutParams) childAt.getLayoutParams();
                    params.setMarginStart(offset);
                    childAt.setLayoutParams(params);
                    break;
                }
            }
        }

    }

}
