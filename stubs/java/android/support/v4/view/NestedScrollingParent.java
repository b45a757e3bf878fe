// Stand-in for the old support library's NestedScrollingParent, which SmartRefreshLayout 2.0.5
// (io.github.scwang90, built against the support library) implements; it is AndroidX's interface, so
// AndroidX scrolling children nest their scrolls into the layout.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
