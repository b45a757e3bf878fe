/*
 * Shows a list of video items as rows and handles taps on them. A tap from a user who is not
 * logged in only opens the login screen. A logged-in tap reports the play in the background, opens
 * the full-screen player with the item's address and title, and then calls the optional listener.
 * Row views are inflated from the detail binding and filled by MallMoreViewHolder.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.view.ViewGroup

import com.zenvetia.appblogic.databinding.ItemMallMoreDetailBinding
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.dailystudy.usercenter.entity.MallLiCaiVideoBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import api.StudyApi

import app.common.UserUtils

import app.resources3.AppRouter

import app.retrofit.DefaultApiRetrofit

class MallMoreDataAdapter(private val itemClickListener: ((MallLiCaiVideoBean) -> Unit)? = null)
    : BaseNoHeadRecyclerAdapter<MallLiCaiVideoBean, MallMoreViewHolder>() {

    override fun onBindViewHolder(holder: MallMoreViewHolder, i: Int) {
        holder.bind(getItem(i))
        holder.itemView.setOnClickListener {
            if (!UserUtils.isLogin(it.context)) {
                AppRouter.openLogin(it.context)
                return@setOnClickListener
            }
            val item = getItem(i)
            // A null id is still reported, as 0.
            addVideoSeeNum(item.id ?: 0)
            AppRouter.openFullScreenPlayer(item.playAddress,item.title)
            // The listener runs after the player has been opened and gets the same item.
            itemClickListener?.invoke(item)
        }
    }

    // Reports the play to the server in the background; failures are only logged.
    private fun addVideoSeeNum(id: Int) {
        // GlobalScope on the IO dispatcher is not tied to any view or screen, so the request keeps
        // running after the list goes away.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                DefaultApiRetrofit.create(StudyApi::class.java).addPlayCount(id)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MallMoreViewHolder {
        val inflater = LayoutInflaterUtils.getLayoutInflater(parent)
        val binding = ItemMallMoreDetailBinding.inflate(inflater, parent, false)
        return MallMoreViewHolder(binding)
    }
}
