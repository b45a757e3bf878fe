/*
 * Shows a row of family members followed by an add entry, and keeps one member highlighted as
 * selected. setData appends a blank entity, and the item-type callback sends any entity with a
 * null id to the add layout, so that blank becomes the add button. convert styles each member from
 * its isCheck flag and records the checked avatar and name views. A later avatar tap uses that
 * record to unstyle the old selection in place, then styles and records the tapped member. Both
 * kinds of item report taps through onItemClickListener with the bound position.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.MultiItemTypeSupport
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.calligraphy.utils.ShapeDrawableUtils
import com.zenvetia.dailystudy.usercenter.entity.FamilyMemberEntity
import app.res.LayoutIds
import app.res.ViewIds
import app.resources3.DrawableRes2

class HomeMemberAdapter(context: Context) :
    QuickWithPositionAdapter<FamilyMemberEntity>(
        context, object : MultiItemTypeSupport<FamilyMemberEntity> {
            /**
             * The item type comes from getItemViewType below: TYPE_ADD gets the add layout, and
             * every other type gets the member layout.
             */
            override fun getLayoutId(itemType: Int): Int {
                return if (itemType == TYPE_ADD) {
                    LayoutIds.item_home_add_member
                } else {
                    LayoutIds.item_home_member
                }
            }

            /**
             * The type is decided by id alone, so any member without an id is shown as the add
             * entry, not only the appended blank.
             */
            override fun getItemViewType(position: Int, t: FamilyMemberEntity): Int {
                return if (t.id == null) TYPE_ADD else TYPE_NORMAL
            }
        }
    ) {

    // Avatar of the member last bound or tapped as selected; its tag holds that member's entity,
    // so the click handler can clear the entity's isCheck.
    private var selectdeeeeeeView: View? = null
    // Name view paired with the avatar above; the two are unstyled together on the next selection.
    private var selectedTextView: TextView? = null

    override fun convert(holder: BaseAdapterHelper, item: FamilyMemberEntity, position: Int) {
        // The add entry gets only a light round background, and its tap is taken on the whole item
        // view, while member items react only to avatar taps.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.getView<View>(ViewIds.mine_avatar).background = ShapeDrawableUtils.createRoundDrawable(
                Color.parseColor("#F6F7FA"), DensityUtils2.dpToPx(100)
            )
            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(holder.itemView, position)
            }
        } else {
            val membercc = holder.getView(ViewIds.mine_avatar) as SimpleDraweeView
            val name = holder.getTextView(ViewIds.tv_name)

            // A member that is already flagged when bound becomes the recorded selection, so a
            // preset selection is cleared on the first tap.
            if (item.isCheck) {
                membercc.setBackgroundResource(DrawableRes2.circle_fd8b28)
                name.paint.isFakeBoldText = true
                name.setTextColor(Color.parseColor("#FD8B28"))
                selectdeeeeeeView = membercc
                selectedTextView = name
                membercc.tag = item
            } else {
                // Resets the style on recycled views that may have shown a selected member before.
                membercc.setBackgroundResource(0)
                name.paint.isFakeBoldText = false
                name.setTextColor(Color.parseColor("#666666"))
            }
            membercc.setOnClickListener { _ ->
                onItemClickListener?.onItemClick(holder.itemView, position)
                // 取消上一个选中成员的样式，没有记录时取消第一个成员的选中状态
                if (selectdeeeeeeView != null) {
                    // Restyles the old views directly and clears the old entity's flag without
                    // notifying the adapter.
                    selectdeeeeeeView?.setBackgroundResource(0)
                    selectedTextView?.paint?.isFakeBoldText = false
                    selectedTextView?.setTextColor(Color.parseColor("#666666"))
                    (selectdeeeeeeView!!.tag as FamilyMemberEntity).isCheck = false
                } else {
                    // With no recorded selection, the first entry is unflagged and rebound through
                    // notifyItemChanged, so its style is redrawn from the cleared flag.
                    data[0].isCheck = false
                    notifyItemChanged(0)
                }
                // Applies the same selected style as the bind path and records this member, so the
                // next tap clears it.
                membercc.setBackgroundResource(DrawableRes2.circle_fd8b28)
                name.paint.isFakeBoldText = true
                name.setTextColor(Color.parseColor("#FD8B28"))
                selectdeeeeeeView = membercc
                selectedTextView = name
                membercc.tag = item
                item.isCheck = true
            }

            name.text = item.name
            membercc.setImageURI(item.photo)
        }
    }

    // The blank is added to the caller's own list before it is handed on, and a null list is
    // passed on without one.
    override fun setData(mDatas: MutableList<FamilyMemberEntity>?) {
        // 末尾追加一个空成员作为添加入口
        mDatas?.add(FamilyMemberEntity())
        super.setData(mDatas)
    }

    companion object {
        /**
         * Only these two values come out of getItemViewType, and getLayoutId tests only for
         * TYPE_ADD.
         */
        private const val TYPE_ADD = 1
        private const val TYPE_NORMAL = 2
    }

}
