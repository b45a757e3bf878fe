// Stand-in for the old support library's ContextCompat (SmartRefresh 2.0.5): its static calls resolve
// to AndroidX's ContextCompat.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
}
