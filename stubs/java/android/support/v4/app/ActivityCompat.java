// Stand-in for android.support.v4.app.ActivityCompat of the old support library, which the bytecode
// of com.alibaba:arouter-api 1.5.2 calls to start the activity a route names. It hands on to
// AndroidX's ActivityCompat, which the app uses instead of the support library.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
