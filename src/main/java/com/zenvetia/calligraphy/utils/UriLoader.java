package com.zenvetia.calligraphy.utils;

import android.net.Uri;
import android.text.TextUtils;

public class UriLoader {

    public static void loadUri(Uri uri, a7.b_2 dataSubscriberWrapper) {
        j7.b_2 request = j7.b_2.a(uri);
        v5.c_2.a().a(request, null).c(dataSubscriberWrapper, g5.a_2.a());
    }

    /**
     * A null subscriber means nothing is loaded.
     */
    public static void loadString(String url, a7.b_2 dataSubscriberWrapper) {
        if (dataSubscriberWrapper == null) {
            return;
        }
        // An empty URL gets a placeholder data source instead of a request.
        if (TextUtils.isEmpty(url)) {
            // No URL: hand the subscriber an empty data source
            dataSubscriberWrapper.b(new s5.a_2<m5.a_2<e7.c_2>>() {
                @Override
                public synchronized boolean h() {
                    return super.h();
                }
            });
            return;
        }
        Uri uri = Uri.parse(url);
        loadUri(uri, dataSubscriberWrapper);
    }
}
