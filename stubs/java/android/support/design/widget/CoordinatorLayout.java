// Stand-in for the old design library's CoordinatorLayout, which SmartRefresh 2.0.5 tests its parent
// against; the app's layouts use AndroidX's, so none is one of these.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
