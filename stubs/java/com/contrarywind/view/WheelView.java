// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview, not served by Maven Central):
// a vertical wheel of text items; a drag moves the selection one item per row height.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    /** Told the index of the newly selected item. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final List<String> items = new ArrayList<>();
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private float lineSpacing = 2f;
    private int gravity = Gravity.CENTER;
    private DividerType dividerType = DividerType.FILL;
    private final Paint outer = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint center = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint divider = new Paint();
    private OnItemSelectedListener listener;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16f);
        outer.setColor(0xFFA8A8A8);
        center.setColor(0xFF2A2A2A);
        divider.setColor(0xFFD5D5D5);
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        if (currentItem >= items.size()) currentItem = Math.max(0, items.size() - 1);
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public String getItem(int index) {
        return items.get(index);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (items.isEmpty()) return;
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setItemsVisibleCount(int count) {
        visibleItems = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setTextSize(float sp) {
        float px = sp * getResources().getDisplayMetrics().scaledDensity;
        outer.setTextSize(px);
        center.setTextSize(px);
        requestLayout();
    }

    public void setTextColorOut(int color) {
        outer.setColor(color);
    }

    public void setTextColorCenter(int color) {
        center.setColor(color);
    }

    public void setDividerColor(int color) {
        divider.setColor(color);
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = multiplier;
        requestLayout();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * This wheel draws no label at all, so the flag is ignored; the library uses it to show the
     * column's label on the middle item only.
     */
    public void isCenterLabel(boolean centerLabel) {
    }

    public void setTypeface(android.graphics.Typeface typeface) {
        outer.setTypeface(typeface);
        center.setTypeface(typeface);
    }

    private float rowHeight() {
        return center.getTextSize() * Math.max(1f, lineSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        float row = rowHeight();
        float middle = getHeight() / 2f;
        int half = visibleItems / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (cyclic) index = ((index % items.size()) + items.size()) % items.size();
            else if (index < 0 || index >= items.size()) continue;
            Paint paint = offset == 0 ? center : outer;
            String text = items.get(index);
            float width = paint.measureText(text);
            float x = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? getPaddingLeft()
                : (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? getWidth() - getPaddingRight() - width
                : (getWidth() - width) / 2f;
            canvas.drawText(text, x, middle + offset * row + paint.getTextSize() / 3f, paint);
        }
        // CIRCLE is drawn like WRAP here, as two lines inset by a sixth of the width, where the
        // library draws a circle round the middle item.
        float inset = dividerType == DividerType.FILL ? 0 : getWidth() / 6f;
        canvas.drawLine(inset, middle - row / 2f, getWidth() - inset, middle - row / 2f, divider);
        canvas.drawLine(inset, middle + row / 2f, getWidth() - inset, middle + row / 2f, divider);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A tap moves less than a row, so it gives 0 steps and selects nothing, where the
                // library scrolls a tapped item into the middle.
                int steps = (int) ((downY - event.getY()) / rowHeight());
                if (steps != 0) {
                    downY -= steps * rowHeight();
                    int next = currentItem + steps;
                    next = cyclic ? ((next % items.size()) + items.size()) % items.size() : Math.max(0, Math.min(next, items.size() - 1));
                    if (next != currentItem) {
                        currentItem = next;
                        invalidate();
                        // The listener hears each step while the finger moves, where the library
                        // tells it once the wheel has settled.
                        if (listener != null) listener.onItemSelected(currentItem);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
