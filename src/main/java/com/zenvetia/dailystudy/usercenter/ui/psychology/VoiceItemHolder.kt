/*
 * Binds one VoiceList to a grid cell: it shows the background image on both image views, the title
 * and a listen count, then reloads the cover through Fresco with a resized request. The default
 * binding is inflated against the parent with attachToRoot false, so the RecyclerView attaches the
 * view itself.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.zenvetia.appblogic.databinding.VoiceItemBinding
import app.common.AmountFormatter
import app.res.StringResources

class VoiceItemHolder(
    private val parent: ViewGroup,
    private val mViewBinding: VoiceItemBinding = VoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    : RecyclerView.ViewHolder(mViewBinding.root){

    fun bind(entity: VoiceList){
        mViewBinding.ivCover.setImageURI(entity.backgroundImg)
        mViewBinding.ivBackground.setImageURI(entity.backgroundImg)
        mViewBinding.tvTitle.text = entity.title
        // A null viewTotal counts as 0; counts below 10000 are shown as they are, while larger
        // ones are divided by 10000.0 first, e.g. 12345 becomes 1.2345 before formatOneDecimal.
        mViewBinding.tvListenCount.text =  if ((entity.viewTotal?:0) < 10000) {
            itemView.context.getString(StringResources.al_listen_person_number, entity.viewTotal?:0)
        } else {
            itemView.context.getString(StringResources.al_listen_person_number_format,
                AmountFormatter.formatOneDecimal((entity.viewTotal?:0) / 10000.0))
        }
        // Runs after setImageURI on ivCover, so this resized request with the default 60x20 size
        // replaces that plain load.
        loadResizedImage(mViewBinding.ivCover, entity.backgroundImg)
    }

    // Loads the image downscaled to the given size, reusing the view's current controller.
    fun loadResizedImage(view: SimpleDraweeView?, url: String?, width: Int = 60, height: Int = 20) {
        // With a null view or url nothing happens, and the view keeps whatever image it already
        // has.
        if (view != null && url != null) {
            val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(ResizeOptions(width, height))
                .build()
            view.controller = Fresco.newDraweeControllerBuilder()
                .setOldController(view.controller)
                .setImageRequest(request)
                .build()
        }
    }
}
