/*
 * Decides whether an image file needs compressing and, when it does, hands the work to a
 * subclass's compressImage and returns the file to use. compress reads the source's EXIF
 * orientation first. It then checks the byte length against maxFileSize and the shorter side
 * against maxSize. If the file is below either limit, it copies the source to outputFile when one
 * is set, or else returns the source itself. Otherwise the target is outputFile or a cache path
 * beside the source, created once, and the saved orientation is written onto the result. Builder
 * detects the source's format to choose the subclass and sets the limits, and static helpers
 * supply sample sizes, decode options and EXIF access.
 */
package com.zenvetia.calligraphy.utils;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import imageformat.ImageFormat;
import imageformat.ImageFormatDetector;
import imageformat.KnownImageFormats;

public abstract class ImageCompressor {
    private static final String TAG = "com.zenvetia.calligraphy.utils.n";

    private File sourceFile;
    private File outputFile;
    /**
     * Used as the target only when outputFile is null; getOutputFile creates it once and
     * setOutputOrCacheFile can replace it.
     */
    private File cacheFile;
    /**
     * Limit compared against the shorter side of the image, in pixels.
     */
    private int maxSize;
    private long maxFileSize; // in byte
    private int minQuality;// 0-100

    protected ImageCompressor(File sourceFile) {
        this.sourceFile = sourceFile;
    }

    /**
     * 获取bitmap缩放比例
     * @param originalWidth bitmap宽度
     * @param originalHeight bitmap高度
     * @param requestWidth 需求宽度
     * @param requestHeight 需求高度
     */
    public static int calculateInSampleSize(int originalWidth, int originalHeight, int requestWidth, int requestHeight) {
        // Doubles the sample size while half of each dimension divided by it still exceeds the
        // request; if either side is already within the request, 1 is returned. Example: 4000x3000
        // with request 1080x1080 gives halves 2000x1500, so 1 becomes 2; then 1000 is not above
        // 1080 and 2 is returned.
        int inSampleSize = 1;
        if (originalHeight > requestHeight && originalWidth > requestWidth) {
            final int halfHeight = originalHeight / 2;
            final int halfWidth = originalWidth / 2;
            while ((halfHeight / inSampleSize) > requestHeight
                    && (halfWidth / inSampleSize) > requestWidth) {
                inSampleSize *= 2;
            }
        }
        LogUtils.d(TAG, "calculateInSampleSize inSampleSize" + inSampleSize);
        return inSampleSize;
    }

    public static int calculateSampleSizeFromFile(int originalWidth, int originalHeight, int requestWidth, int requestHeight, File file) {
        // Starts at 2, which is also the result when either side already fits the request.
        int inSampleSize = 2;

        if (originalHeight > requestHeight && originalWidth > requestWidth) {
            // Steps by one, not by doubling, until one side divided by the size falls below the
            // request. Example: for 4000x3000 with request 1080, 3000/2 = 1500 keeps going, 3000/3
            // = 1000 stops, giving 3.
            while ((originalHeight / inSampleSize) >= requestHeight
                    && (originalWidth / inSampleSize) >= requestWidth) {
                inSampleSize++;
            }

            // A bounds-only decode shows the dimensions the decoder really produces for this size.
            // BitmapFactory may round a size that is not a power of two down, so a 3 can decode
            // like a 2 and leave both sides above the request. In that case the power-of-two
            // result replaces it.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = inSampleSize;

            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            if (options.outHeight > requestHeight && options.outWidth > requestWidth) {
                inSampleSize = calculateInSampleSize(originalWidth, originalHeight, requestWidth, requestHeight);
            }
        }
        LogUtils.d(TAG, "calculateInSampleSizeUnofficial inSampleSize" + inSampleSize);
        return inSampleSize;
    }

