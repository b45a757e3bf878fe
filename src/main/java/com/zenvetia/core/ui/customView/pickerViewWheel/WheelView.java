/*
 * Shows a vertical wheel of adapter items with the current one centred. Each rebuild fills a
 * column of seven rows: the current item and three on each side. A vertical translation of the
 * column puts the current row in the middle, shifted by offset while a drag or an animated turn is
 * between two items. Dragging and scroll() both move whole items through setCurrentItem, which
 * clamps or wraps the index, tells the changing listeners and rebuilds; the scrolling listeners
 * hear when a turn starts and ends.
 */
package com.zenvetia.core.ui.customView.pickerViewWheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.picker.OnWheelScrollListener;

/**
 * A vertical wheel of items from a WheelViewAdapter, the current one in the middle with
 * VISIBLE_ITEMS - 1 neighbours around it; cyclic wheels wrap around. It turns by dragging (when
 * enabled) or by scroll(items, time), tells its scrolling listeners when a turn starts and ends,
 * and its changing listeners each time the current item changes.
 */
public class WheelView extends FrameLayout {
    /**
     * rebuild uses half = VISIBLE_ITEMS / 2 + 1 = 3, so it makes seven rows, one more on each side
     * than the five in view, and a neighbour is ready to slide in during a partial turn.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final LinearLayout itemsLayout;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint dividerPaint = new Paint();
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private boolean cyclic;
    private boolean showDividerLine = true;
    private Drawable centerDrawable;
    private ValueAnimator animator;
    /**
     * Pixels the column is moved past the centred current row, positive toward later items; whole
     * items are handed on to setCurrentItem, so it stays under one row height.
     */
    private float offset;
    /**
     * The y of the last down or move event, so each move adds only its own distance to offset.
     */
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dividerPaint.setColor(Color.LTGRAY);
        dividerPaint.setStrokeWidth(2f);
        // FrameLayout skips onDraw by default; without this the centre drawable and the divider
        // lines are never drawn.
        setWillNotDraw(false);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Re-applies the kept index to the new adapter, clamping or wrapping it into range (and
        // telling the listeners if it changes); with no items, rebuild only clears the rows.
        if (itemsCount() > 0) setCurrentItem(currentItem);
        else rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) return;
        // With 10 items, a cyclic wheel turns 12 into 2 and -1 into 9, while a non-cyclic one
        // clamps them to 9 and 0.
        int target = cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
        if (target != currentItem) {
            int old = currentItem;
            currentItem = target;
            // The listeners run on a copy, so one that adds a listener during the call does not
            // break the loop.
            for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) l.onChanged(this, old, target);
        }
        rebuild();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public void setCenterDrawable(int resId) {
        centerDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setShowDividerLine(boolean show) {
        showDividerLine = show;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /** Turns the wheel by itemsToScroll items (negative turns back) over time milliseconds. */
    public void scroll(int itemsToScroll, int time) {
        // Cancelling runs the old turn's end listener, which lands it on its target item and
        // reports it finished, before this turn reads its start.
        if (animator != null) animator.cancel();
        final int start = currentItem;
        notifyStarted();
        animator = ValueAnimator.ofFloat(0f, itemsToScroll);
        // ValueAnimator throws on a negative duration, so a negative time becomes an instant turn.
        animator.setDuration(Math.max(0, time));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveTo(start, (float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                offset = 0f;
                // offset is cleared first so the rebuilt rows come out centred; a non-cyclic wheel
                // clamps the final item at its ends.
                setCurrentItem(start + itemsToScroll);
                notifyFinished();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to the parent.
        if (!isEnabled() || itemsCount() == 0) return false;
        int height = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                notifyStarted();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                if (height > 0 && Math.abs(offset) >= height) {
                    // Whole items are cut toward zero and the remainder kept: with rows of 100,
                    // offset 250 turns two items and leaves 50, and -250 turns back two and leaves
                    // -50.
                    int steps = (int) (offset / height);
                    offset -= steps * height;
                    setCurrentItem(currentItem + steps);
                }
                itemsLayout.setTranslationY(-offset + baseTranslation());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release snaps to the nearest item: with rows of 100, offset 60 turns one
                // more and 40 stays put.
                int steps = height > 0 ? Math.round(offset / height) : 0;
                offset = 0f;
                setCurrentItem(currentItem + steps);
                notifyFinished();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // baseTranslation needs the wheel's and the rows' heights, known only after layout, so the
        // translation is applied again here.
        itemsLayout.setTranslationY(-offset + baseTranslation());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = itemHeight();
        int top = (getHeight() - height) / 2;
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, top, getWidth(), top + height);
            centerDrawable.draw(canvas);
        }
        super.onDraw(canvas);
        if (showDividerLine && height > 0) {
            canvas.drawLine(0, top, getWidth(), top, dividerPaint);
            canvas.drawLine(0, top + height, getWidth(), top + height, dividerPaint);
        }
    }

    private void moveTo(int start, float items) {
        // With rows of 100, start 4 and value 2.3 set item 6 with offset 30; value -1.4 sets item
        // 3 with offset -40.
        int whole = (int) items;
        int height = itemHeight();
        if (start + whole != currentItem) {
            offset = 0f;
            setCurrentItem(start + whole);
        }
        offset = (items - whole) * height;
        itemsLayout.setTranslationY(-offset + baseTranslation());
    }

    /** Rebuilds the item views around the current item, recycling those already shown. */
    private void rebuild() {
        List<View> old = new ArrayList<>();
        // the blank fillers past the ends are not the adapter's views, so they are not handed back to it
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            if (itemsLayout.getChildAt(i).getClass() != View.class) old.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        int count = itemsCount();
        if (count == 0) return;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View convert = old.isEmpty() ? null : old.remove(0);
            View view;
            // Past either end a non-cyclic wheel shows blank rows; a cyclic one wraps, so with 10
            // items row -2 shows item 8.
            if (cyclic || (i >= 0 && i < count)) {
                view = viewAdapter.getItem(Math.floorMod(i, count), convert, itemsLayout);
            } else {
                view = new View(getContext());
            }
            if (view == null) view = new View(getContext());
            itemsLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeightOr(view)));
        }
        requestLayout();
        invalidate();
    }

    private int itemHeightOr(View view) {
        int height = itemHeight();
        return height > 0 ? height : LayoutParams.WRAP_CONTENT;
    }

    private int itemHeight() {
        View first = itemsLayout.getChildCount() > 0 ? itemsLayout.getChildAt(0) : null;
        int height = first == null ? 0 : first.getHeight();
        // The first row's laid-out height, or before that a fifth of the wheel: 100 for a wheel
        // 500 high.
        return height > 0 ? height : getHeight() / VISIBLE_ITEMS;
    }

    /** Puts the current item (child half) in the middle of the wheel. */
    private float baseTranslation() {
        int height = itemHeight();
        // Centres child 3: a wheel 500 high with rows of 100 gives 250 - 300 - 50 = -100, moving
        // child 3 from 300 to 200, so it spans 200 to 300 around the middle at 250.
        return getHeight() / 2f - height * (VISIBLE_ITEMS / 2 + 1) - height / 2f;
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void notifyStarted() {
        for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingStarted(this);
    }

    private void notifyFinished() {
        for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingFinished(this);
    }
}
