/*
 * Draws a vertical letter bar on a canvas, giving each letter an equal slice of the view's height.
 * Letters are drawn with the plain paint, and the selected one is drawn again with the highlight
 * paint. Touching or dragging reports the letter under the finger to the listener, while
 * setListFirstIndex lets the list highlight a letter without a callback. The letters match the
 * list's group letters and are in ascending order, which the binary search in setListFirstIndex
 * requires.
 */
package com.zenvetia.dailystudy.bbs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenvetia.core.utils.DisplayUtils;

import java.util.Arrays;

public class QuickIndexView extends View {
  /**
   * Must stay sorted for Arrays.binarySearch and must use the same letters as the list's alifName
   * values, or a tapped letter finds no group.
   */
  private static final String[] INDEX_LETTERS = {
          "A", "B", "C", "F", "G", "H", "J", "L", "N", "Q", "S", "T", "X", "Y", "Z"
  };
  /**
   * Remembers the last letter set from the list separately, because selectedPosition is cleared
   * after each draw.
   */
  String lastIndexLetter = null;
  /**
   * -1 means no highlight. binarySearch can also store another negative value here, and no row
   * index equals it either.
   */
  private int selectedPosition = -1;
  private Paint textPaint = new Paint();
  private Paint highlightPaint;
  private int itemHeight;
  private int width;
  private OnIndexChangeListener listener;

  public QuickIndexView(Context context) {
    this(context, null);
  }

  public QuickIndexView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public QuickIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    textPaint.setColor(Color.parseColor("#999999"));
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(DisplayUtils.dp2px(getContext(), 11f));
    textPaint.setFakeBoldText(true);
    highlightPaint = new Paint();
    highlightPaint.setColor(Color.parseColor("#FF9235"));
    highlightPaint.setAntiAlias(true);
    highlightPaint.setTextSize(DisplayUtils.dp2px(getContext(), 11f));
    highlightPaint.setFakeBoldText(true);
  }

  @Override protected void onDraw(Canvas canvas) {
    for (int i = 0; i < INDEX_LETTERS.length; i++) {
      String letter = INDEX_LETTERS[i];
      Rect bounds = new Rect();
      textPaint.getTextBounds(letter, 0, letter.length(), bounds);
      int x = (width - bounds.width()) / 2;
      // The baseline centres the glyph in its slice: with itemHeight 30 and a text height of 10,
      // the third letter (i = 2) sits at 60 + 20 = 80.
      int y = itemHeight * i + (itemHeight + bounds.height()) / 2;
      canvas.drawText(letter, x, y, textPaint);
      if (selectedPosition == i) {
        highlightPaint.getTextBounds(letter, 0, letter.length(), bounds);
        canvas.drawText(letter, x, y, highlightPaint);
        // Cleared after drawing, so the highlight lasts only until the next redraw and a later
        // touch on the same letter is reported again.
        selectedPosition = -1;
      }
    }
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    width = getMeasuredWidth();
    // Integer slice height: a 450-pixel view gives 30 pixels for each of the 15 letters.
    itemHeight = getMeasuredHeight() / INDEX_LETTERS.length;
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Maps the touch to a slice: y = 95 with itemHeight 30 gives 3, the letter F. Indexes
        // outside 0 to 14 are ignored.
        int downIndex = (int) event.getY() / itemHeight;
        if (downIndex >= 0 && downIndex < INDEX_LETTERS.length) {
          if (downIndex != selectedPosition) {
            selectedPosition = downIndex;
            if (listener != null) {
              String indexLetter = INDEX_LETTERS[selectedPosition];
              String downLog = "click words =" + indexLetter;
              listener.onIndexChanged(indexLetter);
              invalidate();
            }
          }
        }
        break;
      case MotionEvent.ACTION_MOVE:
        int moveIndex = (int) event.getY() / itemHeight;
        if (moveIndex >= 0 && moveIndex < INDEX_LETTERS.length) {
          if (moveIndex != selectedPosition) {
            selectedPosition = moveIndex;
            if (listener != null) {
              listener.onIndexChanged(INDEX_LETTERS[selectedPosition]);
              invalidate();
            }
          }
        }
        break;
      default:
    }
    // Consumes every event so the view keeps receiving the moves of a drag.
    return true;
  }

  public void setListFirstIndex(String indexLetter) {
    // Skips empty letters and repeats, so continuous scrolling inside one group does not redraw.
    if (TextUtils.isEmpty(indexLetter) || indexLetter.equals(lastIndexLetter)) return;
    lastIndexLetter = indexLetter;
    int position = Arrays.binarySearch(INDEX_LETTERS, indexLetter);
    selectedPosition = position;
    invalidate();
  }

  public void setOnIndexChangeListener(OnIndexChangeListener listener) {
    this.listener = listener;
  }

  public interface OnIndexChangeListener {
    void onIndexChanged(String indexLetter);
  }
}
