package com.zenvetia.dailystudy.usercenter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal ruler of values (amounts, minutes, weights): the value under the centre mark is the
 * selected one, the neighbours are drawn to both sides, and a drag moves the ruler one value per
 * step width. The listener hears each value passed while dragging and the one left under the mark.
 */
public class RulerWheelView extends View {

    /** Told of the value under the mark while dragging (changed / scrolled) and when it stops (selected). */
    public interface OnWheelItemSelectedListener {
        void onItemSelected(RulerWheelView view, int position);

        default void onItemChanged(RulerWheelView view, int position) {
        }

        default void onItemScrolled(RulerWheelView view, int position) {
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float step;
    private List<String> items = new ArrayList<>();
    private int selectedPosition;
    private String additionCenterMark = "";
    private OnWheelItemSelectedListener listener;
    private float downX;
    private int downPosition;

    public RulerWheelView(Context context) {
        this(context, null);
    }

    public RulerWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        step = 12 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<>() : items;
        selectedPosition = Math.max(0, Math.min(selectedPosition, this.items.size() - 1));
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Puts the value at index under the mark; the listener is not told. */
    public void selectIndex(int index) {
        selectedPosition = index;
        invalidate();
    }

    /** The unit drawn beside the value under the mark. */
    public void setAdditionCenterMark(String mark) {
        additionCenterMark = mark == null ? "" : mark;
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = selectedPosition;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left brings later (larger) values under the mark.
                int position = Math.max(0, Math.min(items.size() - 1, downPosition + Math.round((downX - event.getX()) / step)));
                if (position != selectedPosition) {
                    selectedPosition = position;
                    invalidate();
                    if (listener != null) {
                        listener.onItemChanged(this, position);
                        listener.onItemScrolled(this, position);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onItemSelected(this, selectedPosition);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (64 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        float bottom = getHeight();
        paint.setColor(Color.parseColor("#CCCCCC"));
        for (int i = 0; i < items.size(); i++) {
            float x = center + (i - selectedPosition) * step;
            if (x < 0 || x > getWidth()) continue;
            float length = i % 10 == 0 ? bottom / 3 : bottom / 6;
            canvas.drawLine(x, bottom - length, x, bottom, paint);
        }
        paint.setColor(Color.parseColor("#FD8B28"));
        canvas.drawLine(center, bottom / 2, center, bottom, paint);
        if (selectedPosition >= 0 && selectedPosition < items.size()) {
            paint.setColor(Color.parseColor("#333333"));
            canvas.drawText(items.get(selectedPosition) + additionCenterMark, center, bottom / 2 - 8, paint);
        }
    }
}
