/*
 * Shows one painting image in a zoomable view and, once Glide has loaded it, sets the starting and
 * maximum zoom from the image's width-to-height ratio. newInstance stores the URL in the arguments
 * but hands over the view model directly, so a recreated fragment has no view model until a tap
 * fetches the activity's instance. Tapping the image toggles the title through that shared view
 * model.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.module.bbs.databinding.FragmentPaintingImageBinding

class PaintingDetailImageFragment : BaseFragment() {
    /**
     * Set only by newInstance, so it is not kept when the fragment is recreated.
     */
    lateinit var viewModel: NewPaintingDetailViewModel
    private lateinit var binding: FragmentPaintingImageBinding
    companion object {
        fun newInstance(viewModel: NewPaintingDetailViewModel, imageUrl: String): PaintingDetailImageFragment {
            val bundle = Bundle()
            // This key must match the one read in onViewCreated.
            bundle.putString("bundleDataExt", imageUrl)
            return PaintingDetailImageFragment().also{
                it.arguments = bundle
                it.viewModel = viewModel
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaintingImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("bundleDataExt")
        // Glide.with(this) ties the request to the fragment's lifecycle. RGB_565 decodes at two
        // bytes per pixel with no alpha, which is half the memory of ARGB_8888.
        Glide.with(this).load(url)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    binding.imgPainting.setImageDrawable(resource)
                    val w = resource.intrinsicWidth
                    val h = resource.intrinsicHeight
                    val ratio = w.toFloat()/h
                    // Wider images start more zoomed in and may be zoomed further
                    binding.imgPainting.post {
                        when (ratio.toDouble()) {
                            in 3.0..5.0 -> {
                                binding.imgPainting.setScale(ratio * 0.9f, true)
                                binding.imgPainting.maximumScale = 20f
                            }
                            in 5.0..10.0 -> {
                                binding.imgPainting.setScale(ratio * 0.8f, true)
                                binding.imgPainting.maximumScale = 50f
                            }
                            in 10.0..Double.MAX_VALUE -> {
                                binding.imgPainting.setScale(ratio * 0.7f, true)
                                binding.imgPainting.maximumScale = 100f
                            }
                            else -> {
                                binding.imgPainting.setScale(1.0f)
                                binding.imgPainting.maximumScale = 10f
                            }
                        }
                    }
                }
            })
        binding.imgPainting.setOnViewTapListener { _, _, _ ->
            // A restored fragment was not made by newInstance: take the activity's view model, the
            // one newInstance is given.
            if (!::viewModel.isInitialized) {
                viewModel = ViewModelProvider(requireActivity(), ViewModelFactories.createFactory(this))[NewPaintingDetailViewModel::class.java]
            }
            viewModel.toggleTitleVisible()
        }
        //设置最大缩放
        binding.imgPainting.maximumScale = Float.MAX_VALUE
    }
}
