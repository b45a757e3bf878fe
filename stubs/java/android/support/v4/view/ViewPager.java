// Stand-in for the old support library's ViewPager, which SmartRefresh 2.0.5 tests content views
// against; the app's pagers are AndroidX ones, so none is one of these.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
