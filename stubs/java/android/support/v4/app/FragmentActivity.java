// Stand-in for the old support library's FragmentActivity, which SmartRefresh's ClassicsHeader tests its
// context against; the app's activities are AndroidX ones, so none is one of these.
package android.support.v4.app;

import android.app.Activity;

public abstract class FragmentActivity extends Activity {
    public abstract FragmentManager getSupportFragmentManager();
}
