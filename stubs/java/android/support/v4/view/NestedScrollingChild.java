// Stand-in for the old support library's NestedScrollingChild, which SmartRefresh 2.0.5 tests views
// against; it is AndroidX's interface.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
