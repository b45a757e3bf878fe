/*
 * Hands the result of loading the teacher's QR code image to BFTrialVideoActivity.showQrCode. On
 * success it passes the loaded bitmap, which may be null, and on failure it passes the bundled
 * default QR drawable decoded from resources.
 */
package com.zenvetia.bf.trial

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.zenvetia.bf.R

class QrCodeImageCallback(private val activity: BFTrialVideoActivity) : BaseBitmapDataSubscriber() {

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        val bmp = BitmapFactory.decodeResource(activity.resources, R.drawable.bf_default_qrcode)
        activity.showQrCode(bmp)
    }

    override fun onNewResultImpl(bitmap: Bitmap?) {
        activity.showQrCode(bitmap)
    }
}
