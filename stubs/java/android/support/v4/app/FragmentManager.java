// Stand-in for the old support library's FragmentManager, as ClassicsHeader reads it from a support
// FragmentActivity (of which the app has none).
package android.support.v4.app;

import java.util.List;

public abstract class FragmentManager {
    public abstract List<Fragment> getFragments();
}
