// Stand-in for the old support library's ViewCompat (SmartRefreshLayout 2.0.5): its static calls
// resolve to AndroidX's ViewCompat.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
}
