/*
 * Compresses an image to a size limit with two strategies tried in order. compressImage clears the
 * target and creates its directory, then runs compressByLibjpeg, which calls
 * NativeJpegTranscoder.d on source and target streams with a scale factor and a quality that drops
 * from 100. If that fails, it frees or renames the target and runs compressByBitmap, which decodes
 * a subsampled Bitmap and re-encodes it as JPEG from quality 90 downward. Both loops rewrite the
 * target on every pass and stop once the file fits maxFileSize or the quality drops below
 * minQuality.
 */
package com.zenvetia.calligraphy.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.facebook.imagepipeline.nativecode.NativeJpegTranscoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LibjpegImageCompressor extends ImageCompressor {
    private static final String TAG = LibjpegImageCompressor.class.getName();

    public LibjpegImageCompressor(File sourceFile) {
        super(sourceFile);
    }

    private int calculateScaleFactor(@NonNull ImageSize imageSize) {
        final int min = Math.min(imageSize.getWidth(), imageSize.getHeight());
        // Integer division already floors, and the result is clamped to at least 1. Example:
        // maxSize 1080 and a shorter side of 3000 give 8640 / 3000 = 2. Because compress only gets
        // here when the shorter side exceeds maxSize, a non-negative maxSize keeps the factor
        // below 8.
        int scaleFactor = (int) Math.floor(8 * getMaxSize() / min);
        return scaleFactor < 1 ? 1 : scaleFactor;
    }

    private boolean compressByLibjpeg(@NonNull File sFile, @NonNull File tFile, @NonNull ImageSize imageSize) {
        OutputStream bos = null;
        InputStream bio = null;
        try {
            int scaleFactor = calculateScaleFactor(imageSize);
            // Quality starts at 100 and drops by one per pass.
            int num = 100;
            while (true) {
                // Each pass deletes any earlier output, re-reads the whole source and writes a
                // fresh target; a delete that fails ends the method with false.
                if (tFile.exists()) {
                    if (tFile.delete()) {
                        bio = new FileInputStream(sFile);
                        bos = new FileOutputStream(tFile);
                        NativeJpegTranscoder.d(bio, bos, 0, scaleFactor, num);
                    } else {
                        return false;
                    }
                } else {
                    bio = new FileInputStream(sFile);
                    bos = new FileOutputStream(tFile);
                    NativeJpegTranscoder.d(bio, bos, 0, scaleFactor, num);
                }

                bos.close();
                bio.close();

                // Stops once the output fits, or once num has fallen below minQuality; the second
                // case still returns true even if the file is over the limit. Example: with
                // minQuality 30 the last pass uses 29.
                if (tFile.length() > getMaxFileSize() && num >= getMinQuality()) {
                    num--;
                } else {
                    return true;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                }
            }
            if (bio != null) {
                try {
                    bio.close();
                } catch (IOException e) {
                }
            }
        }
    }


    protected int calculateSampleSize(@NonNull ImageSize options) {
        // Uses maxSize for both width and height and reads bounds from getSourceFile(), not from
        // the file passed to the compress method.
        int inSampleSize = ImageCompressor.calculateSampleSizeFromFile(options.getWidth(), options.getHeight(), getMaxSize(), getMaxSize(), getSourceFile());
        return inSampleSize;
    }

    /**
     * 压缩文件使之达到指定宽高
     *
     * @param maxHightAndWidth 最大宽高值
     */
    public boolean compressFile(@NonNull File sFile, @NonNull File tFile, int maxHightAndWidth) {
        // This changes maxSize on the instance, so the new value also applies to later compress
        // calls.
        setMaxSize(maxHightAndWidth);
        ImageSize options = ImageCompressor.getImageSize(sFile);
        return compressByBitmap(sFile, tFile, options);
    }

    protected boolean compressByBitmap(@NonNull File sFile, @NonNull File tFile, @NonNull ImageSize imageSize) {
        OutputStream bos = null;
        Bitmap temp = null;
        // JPEG quality starts at 90 here, lower than on the libjpeg path.
        int quality = 90;
        try {

            int sampleSize = calculateSampleSize(imageSize);
            BitmapFactory.Options dalvikBitmapOptions = null;
            if (AndroidUtils.isSdkAtLeast(21)) {
                dalvikBitmapOptions = getArtBitmapOptions(sampleSize, null);
            } else {
                dalvikBitmapOptions = getDalvikBitmapOptions(sampleSize, null);
            }

            // A null decode, such as for a file that is not an image, ends with false before any
            // output is written.
            temp = BitmapFactory.decodeFile(sFile.getAbsolutePath(), dalvikBitmapOptions);
            if (temp == null) {
                return false;
            }

            boolean success = false;

            while (true) {
                if (tFile.exists()) {
                    if (tFile.delete()) {
                        bos = new FileOutputStream(tFile);
                        success = temp.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                    } else {
                        // A target that cannot be deleted leaves the loop and ends with false.
                        break;
                    }
                } else {
                    bos = new FileOutputStream(tFile);
                    success = temp.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                }
                bos.flush();
                bos.close();

                // A maxFileSize of zero or less turns off the size loop, and a failed
                // Bitmap.compress is returned at once; otherwise the same quality floor applies as
                // in compressByLibjpeg.
                if (success && getMaxFileSize() > 0 && tFile.length() > getMaxFileSize() && quality >= getMinQuality()) {
                    quality--;
                } else {
                    return success;
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                }
            }
            // The decoded bitmap is recycled on every exit once it exists.
            if (temp != null && !temp.isRecycled()) {
                temp.recycle();
            }
        }
        return false;
    }

    @Override
    protected boolean compressImage(File sFile, File tFile, ImageSize imageSize) {
        LogUtils.d(TAG, "compressImage starttime" + System.currentTimeMillis());
        // Old output is removed first; a target that cannot be deleted aborts with false.
        if (tFile.exists()) {
            if (!tFile.delete()) {
                return false;
            }
        }
        File parentFile = tFile.getParentFile();
        if (!parentFile.exists()) {
            if (!parentFile.mkdirs()) {
                return false;
            }
        }

        boolean result = compressByLibjpeg(sFile, tFile, imageSize);
        LogUtils.d(TAG, "compressImage compressByLibjpeg stop" + System.currentTimeMillis());
        LogUtils.d(TAG, "compressImage compressByLibjpeg result" + result);
        // 压缩成功,则直接返回
        if (result) {
            return true;
        }
        // 将二次压缩后内容写入新的文件
        if (tFile.exists()) {
            if (!tFile.delete()) {
                try {
                    // A single pause before the second delete attempt below, in case the failed
                    // delete was only temporary.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (tFile.exists()) {
            if (!tFile.delete()) {
                // The file still cannot be deleted, so a derived name is used instead:
                // photo_cps.jpgsl becomes photo_cps_cps.jpgsl. It is recorded through
                // setOutputOrCacheFile so that compress returns the new path.
                tFile = createCompressPath(tFile);
                setOutputOrCacheFile(tFile);
            }
        }
        result = compressByBitmap(sFile, tFile, imageSize);

        LogUtils.d(TAG, "compressImage compressByBitmap stop" + System.currentTimeMillis());
        LogUtils.d(TAG, "compressImage compressByLibjpeg result" + result);
        return result;
    }

}
