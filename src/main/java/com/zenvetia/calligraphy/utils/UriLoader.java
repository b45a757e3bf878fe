/*
 * Fetches decoded images through the Fresco image pipeline and hands the result to a bitmap
 * subscriber. loadString turns a URL string into a Uri for loadUri; a null subscriber makes it
 * return at once. An empty or null URL instead calls onFailure with an empty data source, so the
 * subscriber still gets a callback.
 */
package com.zenvetia.calligraphy.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

public class UriLoader {

    public static void loadUri(Uri uri, BaseBitmapDataSubscriber dataSubscriberWrapper) {
        ImageRequest request = ImageRequest.fromUri(uri);
        // CallerThreadExecutor runs the subscriber's callbacks on whichever thread completes the
        // data source, not on a fixed thread.
        Fresco.getImagePipeline().fetchDecodedImage(request, null).subscribe(dataSubscriberWrapper, CallerThreadExecutor.getInstance());
    }

    public static void loadString(String url, BaseBitmapDataSubscriber dataSubscriberWrapper) {
        if (dataSubscriberWrapper == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // No URL: hand the subscriber an empty data source
            dataSubscriberWrapper.onFailure(new AbstractDataSource<CloseableReference<CloseableImage>>() {
                @Override
                public synchronized boolean hasFailed() {
                    return super.hasFailed();
                }
            });
            return;
        }
        Uri uri = Uri.parse(url);
        loadUri(uri, dataSubscriberWrapper);
    }
}
