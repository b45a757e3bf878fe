// Stand-in for pager2banner's Banner (JitPack only, not served): a ViewPager2 that turns its pages on a timer
// and tells an IndicatorView the page count and current page. The page listener keeps the app's short name, A.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {
    /** Told the page that became current, its holder and the tag of its view. */
    public interface OnPageListener {
        void onPage(@Nullable RecyclerView.ViewHolder holder, @Nullable Object tag, int position);
    }

    private final ViewPager2 pager;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private long turningTime;
    private IndicatorView indicator;
    private OnPageListener pageListener;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            if (adapter == null || adapter.getItemCount() < 2) return;
            pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount(), true);
            schedule();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setPageTransformer(transformers);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.setCurrent(position);
                if (pageListener != null) {
                    RecyclerView list = (RecyclerView) pager.getChildAt(0);
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                    pageListener.onPage(holder, holder == null ? null : holder.itemView.getTag(), position);
                }
            }
        });
    }

    /** Turns to the next page every ms milliseconds (0: never). */
    public Banner setAutoTurningTime(long ms) {
        turningTime = ms;
        schedule();
        return this;
    }

    /** The indicator that shows the pages; attach puts it over the banner's bottom. */
    public Banner setIndicator(IndicatorView indicator, boolean attach) {
        this.indicator = indicator;
        if (attach && indicator.getParent() == null) addView(indicator);
        syncIndicator();
        return this;
    }

    /** Shows neighbouring pages: pageInset on each side, margin between pages (pixels). */
    public Banner setPageMargin(int pageInset, int margin) {
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        list.setPadding(pageInset + margin, 0, pageInset + margin, 0);
        list.setClipToPadding(false);
        transformers.addTransformer(new MarginPageTransformer(margin));
        return this;
    }

    public Banner addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        return this;
    }

    public Banner A(OnPageListener listener) {
        pageListener = listener;
        return this;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
        syncIndicator();
        schedule();
    }

    @Nullable
    public RecyclerView.Adapter<?> getAdapter() {
        return pager.getAdapter();
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    private void syncIndicator() {
        if (indicator == null) return;
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        indicator.setCount(adapter == null ? 0 : adapter.getItemCount());
        indicator.setCurrent(pager.getCurrentItem());
    }

    private void schedule() {
        removeCallbacks(turn);
        if (turningTime > 0 && isAttachedToWindow()) postDelayed(turn, turningTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
