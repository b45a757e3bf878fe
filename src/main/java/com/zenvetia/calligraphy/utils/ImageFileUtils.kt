package com.zenvetia.calligraphy.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * Writes pictures to the gallery and to the app's cache. Every call blocks (the screens call it on
 * the IO dispatcher) and reports failure instead of throwing.
 */
object ImageFileUtils {

    private val client by lazy { OkHttpClient() }

    /** Into the gallery; true when it was stored. */
    @JvmStatic
    fun saveBitmapToAlbum(context: Context, bitmap: Bitmap): Boolean = try {
        DensityUtils.saveBitmap(context, bitmap)
    } catch (e: Exception) {
        false
    }

    /** A PNG in the cache directory, or null when it could not be written. */
    @JvmStatic
    fun saveBitmapToCache(context: Context, bitmap: Bitmap): File? = try {
        val file = File(context.cacheDir, "img_" + System.nanoTime() + ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun saveBitmapToTempFile(context: Context, bitmap: Bitmap): File? = saveBitmapToCache(context, bitmap)

    /** The cached PNG's path, or null. */
    @JvmStatic
    fun saveBitmapToFile(context: Context, bitmap: Bitmap): String? = saveBitmapToCache(context, bitmap)?.absolutePath

    /** Copies an image file into the gallery; false when it cannot be read. */
    @JvmStatic
    fun copyFileToPictures(context: Context, path: String?): Boolean {
        val bitmap = path?.let { BitmapFactory.decodeFile(it) } ?: return false
        return saveBitmapToAlbum(context, bitmap)
    }

    /** Downloads the picture at url and stores it in the gallery; false on any failure. */
    @JvmStatic
    fun saveImageFromUrl(context: Context, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val bytes = response.body?.bytes()
                if (!response.isSuccessful || bytes == null) return false
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return false
                saveBitmapToAlbum(context, bitmap)
            }
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic fun saveImageToAlbum(context: Context, url: String?): Boolean = saveImageFromUrl(context, url)
    @JvmStatic fun saveImgToAlbum(context: Context, url: String?): Boolean = saveImageFromUrl(context, url)
}

/** Saves the picture at url into the album, off the main thread; false when it could not be saved. */
suspend fun saveImgToAlbum(context: Context, url: String?): Boolean =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { ImageFileUtils.saveImgToAlbum(context, url) }
