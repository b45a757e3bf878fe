// Stand-in for the old support library's NestedScrollingParent, which SmartRefreshLayout 2.0.5
// (io.github.scwang90, built against the support library) implements; it is AndroidX's interface, so
// AndroidX scrolling children nest their scrolls into the layout. It also carries the layout's
// one-letter call names (RefreshLayoutShortNames), as only SmartRefreshLayout implements it.
package android.support.v4.view;

import com.scwang.smart.refresh.layout.api.RefreshLayoutShortNames;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent, RefreshLayoutShortNames {
}
