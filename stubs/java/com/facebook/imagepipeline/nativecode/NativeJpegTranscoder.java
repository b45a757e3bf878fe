// Stand-in for Fresco's native JPEG transcoder (com.facebook.imagepipeline.nativecode, libjpeg-turbo
// through JNI): no native library loads on the JVM, so a transcode reports failure and the caller
// falls back to its Bitmap encoder.
package com.facebook.imagepipeline.nativecode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class NativeJpegTranscoder {
    private NativeJpegTranscoder() {
    }

    /** Transcodes a JPEG (rotation, scale numerator over 8, quality): unavailable here. */
    public static void d(InputStream in, OutputStream out, int rotationAngle, int scaleNumerator, int quality)
            throws IOException {
        throw new IOException("native JPEG transcoder is not available on this host");
    }
}
