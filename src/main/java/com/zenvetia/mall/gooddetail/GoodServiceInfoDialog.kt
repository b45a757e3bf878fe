/*
 * Shows a product's service attributes as a sheet at the bottom of the screen. newInstance stores
 * the list in the fragment arguments under "bundleData", and onViewCreated reads it back to feed
 * an inline RecyclerView adapter that binds each item's value and desc to a row. onStart then
 * stretches the dialog window to full width along the bottom edge. Because the list travels in the
 * arguments, the framework restores it when the fragment is recreated.
 */
package com.zenvetia.mall.gooddetail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.mall.product.ProductAttrsDataObject
import com.zenvetia.module.dailylogic.R

/** The product's services, each its name (value) and what it means (desc), as a sheet from the bottom. */
class GoodServiceInfoDialog : DialogFragment() {

    companion object {
        fun newInstance(services: ArrayList<ProductAttrsDataObject>) = GoodServiceInfoDialog().apply {
            arguments = Bundle().apply { putSerializable("bundleData", services) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_good_service_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val services = arguments?.getSerializable("bundleData") as? List<ProductAttrsDataObject> ?: emptyList()
        // dismissAllowingStateLoss does not throw when the host's state has already been saved,
        // which plain dismiss would.
        view.findViewById<View>(R.id.service_info_close).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<RecyclerView>(R.id.service_info_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // The rows keep no view fields, so onBindViewHolder looks up the two TextViews on
                // every bind.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_good_service_info, parent, false)
                ) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    holder.itemView.findViewById<TextView>(R.id.item_service_title).text = services[position].value
                    holder.itemView.findViewById<TextView>(R.id.item_service_desc).text = services[position].desc
                }

                override fun getItemCount() = services.size
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the gravity and size set here take effect: full width
        // and only as tall as its rows.
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
