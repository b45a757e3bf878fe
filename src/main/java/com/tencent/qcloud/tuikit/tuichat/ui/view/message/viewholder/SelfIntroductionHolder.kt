/*
 * Shows a friend's self-introduction card in the chat: avatar, nickname, a row of gender, age
 * range and city, and a wrapping list of tag labels. The tag RecyclerView gets its flexbox manager
 * and adapter once, in init. Each layoutViews call runs the base layout first and then bindView.
 * bindView gets the bean cast to FriendsMsgBean, or null when the message is another type. Tapping
 * the card or any tag calls skipUserPage, which routes to the user page and passes the userId, or
 * 0 when it is missing.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zenvetia.calligraphy.base.DefaultItemClickListener
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.FriendsMsgBean
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.cardcustom.LabelFlexAdapter
import com.alibaba.android.arouter.launcher.ARouter

class SelfIntroductionHolder(view: View) : MessageBaseHolder(view) {
    private val ivAvatar: ImageView = itemView.findViewById(R.id.card_iv_avatar)
    private val tvName: TextView = itemView.findViewById(R.id.card_tv_name)
    private val tvSex: TextView = itemView.findViewById(R.id.card_tv_gender)
    private val tvAge: TextView = itemView.findViewById(R.id.card_tv_age)
    private val tvCity: TextView = itemView.findViewById(R.id.card_tv_city)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.card_recycler_label)
    private val layoutSex: LinearLayoutCompat = itemView.findViewById(R.id.card_layout_gender)

    /**
     * Lazy, but init reads it first, so each holder builds one adapter at construction and reuses
     * it for every bind.
     */
    val flexAdapter: LabelFlexAdapter by lazy {
        LabelFlexAdapter(false)
    }
    /**
     * FLEX_START packs the labels from the start of each line.
     */
    val flexManager: FlexboxLayoutManager by lazy {
        FlexboxLayoutManager(itemView.context).apply {
            justifyContent = JustifyContent.FLEX_START
        }
    }

    init {
        recyclerView.layoutManager = flexManager
        recyclerView.adapter = flexAdapter
    }

    private fun bindView(item: FriendsMsgBean?) {
        // When the item or its headImgUrl is null, an empty string goes to Uri.parse instead of
        // null.
        GlideEngine.loadImage(ivAvatar, Uri.parse(item?.headImgUrl ?: ""))
        tvName.text = item?.nickname
        // The whole info row hides only when all three fields are null or empty. If gender is
        // empty but the city is set, the row stays and only tvSex hides below.
        layoutSex.isGone = item?.gender.isNullOrEmpty() && item?.ageArea.isNullOrEmpty() && item?.cityName.isNullOrEmpty()
        tvSex.text = item?.gender
        tvAge.text = item?.ageArea
        tvCity.text = item?.cityName
        tvSex.isGone = item?.gender.isNullOrEmpty()
        tvAge.isGone = item?.ageArea.isNullOrEmpty()
        tvCity.isGone = item?.cityName.isNullOrEmpty()
        // A null item also takes this branch, because isNullOrEmpty is true for a null list. That
        // is why item!! in the else branch cannot fail.
        if (item?.tagList.isNullOrEmpty()) {
            recyclerView.isGone = true
        } else {
            recyclerView.isGone = false
            flexAdapter.setList(item!!.tagList)
            flexAdapter.notifyDataSetChanged()
            // The listener is replaced on every bind so it captures the current item. The tapped
            // position is ignored, so every tag opens the same user page.
            flexAdapter.listener = object : DefaultItemClickListener {
                override fun onItemClick(position: Int) {
                    skipUserPage(itemView.context, item?.userId ?: 0)
                }
            }
        }
        // This is set even for a null item, and then a tap navigates with userId 0.
        itemView.setOnClickListener {
            skipUserPage(itemView.context, item?.userId ?: 0)
        }
    }

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_self_introduction
    }

    override fun layoutViews(bean: TUIMessageBean?, position: Int) {
        super.layoutViews(bean, position)
        bindView(bean as? FriendsMsgBean)
    }

    companion object {
        const val VIEW_TYPE = 13

        /**
         * Both the card tap and the tag tap use this. The id goes as an Int extra under the key
         * bundleDataExt, and navigation starts from the given context.
         */
        fun skipUserPage(context: Context, userId: Int) {
            ARouter.getInstance().build("/newbbs/UserPageActivity")
                .withInt("bundleDataExt", userId)
                .navigation(context)
        }
    }
}
