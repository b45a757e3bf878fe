/*
 * Lists the mall's product categories in one of two modes, chosen by the categoryId extra. Without
 * one (NO_CATEGORY) it shows every category as a card through MallSpuCategoryAdapter. With one it
 * shows that category's products in a two-column grid and puts the category's name in the title.
 * Both modes read the same spu-categories block of HomeMallOptViewModel, which onCreate loads once
 * the observers are attached; the single-category mode picks its category out of the full list
 * rather than requesting it alone.
 */
package com.zenvetia.mall.home.mall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ViewIds
import com.zenvetia.mall.home.mall.bean.MallHomeSpuBean
import com.zenvetia.mall.product.MallProductDetailActivity

/**
 * The mall's categories: every category with its first products, or, when opened for one
 * category ("more" on the mall home), all of that category's products.
 */
class MallCategoryActivity : AppCompatActivity() {
    private val viewModel by viewModels<HomeMallOptViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_mall_category)
        val list = findViewById<RecyclerView>(ViewIds.recycler_view)
        // createIntent's default and a missing extra both yield NO_CATEGORY, so both open the list
        // of all categories.
        val categoryId = intent.getIntExtra(KEY_CATEGORY, NO_CATEGORY)
        if (categoryId == NO_CATEGORY) {
            val adapter = MallSpuCategoryAdapter()
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = adapter
            // A null block, as after a failed request, shows as an empty list.
            viewModel.getSpuCategories().observe(this) { adapter.setList(it.orEmpty()) }
        } else {
            val adapter = CategoryProductsAdapter()
            list.layoutManager = GridLayoutManager(this, 2)
            list.adapter = adapter
            viewModel.getSpuCategories().observe(this) { categories ->
                val category = categories?.firstOrNull { it.id() == categoryId }
                category?.let { findViewById<TextView>(ViewIds.title_name).text = it.name() }
                adapter.products = category?.spuList().orEmpty()
                adapter.notifyDataSetChanged()
            }
        }
        // Called after the observers are attached, so the result is shown whenever it arrives.
        viewModel.loadCategories()
    }

    /**
     * Each product opens its detail page by its spu id, which MallHomeSpuBean.id returns.
     */
    private class CategoryProductsAdapter : RecyclerView.Adapter<SkuProdHolder>() {
        var products: List<MallHomeSpuBean> = emptyList()

        override fun getItemCount() = products.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SkuProdHolder.create(parent)
        override fun onBindViewHolder(holder: SkuProdHolder, position: Int) {
            val item = products[position]
            holder.bind(item)
            holder.itemView.setOnClickListener {
                it.context.startActivity(MallProductDetailActivity.createIntent(it.context, item.id))
            }
        }
    }

    /**
     * Because the companion is named launcher, Java callers reach createIntent through that name.
     */
    companion object launcher {
        private const val KEY_CATEGORY = "categoryId"
        private const val NO_CATEGORY = -1

        fun createIntent(context: Context, categoryId: Int = NO_CATEGORY): Intent =
            Intent(context, MallCategoryActivity::class.java).putExtra(KEY_CATEGORY, categoryId)
    }
}
