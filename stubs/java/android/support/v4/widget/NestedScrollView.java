// Stand-in for the old support library's NestedScrollView, which SmartRefresh 2.0.5 tests and flings;
// the app's scroll views are AndroidX ones, so none is one of these.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
