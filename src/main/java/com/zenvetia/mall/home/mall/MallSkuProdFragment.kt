/*
 * Shows one category tab's products in a two-column grid. newInstance stores the category id in
 * the arguments. onCreateView sets up the grid with the fragment's single adapter, and
 * onViewCreated requests that category's products, replaces the list and redraws. The adapter
 * reads the products field directly, so the list and the grid stay in step only because the field
 * is replaced before notifyDataSetChanged runs.
 */
package com.zenvetia.mall.home.mall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network2.ZenvetiaService
import com.google.gson.JsonObject
import com.zenvetia.appblogic.databinding.FragmentMallSkuProdBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.mall.MallApi
import com.zenvetia.mall.home.mall.bean.MallHomeProdBean
import com.zenvetia.mall.product.MallProductDetailActivity
import kotlinx.coroutines.launch

/** One category tab of the mall home: the category's products, two to a row. */
class MallSkuProdFragment : Fragment() {
    /**
     * Held only from onCreateView until onDestroyView, where it is cleared so the fragment does
     * not keep a view tree that is gone.
     */
    private var binding: FragmentMallSkuProdBinding? = null
    private var products: List<MallHomeProdBean> = emptyList()

    /**
     * Created once per fragment and attached to each new view's grid, so products loaded earlier
     * stay on screen until the next request finishes.
     */
    private val adapter = object : RecyclerView.Adapter<SkuProdViewHolder>() {
        override fun getItemCount() = products.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SkuProdViewHolder.create(parent)
        override fun onBindViewHolder(holder: SkuProdViewHolder, position: Int) {
            val item = products[position]
            holder.bind(item)
            holder.itemView.setOnClickListener {
                // The click is logged with item.id, while the detail page opens with
                // item.productId; these are different fields.
                StatisticsHelper.recordAction("click_card_skulist", "mallhomepage", item.id.toString())
                startActivity(MallProductDetailActivity.createIntent(it.context, item.productId))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val made = FragmentMallSkuProdBinding.inflate(inflater, container, false)
        made.mallSkuRecyclerview.layoutManager = GridLayoutManager(requireContext(), 2)
        made.mallSkuRecyclerview.adapter = adapter
        binding = made
        return made.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categoryId = requireArguments().getInt(KEY_CATEGORY)
        // Scoped to the view's lifecycle, so the request is cancelled if the view is destroyed
        // first and the adapter is never notified for a gone view.
        viewLifecycleOwner.lifecycleScope.launch {
            // The request body is a JSON object with the single key categoryId.
            val body = JsonObject().apply { addProperty("categoryId", categoryId) }
            // A failed request and a reply without data both leave the grid empty.
            products = try {
                ZenvetiaService.create(MallApi::class.java).getSkuProducts(body).data.orEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val KEY_CATEGORY = "categoryId"

        fun newInstance(categoryId: Int) = MallSkuProdFragment().apply {
            arguments = Bundle().apply { putInt(KEY_CATEGORY, categoryId) }
        }
    }
}
