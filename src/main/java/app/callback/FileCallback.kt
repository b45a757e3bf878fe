package app.callback

import app.network.callback.BaseJsonCallback
import okhttp3.Response
import java.io.File

/** Writes a response's body into [destFileDir]/[destFileName] and answers with the file. */
abstract class FileCallback(private val destFileDir: String, private val destFileName: String) : BaseJsonCallback<File>() {
    override fun parseNetworkResponse(response: Response, id: Int): File {
        val dir = File(destFileDir)
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, destFileName)
        response.body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }
}
