package com.zenvetia.course.ui.vip.homework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * The question pager of the homework, quiz and exercise screens: it reports the selected page and
 * each scroll to its ChangeViewCallback, and a swipe on towards a page past the last question.
 */
public class HomeworkQuestionViewPager extends ViewPager {

    private ChangeViewCallback callback;
    private int itemNum;
    private float downX;
    private final int touchSlop;

    public HomeworkQuestionViewPager(Context context) {
        this(context, null);
    }

    public HomeworkQuestionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (callback != null) callback.onPageScrolled(position);
            }

            @Override
            public void onPageSelected(int position) {
                if (callback != null) callback.onPageSelected(position);
            }
        });
    }

    public void setChangeViewCallback(ChangeViewCallback callback) {
        this.callback = callback;
    }

    /** The number of questions, so that a swipe on from the last one can be told apart. */
    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && callback != null
                && itemNum > 0 && getCurrentItem() == itemNum - 1 && downX - ev.getX() > touchSlop) {
            callback.onSwipeBeyondLastPage();
        }
        return super.onTouchEvent(ev);
    }

    public interface ChangeViewCallback {
        /** The pager shows the page at index; by default it is the screen's page change. */
        default void onPageSelected(int index) {
            onPageChanged(index);
        }

        default void onPageChanged(int index) {
        }

        default void onPageScrolled(int position) {
        }

        default void onSwipeBeyondLastPage() {
        }
    }
}
