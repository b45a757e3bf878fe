/*
 * Passes a view click to a callback along with the position fixed at construction, so one callback
 * can tell apart clicks from many views.
 */
package view.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    final ClickCallback callback;
    final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback._internalCallbackOnClick(position, v);
    }
    
    public interface ClickCallback {
        void _internalCallbackOnClick(int position, View v);
    }
}
