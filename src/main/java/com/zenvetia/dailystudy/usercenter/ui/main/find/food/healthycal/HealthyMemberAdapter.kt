/*
 * Lists family members as photo items followed by one trailing add button, and tracks which member
 * is selected. The selection comes first from a clicked position held in selectedPair, and
 * otherwise from a member id read from CacheStore or set through setLastSelectMemberId.
 * getItemViewType compares each position with getSelectedPosition, so any change of selection
 * needs a rebind before it shows. Binding the selected item plays a scale-up animation and reports
 * its position to the callback. Either add layout forwards its clicks to onAddClick.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.userinfo.CacheStore
import com.zenvetia.appblogic.databinding.ItemHealthyMemberAddBinding
import com.zenvetia.appblogic.databinding.ItemHealthyMemberAddMinBinding
import com.zenvetia.appblogic.databinding.ItemHealthyMemberInfoBinding
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerViewAdapter
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.dailystudy.usercenter.entity.FamilyMemberEntity

class HealthyMemberAdapter :
    BaseNoHeadRecyclerViewAdapter<FamilyMemberEntity>() {
    private var normalViewType = 0
    private val addViewType = 1 // 不选中
    private val addMinViewType  = 3 // 不选中
    private val selectedViewType = 2 // 选中

    /**
     * Read once when the adapter is built; it is 0 when nothing is stored.
     */
    private var lastSelectMemberId = CacheStore.getInt(KEY_LAST_SELECT_MEMBER_ID, DEFAULT_INT)

    // 选中的entity的位置 和 当前view
    private var selectedPair: Pair<Int, View>? = null

    private var addListener: HealthyMemberCallback? = null

    private fun playScaleAnimation(view: View) {
        val scaleAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f)
        val scaleAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f)

        // Posted so the pivot is set after layout, when the height is known; the item then grows
        // upward from its bottom edge.
        view.post {
            updatePivotY(view)
        }
        val amsSet = AnimatorSet()
        amsSet.play(scaleAnimatorX).with(scaleAnimatorY)
        amsSet.duration = 300
        amsSet.start()

        view.tag = amsSet
    }


    fun getSelectedPosition(): Int {
        // A clicked selection wins over the stored id, and an id that matches no member falls back
        // to position 0.
        return selectedPair?.first ?: indexOfMemberId(lastSelectMemberId)
    }

    private fun indexOfMemberId(memberId: Int): Int{
        originList.forEachIndexed { position, familyMemberEntity ->
            if (familyMemberEntity.id == memberId) {
                return position
            }
        }
        // Reached when no member matches, including on an empty list, so the first item becomes
        // the selected one.
        return 0
    }

    override fun getItemCount(): Int {
        // One extra slot for the add button: with no members the count is 1 and position 0 is the
        // add button.
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with one member the count is 2, so position 1 gets addMinViewType; with three
        // members the count is 4, and position 3 gets addViewType.
        return if (position == itemCount - 1) {
            if (itemCount == 2) { // itemCount 为2， 代表只有一个元素和一个添加按钮，需要添加缩小录入按钮
                addMinViewType
            } else {
                // 添加
                addViewType
            }
        } else {
            if (getSelectedPosition() == position) {
                // 选中
                selectedViewType
            } else {
                normalViewType
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            addViewType -> {
                val binding = ItemHealthyMemberAddBinding.inflate(
                    LayoutInflaterUtils.layoutInflater(parent),
                    parent,
                    false
                )
                HealthyMemberAddHolder(binding)
            }

            addMinViewType -> {
                val binding = ItemHealthyMemberAddMinBinding.inflate(
                    LayoutInflaterUtils.layoutInflater(parent),
                    parent,
                    false
                )
                HealthyMemberAddMinHolder(binding)
            }

            else -> {
                val binding = ItemHealthyMemberInfoBinding.inflate(
                    LayoutInflaterUtils.layoutInflater(parent),
                    parent,
                    false
                )
                HealthyMemberHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HealthyMemberHolder) {
            holder.binding.photo.setImageURI(getItem(position).photo)
            // Each rebind of the selected item replays the animation and calls onItemClick again,
            // including the rebinds from notifyDataSetChanged.
            if (holder.itemViewType == selectedViewType){
                playScaleAnimation(holder.itemView)
                addListener?.onItemClick(holder.itemView,position)
            }
            holder.itemView.setOnClickListener {
                AndroidUtils.AndroidUtilsHelper.preventRepeatClick(it)
                // The position is the one captured at bind time; a click on the item that is
                // already selected is ignored.
                if (position == selectedPair?.first){
                    return@setOnClickListener
                }
                selectedPair = Pair(position, it)
                // A full refresh lets both the old and the new selected items pick up their new
                // view types.
                notifyDataSetChanged()
            }
        } else if (holder is HealthyMemberAddHolder
            || holder is HealthyMemberAddMinHolder) {
            holder.itemView.setOnClickListener {
                //点击添加按钮
                addListener?.onAddClick()
            }
        }
    }

    fun setLastSelectMemberId(memberId: Int) {
        lastSelectMemberId = memberId
        // Clearing the pair makes getSelectedPosition use the new id. The list is not refreshed
        // here, so the caller must rebind it.
        selectedPair = null
    }

    fun setAddListener(listener: HealthyMemberCallback?) {
        addListener = listener
    }

    /**
     * Gives onItemLongClick a default of false, so a subclass only supplies onAddClick and
     * onItemClick.
     */
    abstract class HealthyMemberCallback : OnItemClickListener2 {
        abstract fun onAddClick()
        override fun onItemLongClick(view: View, position: Int): Boolean {
            return false
        }
    }

    companion object {
        private const val KEY_LAST_SELECT_MEMBER_ID: String = "LAST_SELECT_MEMBER_ID"
        private const val DEFAULT_INT: Int = 0

        private fun updatePivotY(itemView: View) {
            itemView.pivotY = itemView.height.toFloat()
        }
    }
}
