// Stand-in for the old support library's RecyclerView, which SmartRefresh 2.0.5 tests and flings; the
// app's lists are AndroidX ones, so none is one of these.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
