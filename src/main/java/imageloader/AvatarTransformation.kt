/*
 * Crops bitmaps to a circle through Glide's circleCrop. The equality check, the hash and the
 * disk-cache key all come from the one ID constant, so any two instances count as the same
 * transformation and share cached results.
 */
package imageloader

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops a chat avatar to a circle. */
class AvatarTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is the ID's bytes alone, so changing ID makes earlier cached crops unreachable.
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?) = other is AvatarTransformation

    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "imageloader.AvatarTransformation"
    }
}
