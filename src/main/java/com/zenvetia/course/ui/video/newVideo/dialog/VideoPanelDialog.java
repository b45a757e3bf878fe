/*
 * A Dialog whose content is one vertical white LinearLayout, which subclasses fill through addRow
 * from top to bottom in call order. The constructor sets that layout as the content and places the
 * window with refreshLayout. setOrientation only stores the value, so a caller must call
 * refreshLayout afterwards for the window to move.
 */
package com.zenvetia.course.ui.video.newVideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The live page's option panels: a column of rows at the bottom in portrait (orientation 0) and on
 * the right in landscape (1); refreshLayout lays it out again after the page turns.
 */
public class VideoPanelDialog extends Dialog {
    protected final LinearLayout content;
    private int orientation;

    public VideoPanelDialog(Context context, int themeResId, int orientation) {
        super(context, themeResId);
        this.orientation = orientation;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // 16dp in pixels, e.g. 32px at a density of 2.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        setContentView(content);
        refreshLayout();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void refreshLayout() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Only 0 counts as portrait; any other value is laid out as landscape.
        boolean portrait = orientation == 0;
        window.setGravity(portrait ? Gravity.BOTTOM : Gravity.END);
        // Portrait spans the full width at content height; landscape spans the full height at
        // content width.
        window.setLayout(portrait ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                portrait ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Adds a row of text; a click listener makes it an entry. */
    protected TextView addRow(CharSequence text, View.OnClickListener listener) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextColor(Color.parseColor("#333333"));
        row.setTextSize(15);
        int pad = (int) (10 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(0, pad, 0, pad);
        // A null listener leaves the row as plain text.
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        content.addView(row);
        return row;
    }
}
