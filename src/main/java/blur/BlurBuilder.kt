package blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView

/**
 * A blurred copy of a picture for a header or dialog background: the picture is scaled down by
 * the sampling factor, tinted with the colour, blurred by the radius (a box blur run over rows
 * and columns) and shown in the image view.
 */
class BlurBuilder private constructor(private val context: Context) {

    private var radius = 25
    private var sampling = 1
    private var color = 0

    fun radius(radius: Int) = apply { this.radius = radius }

    fun sampling(sampling: Int) = apply { this.sampling = sampling.coerceAtLeast(1) }

    fun color(color: Int) = apply { this.color = color }

    fun from(bitmap: Bitmap) = Composer(bitmap)

    inner class Composer(private val source: Bitmap) {
        fun into(target: ImageView) {
            target.setImageBitmap(blur(source))
        }
    }

    private fun blur(source: Bitmap): Bitmap {
        val width = (source.width / sampling).coerceAtLeast(1)
        val height = (source.height / sampling).coerceAtLeast(1)
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.scale(1f / sampling, 1f / sampling)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        if (color != 0) paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(source, 0f, 0f, paint)
        val pixels = IntArray(width * height)
        out.getPixels(pixels, 0, width, 0, 0, width, height)
        boxBlur(pixels, width, height, radius / sampling.coerceAtLeast(1))
        out.setPixels(pixels, 0, width, 0, 0, width, height)
        return out
    }

    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int) {
        if (r < 1) return
        val line = IntArray(maxOf(width, height))
        for (y in 0 until height) blurLine(pixels, y * width, 1, width, r, line)
        for (x in 0 until width) blurLine(pixels, x, width, height, r, line)
    }

    /** Averages each pixel of one row or column with its r neighbours on either side. */
    private fun blurLine(pixels: IntArray, start: Int, step: Int, count: Int, r: Int, line: IntArray) {
        for (i in 0 until count) line[i] = pixels[start + i * step]
        for (i in 0 until count) {
            var a = 0; var red = 0; var g = 0; var b = 0
            val from = maxOf(0, i - r)
            val to = minOf(count - 1, i + r)
            for (j in from..to) {
                val p = line[j]
                a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            val n = to - from + 1
            pixels[start + i * step] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = BlurBuilder(context)
    }
}

/** The send dialog's name for the same builder. */
typealias Blur = BlurBuilder