    /**
     * 使用文件通道的方式复制文件
     *
     * @param sFile 源文件
     * @param tFile 目标文件
     */
    private boolean copyFile(File sFile, File tFile) {
        LogUtils.d(TAG, "copyFileUsingNIO originfile" + sFile.toString() + "desFile" + tFile.toString() + "starttime" + System.currentTimeMillis());
        FileInputStream fi = null;
        FileOutputStream fo = null;
        FileChannel in = null;
        FileChannel out = null;
        // Returns true only when transferTo finishes without an IOException; the finally block
        // still runs after that return, closing channels and then streams and ignoring errors from
        // close.
        try {
            fi = new FileInputStream(sFile);
            fo = new FileOutputStream(tFile);
            in = fi.getChannel();//得到对应的文件通道
            out = fo.getChannel();//得到对应的文件通道
            in.transferTo(0, in.size(), out);//连接两个通道，并且从in通道读取，然后写入out通道
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            if (null != in && in.isOpen()) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
            if (null != out && out.isOpen()) {
                try {
                    out.close();
                } catch (IOException e) {

                }
            }
            if (fi != null) {
                try {
                    fi.close();
                } catch (IOException e) {

                }
            }
            if (fo != null) {
                try {
                    fo.close();
                } catch (IOException e) {

                }
            }
            LogUtils.d(TAG, "copyFileUsingNIO stopstoptime" + System.currentTimeMillis());
        }

        return false;

    }

    protected static File createCompressPath(File sFile) {
        String fileName = sFile.getName();
        // A name without a '.' keeps its whole name as the base. Example: "photo.jpg" becomes
        // "photo_cps.jpgsl" in the same directory.
        int dotIndex = fileName.lastIndexOf('.');
        fileName = (dotIndex >= 0 ? fileName.substring(0, dotIndex) : fileName) + "_cps.jpgsl";
        File mediaFile = new File(sFile.getParent(), fileName);
        LogUtils.d(TAG, "createCompressPath " + mediaFile.toString());
        return mediaFile;
    }


    /**
     * 获得低内存占用的dalvik的bitmap参数
     */
    @TargetApi(19)
    public static BitmapFactory.Options getDalvikBitmapOptions(final int sampleSize, final Bitmap.Config config) {
        final BitmapFactory.Options options = new BitmapFactory.Options();

        options.inDither = true;
        // A null config falls back to RGB_565, two bytes per pixel with no alpha, which halves
        // memory compared with ARGB_8888.
        options.inPreferredConfig = config == null ? Bitmap.Config.RGB_565 : config;
        options.inPurgeable = true;// 同时设置才会有效
        options.inInputShareable = true;// 当系统内存不够时候图片自动被回收
        options.inSampleSize = sampleSize;

        LogUtils.d(TAG, "getDalvikBitmapFactoryOptions sampleSize" + sampleSize + " bitmapconfig" + options.inPreferredConfig);
        return options;
    }

    /**
     * 获得Art下高效的bitmap参数
     */
    @TargetApi(21)
    public static BitmapFactory.Options getArtBitmapOptions(final int sampleSize, final Bitmap.Config config) {
        final BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = false;//读取图片内容
        newOpts.inDither = true;
        newOpts.inPreferredConfig = config == null ? Bitmap.Config.RGB_565 : config;
        newOpts.inSampleSize = sampleSize;
        // inMutable makes the decoded bitmap editable; unlike the Dalvik variant, no purgeable
        // flags are set.
        newOpts.inMutable = true;

        LogUtils.d(TAG, "getArtBitmapFactoryOptions sampleSize" + sampleSize + " bitmapconfig" + newOpts.inPreferredConfig);
        return newOpts;
    }

    private File getOutputFile() {
        // The cache path is computed once and then reused, so compress and later callers of
        // getOutputFile all see the same file.
        if (this.outputFile != null) {
            return this.outputFile;
        } else {
            if (cacheFile == null) {
                cacheFile = createCompressPath(sourceFile);
            }
            return cacheFile;
        }
    }

