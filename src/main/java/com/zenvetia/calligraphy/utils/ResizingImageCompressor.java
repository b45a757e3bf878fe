package com.zenvetia.calligraphy.utils;

import java.io.File;

/** Compresses an image that the JPEG transcoder cannot read (PNG) by scaling it as a bitmap. */
public class ResizingImageCompressor extends LibjpegImageCompressor {

    public ResizingImageCompressor(File sourceFile) {
        super(sourceFile);
    }

    @Override
    protected boolean compressImage(File sFile, File tFile, ImageSize imageSize) {
        return compressByBitmap(sFile, tFile, imageSize);
    }
}
