/*
 * Saves images to the shared picture collection or to a cache file, and copies existing image
 * files there. Bitmaps and downloaded images both go through insertImageToMediaStore, which
 * creates a MediaStore row and hands the stream to copyStreamToUri. The album savers catch
 * exceptions and report them as false. copyFileToPictures writes through its own stream instead,
 * and saveBitmapToFile writes a JPEG on the IO dispatcher into the directory that
 * getCacheDirectory picks.
 */
package com.zenvetia.calligraphy.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkService
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

object FileUtilskt {

    /**
     * 插入图片到系统相册
     *
     * @param context   上下文
     * @param stream    文件输入流
     * @param fileName  文件名称
     */
    private fun insertImageToMediaStore(context: Context, stream: InputStream, fileName: String) {
        val values =
            ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                // From Android Q the row is placed by RELATIVE_PATH under Pictures. Before Q, DATA
                // names a file in the app's external Pictures directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                } else {
                    val absolutePath = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
                        .absolutePath
                    put(MediaStore.Images.Media.DATA, absolutePath)
                }
            }
        // A null row means nothing was created; the method throws without copying the stream.
        val uri =
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values)
            ?: throw IllegalStateException("MediaStore insert returned no row")

        copyStreamToUri(context, uri, stream)
    }

    /**
     * 文件复制得到相册中从，并可以指定文件名称
     *
     * @param context   上下文
     * @param imagePath  文件路径
     * @param fileName  文件名
     * @return 是否插入成功
     */
    fun copyFileToPictures(context: Context, imagePath: String, fileName: String = "img_" + System.currentTimeMillis() + ".jpg"): Boolean {
        val file = File(imagePath)
        // On Q and later the file goes to Pictures/daily through MediaStore, and a failed insert
        // or a failed stream opening makes the method return false. Before Q the file is written
        // straight into the public Pictures directory.
        val outputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/daily")
                put(MediaStore.MediaColumns.DISPLAY_NAME,
                    fileName)
                put(MediaStore.MediaColumns.MIME_TYPE,
                    "image/jpeg")
            }
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues)?.let {
                try {
                    context.contentResolver.openOutputStream(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        } else {
            FileOutputStream(
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .toString(), fileName)
            )
        } ?: return false

        // use closes both streams. A missing source file throws FileNotFoundException out of the
        // method instead of returning false.
        val bytes = outputStream.use { output ->
            FileInputStream(file).use {
                it.copyTo(output)
            }
        }
        // Success is judged by bytes copied, so an empty source file returns false even though its
        // target was created.
        return bytes > 0
    }

    /**
     * 保存图片到系统相册
     *
     * @param context   上下文
     * @param bitmap    图片位图
     * @param fileName  文件名称
     * @return 是否保存成功
     */
    suspend fun saveBitmapToAlbum(
        context: Context,
        bitmap: Bitmap,
        fileName: String = "${System.currentTimeMillis()}.jpg"
    ): Boolean {
        // The result is true whenever no exception reaches here; insertImageToMediaStore throws
        // if it got no row or its copy threw.
        return try {
            // Encodes the whole bitmap as PNG in memory and runs on the caller's dispatcher, since
            // there is no withContext here.
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val input = ByteArrayInputStream(stream.toByteArray())
            insertImageToMediaStore(context, input, fileName)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun saveBitmapToFile(
        context: Context,
        imageBitmap: Bitmap,
        file: File = File(getCacheDirectory(context), "img_" + System.currentTimeMillis() + ".jpg"),
    ): File {
        // Exceptions from opening or writing the file are not caught and reach the caller. use
        // closes the stream either way.
        return withContext(Dispatchers.IO) {
            val outputStream = FileOutputStream(file)
            outputStream.use { output ->
               imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
               output.flush()
           }
           file
       }
    }

    /**
     * 保存图片到系统相册
     *
     * @param context   上下文
     * @param imgUrl    图片地址
     * @param fileName  文件名称
     * @return 是否保存成功
     */
    @JvmStatic
    suspend fun saveImgToAlbumSuspend(context: Context,
                               imgUrl: String?,
                               fileName: String =
                                   "${System.currentTimeMillis()}.jpg"): Boolean {
        // A null or empty URL returns false before any request is made.
        if (TextUtils.isEmpty(imgUrl)) {
            return false
        }

        // Any exception from the request or the copy is printed and turned into false.
        return try {
            val imagerDownloader =
                NetworkService.create(ImageDownloadApi::class.java)
            // A null body returns false before any MediaStore row is created.
            val responseBody = imagerDownloader.downloadImage(imgUrl!!)
            val stream = responseBody?.byteStream() ?: return false

            // 创建图片在手机中的文件，并将下载的图片写入到该文件中
            insertImageToMediaStore(context, stream, fileName)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 文件流信息复制到 contentResolver 指定文件路径
     */
    private fun copyStreamToUri(context: Context, uri: Uri, stream: InputStream) {
        // Exceptions are passed on to the caller, so a copy failure is reported.
        try {
            // use closes the input even when openOutputStream returns null. In that case nothing
            // is copied and the method returns normally.
            stream.use { input ->
                val outputStream =
                    context.contentResolver.openOutputStream(uri)
                outputStream?.use { output ->
                    // Copies in 1 KB chunks and flushes after each write. Both streams are closed
                    // even if the copy throws.
                    val buffer = ByteArray(1024)
                    var length = input.read(buffer)
                    while (length != -1) {
                        output.write(buffer, 0, length)
                        output.flush()
                        length = input.read(buffer)
                    }
                }
            }
        } catch (exception: Exception) {
            throw exception
        }
    }

    fun hasStoragePermission(context: Context): Boolean {
        // True only when PermissionUtils reports both the write and read storage permissions as
        // granted.
        val result = PermissionUtils.hasPermissions(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        "读写权限是否打开：${result}"
        return result
    }

    fun getCacheDirectory(context: Context): File {
        // The external cache is used only when both storage permissions are held and
        // externalCacheDir is available. Otherwise the internal cache is used.
        return if (hasStoragePermission(context)) {
            context.externalCacheDir ?: context.cacheDir
        } else {
            context.cacheDir
        }

    }

}