    protected static int readExifOrientation(File imageFile) {
        int orientation = 0;

        // Returns 0 (ExifInterface.ORIENTATION_UNDEFINED) when the file cannot be read, and
        // ORIENTATION_NORMAL when it has no orientation tag.
        try {
            ExifInterface exifInterface = new ExifInterface(imageFile.getAbsolutePath());
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return orientation;
    }

    protected static void writeExifOrientation(File imageFile, int orientation) {
        try {
            ExifInterface exifInterface = new ExifInterface(imageFile.getAbsolutePath());
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            // saveAttributes rewrites the file in place; any IOException is only printed, so
            // callers cannot tell whether the tag was stored.
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isLargerThan(String filePath, int minLen) {
        if (filePath == null || filePath.isEmpty()) {
            return false;
        }
        File file = new File((filePath));
        if (!file.exists()) {
            return false;
        }
        // Compares the shorter side; a file that cannot be decoded reports -1 for both sides and
        // so gives false.
        ImageSize imageSize = getImageSize(file);
        int min = Math.min(imageSize.getWidth(), imageSize.getHeight());
        return (min > minLen);
    }

    public static ImageSize getImageSize(File imageFile) {
        LogUtils.d(TAG, "getimageSize path" + imageFile.getPath());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // Fills outWidth and outHeight without allocating pixels; both stay -1 when the file is
        // not a decodable image.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), newOpts);
        return new ImageSize(newOpts.outWidth, newOpts.outHeight);
    }

    /**
     * Must write the compressed image from sFile to tFile and return whether that succeeded; it
     * may move the target through setOutputOrCacheFile, and getOutputFile then reflects the
     * change.
     */
    protected abstract boolean compressImage(File sFile, File tFile, ImageSize imageSize);

    public File compress() {

        // A missing source is returned unchanged (null stays null), with no compression.
        if (sourceFile == null || !sourceFile.exists()) {
            LogUtils.d(TAG, "doCompress prepare path not exists" + (sourceFile == null ? "" : sourceFile.getPath()));
            return sourceFile;
        }

        File file2Compress = sourceFile;
        File finalResult = file2Compress;
        // Orientation is read from the untouched source before anything is written, so it can be
        // put back onto a new file afterwards.
        int origitation = ImageCompressor.readExifOrientation(file2Compress);
        LogUtils.d(TAG, "doCompress start" + System.currentTimeMillis());
        // First gate: files under maxFileSize bytes are not re-encoded. They are copied to
        // outputFile when one is set; the source itself is returned when there is none or the copy
        // fails.
        if (!isOverFileSizeLimit()) {
            if (outputFile != null && copyFile(sourceFile, this.outputFile)) {
                LogUtils.d(TAG, "doCompress notcompress copy file stop" + System.currentTimeMillis());
                return outputFile;
            } else {
                LogUtils.d(TAG, "doCompress notcompress copy file false stop" + System.currentTimeMillis());
                return sourceFile;
            }
        }
        ImageSize imageSize = getImageSize(file2Compress);

        // Second gate: an image whose shorter side is not above maxSize gets the same
        // copy-or-source treatment, even when its byte size is over the limit.
        if (!isLargerThanMaxSize(imageSize)) {
            if (outputFile != null && copyFile(sourceFile, this.outputFile)) {
                LogUtils.d(TAG, "doCompress notcompress copy file size stop" + System.currentTimeMillis());
                return outputFile;
            } else {
                LogUtils.d(TAG, "doCompress notcompress size copy file false stop" + System.currentTimeMillis());
                return sourceFile;
            }
        }

        // getOutputFile is first reached here, after both gates, so the cache path is only created
        // when compression actually runs.
        final boolean compress = compressImage(file2Compress, this.getOutputFile(), imageSize);

        if (compress && outputFile != null && !outputFile.equals(this.getOutputFile())) {
            //压缩后使用的文件与目标文件不是一个
            if (copyFile(sourceFile, this.outputFile)) {
                LogUtils.d(TAG, "doCompress compress copy file stop" + System.currentTimeMillis());
                ImageCompressor.writeExifOrientation(this.getOutputFile(), origitation);
                return this.getOutputFile();
            } else {
                ImageCompressor.writeExifOrientation(this.getOutputFile(), origitation);
                LogUtils.d(TAG, "doCompress compress copy file false stop" + System.currentTimeMillis());
                return this.getOutputFile();
            }

        }
        // A failed compressImage falls back to the source file itself.
        finalResult = compress ? this.getOutputFile() : file2Compress;
        LogUtils.d(TAG, "doCompress resturn targetImg path" + sourceFile.getPath());
        LogUtils.d(TAG, "doCompress resturn compressSaveImg path" + this.getOutputFile().getPath());
        // The source is never rewritten; orientation goes only onto a different result file.
        if (!sourceFile.equals(finalResult)) {
            ImageCompressor.writeExifOrientation(finalResult, origitation);
        }
        LogUtils.d(TAG, "doCompress resturn result file path" + finalResult.getPath());
        return finalResult;

    }

    protected int getMaxSize() {
        return maxSize;
    }

    protected int getMinQuality() {
        return minQuality;
    }

    protected long getMaxFileSize() {
        return maxFileSize;
    }

    protected File getSourceFile() {
        return sourceFile;
    }

    protected boolean isOverFileSizeLimit() {
        // The comparison is >=, so with the default of 307200 a file of exactly 307200 bytes is
        // compressed.
        return sourceFile.length() >= getMaxFileSize();
    }

    protected boolean isLargerThanMaxSize(ImageSize imageSize) {
        // Despite the variable name, this is the shorter side. Example: maxSize 1080 gives true
        // for 4000x3000 (3000 > 1080) and false for 1920x1080.
        int max = Math.min(imageSize.getWidth(), imageSize.getHeight());
        return (max > getMaxSize());
    }

    protected void setOutputOrCacheFile(File outputFile) {
        // Replaces whichever field getOutputFile currently returns, so later calls yield the new
        // file.
        if (this.outputFile != null) {
            this.outputFile = outputFile;
        } else {
            this.cacheFile = outputFile;
        }
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public static class Builder {
        private File sourceFile;
        private File outputFile;
        /**
         * Defaults: shorter side 1080 pixels, 307200 bytes, JPEG quality floor 30.
         */
        private int maxSize = 1080;
        private long maxFileSize = 307200L; // in byte
        private int minQuality = 30;// 0-100

        public Builder(String sourceFilePath) {
            this.sourceFile = new File(sourceFilePath);
        }

        public Builder(File sourceFile) {
            this.sourceFile = sourceFile;
        }

        /**
         * sourceFile可以接受的最大文件大小，单位byte
         */
        public Builder setMaxFileSize(long maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        // quality used for jpg compression
        public Builder setMinQuality(int minQuality) {
            // Values outside 0 to 100 are ignored and the previous value is kept.
            if (minQuality <= 100 && minQuality >= 0) {
                this.minQuality = minQuality;
            }
            return this;
        }

        public ImageCompressor build() {
            LogUtils.d(TAG, "Builder build starttime" + System.currentTimeMillis());
            FileInputStream fileInputStream = null;
            ImageFormat imageFormat = null;
            try {
                fileInputStream = new FileInputStream(sourceFile);
                // The format is detected from the file's bytes; if the file cannot be opened,
                // imageFormat stays null and the LibjpegImageCompressor path is used.
                imageFormat = ImageFormatDetector.getInstance().detect(fileInputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
            // Only a format whose name equals RESIZABLE's gets ResizingImageCompressor; every
            // other format, including an undetected one, gets LibjpegImageCompressor.
            ImageCompressor compress = imageFormat != null && KnownImageFormats.RESIZABLE.getName().equals(imageFormat.getName()) ? new ResizingImageCompressor(sourceFile) : new LibjpegImageCompressor(sourceFile);
            // The nested Builder assigns the outer class's private fields directly, so setMaxSize
            // and the other setters are not involved.
            compress.maxFileSize = this.maxFileSize;
            compress.maxSize = this.maxSize;
            compress.minQuality = this.minQuality;
            compress.outputFile = this.outputFile;
            compress.sourceFile = this.sourceFile;
            return compress;
        }

    }
}
