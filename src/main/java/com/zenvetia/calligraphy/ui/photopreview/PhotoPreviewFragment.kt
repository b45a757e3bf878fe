/*
 * Shows one image in a preview page: the ImageBean comes from the fragment arguments under
 * bundleData, and onViewCreated loads its validPath into the bound image view with Glide.
 */
package com.zenvetia.calligraphy.ui.photopreview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.module.core.R
import com.zenvetia.module.core.databinding.ItemPhotoPreviewBinding
import viewbinding.FragmentBindingDelegate

class PhotoPreviewFragment : Fragment(R.layout.item_photo_preview) {
    val mViewBinding by FragmentBindingDelegate(ItemPhotoPreviewBinding::class.java, this)

    /**
     * Lazy, so arguments are read on first use; null when there are no arguments or no bean.
     */
    private val bundleImage: ImageBean? by lazy {
        arguments?.getParcelable("bundleData")
    }

    private fun initView(){
        val bundleBean = bundleImage
        if (bundleBean != null){
            // A null or empty path leaves the image view unloaded.
            if (!bundleBean.validPath.isNullOrEmpty()) {
                Glide.with(this).load(bundleBean.validPath).into(mViewBinding.ivPhotoImg)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

    }


}
