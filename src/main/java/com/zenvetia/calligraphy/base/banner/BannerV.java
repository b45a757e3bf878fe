package com.zenvetia.calligraphy.base.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.res.common.AppStyleableIds;

/**
 * Looping banner around a ViewPager. The adapter puts a copy of the last item at index 0 and a
 * copy of the first item at the end. When the pager stops on either copy, it jumps without
 * animation to the matching real page.
 */
public class BannerV extends FrameLayout {

    private ViewPager viewPager;
    private boolean adapterSet;
    private boolean autoScrollEnabled = false;

    private List<OnBannerPageChangeListener> pageChangeListeners = new LinkedList<>();
    private Handler handler;

    private final long autoScrollInterval;
    private boolean userTouching;

    /**
     * Holds the pager only weakly, so a pending delayed message does not keep it alive. Message
     * what 1 advances one page with animation.
     */
    private static class AutoScrollHandler extends Handler {
        private WeakReference<ViewPager> pagerRef;

        AutoScrollHandler(ViewPager pager) {
            this.pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                ViewPager pager = pagerRef.get();
                if (pager != null) {
                    int nextPageIndex = pager.getCurrentItem();
                    pager.setCurrentItem(nextPageIndex + 1, true);
                }
            }
        }
    }

    public BannerV(@NonNull Context context) {
        this(context, null);
    }

    public BannerV(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerV(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppStyleableIds.BannerV);
        boolean useInRecyclerView = typedArray.getBoolean(AppStyleableIds.BannerV_useInRecyclerView, false);
        // Default interval is 3000 ms.
        autoScrollInterval = typedArray.getInt(AppStyleableIds.BannerV_autoScrollTime, 3 * 1000);
        typedArray.recycle();

        if (useInRecyclerView) {
            viewPager = new BannerViewPagerInRecyclerView(context);
        } else {
            viewPager = new ViewPager(context);
        }

        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        handler = new AutoScrollHandler(viewPager);


        // Replaces ViewPager's private "mScroller" field through reflection so page changes take
        // 700 ms. If this fails, the default scroller stays and the stack trace is printed.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");

            FixedDurationScroller scroller = new FixedDurationScroller(context);

            field.setAccessible(true);
            field.set(viewPager, scroller);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Seen before the children get the event. Touch down cancels any pending auto-scroll. Up
        // or cancel reschedules it only when auto-scroll is enabled.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                userTouching = true;
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                userTouching = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                userTouching = false;
                if (autoScrollEnabled) {
                    scheduleAutoScroll();
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    public void addPageChangeListener(OnBannerPageChangeListener listener) {
        // The same listener is never added twice.
        if (!pageChangeListeners.contains(listener)) {
            pageChangeListeners.add(listener);
        }
    }

    public void setAdapter(@NonNull BaseBannerAdapter adapter) {
        // Only the first adapter is applied. Later calls are ignored.
        if (!adapterSet) {
            stopAutoScroll();

            viewPager.setAdapter(adapter);

            //移除之前的 PageChangeListener
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new BannerPageChangeListener());

            // Index 1 is the first real item, because index 0 is the copy of the last one.
            viewPager.setCurrentItem(1, false);

            adapterSet = true;
        }
    }

    public void resetToStart() {
        viewPager.setCurrentItem(1, false);
    }

    public BaseBannerAdapter getBannerAdapter() {
        if (viewPager.getAdapter() instanceof BaseBannerAdapter) {
            return (BaseBannerAdapter) viewPager.getAdapter();
        }
        return null;
    }

    public void startAutoScroll() {
        this.autoScrollEnabled = true;
        if (adapterSet) {
            scheduleAutoScroll();
        }
    }

    private void scheduleAutoScroll() {
        // Nothing is scheduled while a finger is down. Earlier messages are removed so only one
        // advance is ever pending.
        if (!userTouching) {
            handler.removeCallbacksAndMessages(null);
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessageDelayed(message, autoScrollInterval);
        }
    }

    public void stopAutoScroll() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface OnBannerPageChangeListener {
        void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels);

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    public static class EmptyPageChangeListener implements OnBannerPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    }

    public static class BannerItemHolder {
        public View itemView;

        public BannerItemHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** The item holder under the names the adapters use for it. */
    public static class ViewHolder extends BannerItemHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class BaseViewHolder extends BannerItemHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** A page listener of the banner's pager that reacts only to what it overrides. */
    public static class BannerPageListener extends ViewPager.SimpleOnPageChangeListener {
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void start() {
        startAutoScroll();
    }

    public abstract static class BaseBannerAdapter<VH extends BannerItemHolder> extends PagerAdapter {

        private final SparseArray<List<View>> recycledViews = new SparseArray<>();
        private final Map<View, VH> viewHolders = new HashMap<>();

        /** The real position of the page shown, kept by the banner that shows this adapter. */
        int currentPosition;

        // Adapters name their hooks either way: createViewHolder / bindView / getRealCount, or
        // onCreateViewHolder / onBindViewHolder (onBindItem) / getItemCount. Each form hands on to the other.
        public VH createViewHolder(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            throw new UnsupportedOperationException(getClass().getName() + " creates no view holder");
        }

        public void bindView(VH holder, int itemPosition) {
            onBindViewHolder(holder, itemPosition);
        }

        public void onBindViewHolder(VH holder, int position) {
            onBindItem(holder, position);
        }

        public void onBindItem(VH holder, int position) {
        }

        public int getRealCount() {
            return getItemCount();
        }

        public int getItemCount() {
            return 0;
        }

        public int getCurrentPosition() {
            return currentPosition;
        }

        protected int getItemType(int itemPosition) {
            return 0;
        }

        /**
         * Example: getRealCount 3 gives getCount 5, and pager positions 0..4 map to real positions
         * 2, 0, 1, 2, 0.
         */
        private int toRealPosition(int itemPosition) {
            if (itemPosition == (getCount() - 1)) {
                //最后一项
                return 0;
            } else if (itemPosition == 0) {
                //第一项 UI 上不显示，跟最后一项数据展示相同
                return getRealCount() - 1;
            } else {
                //中间项，真实数据要减1
                return itemPosition - 1;
            }
        }

        @Override
        public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View itemView = (View) object;
            container.removeView(itemView);

            int realPosition = toRealPosition(position);
            //用真实数据 position 计算 itemType
            int itemType = getItemType(realPosition);

            //缓存 itemView
            List<View> typeViews = recycledViews.get(itemType);
            // Views are cached per item type, with the type taken from the real position.
            if (typeViews == null) {
                List<View> value = new LinkedList<>();
                value.add(itemView);
                recycledViews.put(itemType, value);
            } else {
                typeViews.add(itemView);
            }
        }

        @Override
        public final int getCount() {
            int realCount = getRealCount();
            // Wrap copies are added only for more than one item. A single item gives count 1, and
            // toRealPosition(0) then takes the last-item branch and returns 0.
            return realCount > 1 ? realCount + 2 : realCount;
        }

        @Override
        @NonNull
        public final Object instantiateItem(@NonNull ViewGroup container, int position) {
            //获取真实的数据 position
            int realPosition = toRealPosition(position);

            int itemType = getItemType(realPosition);

            View itemView;
            List<View> typeViews = recycledViews.get(itemType);
            if (typeViews != null && typeViews.size() > 0) {
                // A reused view finds its holder again through viewHolders, which is keyed by the
                // view.
                itemView = typeViews.get(0);
                typeViews.remove(itemView);
            } else {
                VH viewHolder = createViewHolder(container, itemType);
                itemView = viewHolder.itemView;
                viewHolders.put(itemView, viewHolder);
            }

            VH holder = viewHolders.get(itemView);
            //绑定数据时，使用真实数据 position
            bindView(holder, realPosition);

            container.addView(itemView);
            return itemView;
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public final int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager recreate every page on notifyDataSetChanged.
            return POSITION_NONE;
        }
    }


    /**
     * 修改 ViewPager 切换的时间
     */
    private static class FixedDurationScroller extends Scroller {

        FixedDurationScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // The requested duration is ignored. Scrolls always take 700 ms.
            startScroll(startX, startY, dx, dy, 700);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, 700);
        }
    }

    private class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        private int toRealPositionOfPager(int viewPagerPosition) {
            // -1 when there is no pager or the adapter is not a BaseBannerAdapter.
            if (viewPager == null) {
                return -1;
            }
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter instanceof BaseBannerAdapter) {
                BaseBannerAdapter bannerAdapter = (BaseBannerAdapter) adapter;
                if (viewPagerPosition == (bannerAdapter.getCount() - 1)) {
                    //最后一项
                    return 0;
                } else if (viewPagerPosition == 0) {
                    //第一项 UI 上不显示，跟最后一项数据展示相同
                    return bannerAdapter.getRealCount() - 1;
                } else {
                    //中间项，真实数据要减1
                    return viewPagerPosition - 1;
                }
            }

            return -1;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            for (OnBannerPageChangeListener listener :
                    pageChangeListeners) {
                listener.onPageScrollStateChanged(state);
            }

            // The copy check runs only once the pager is idle or dragging, not mid-animation.
            if (state == ViewPager.SCROLL_STATE_SETTLING) {
                return;
            }

            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter == null) {
                return;
            }

            int currentItem = viewPager.getCurrentItem();
            // setAdapter only accepts a BaseBannerAdapter, so this cast holds.
            BaseBannerAdapter bannerAdapter = (BaseBannerAdapter) adapter;

            // Example with 3 real items: index 0 jumps to 3 and index 4 jumps to 1, the real pages
            // showing the same data.
            if (currentItem == 0) {
                stopAutoScroll();
                viewPager.setCurrentItem(bannerAdapter.getRealCount(), false);
            } else if (currentItem == (bannerAdapter.getCount() - 1)) {
                stopAutoScroll();
                viewPager.setCurrentItem(1, false);
            }

            if (autoScrollEnabled) {
                scheduleAutoScroll();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int realPosition = toRealPositionOfPager(position);
            for (OnBannerPageChangeListener listener :
                    pageChangeListeners) {
                listener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            int realPosition = toRealPositionOfPager(position);
            if (viewPager.getAdapter() instanceof BaseBannerAdapter && realPosition >= 0) {
                ((BaseBannerAdapter) viewPager.getAdapter()).currentPosition = realPosition;
            }
            for (OnBannerPageChangeListener listener :
                    pageChangeListeners) {
                listener.onPageSelected(realPosition);
            }
        }
    }

}
