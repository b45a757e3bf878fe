// Stand-in for android.support.v4.app.Fragment of the old support library, which
// com.alibaba:arouter-api 1.5.2 tests a fragment route's instance against. The app's fragments are
// AndroidX ones, so no instance is one of these; the class is here so that the test can run.
package android.support.v4.app;

import android.os.Bundle;

public abstract class Fragment {
    public abstract void setArguments(Bundle args);
}
