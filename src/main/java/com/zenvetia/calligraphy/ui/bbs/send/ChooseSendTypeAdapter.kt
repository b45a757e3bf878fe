/*
 * Shows SendTypeBean items three per row. Each adapter position is a row, not an item: the item
 * count is the item total divided by three, rounded up. Only the last row can hold fewer cells,
 * and it chooses a one-cell or two-cell holder by the remainder. Binding maps row n to items 3n to
 * 3n+2 and wires each cell's click to the listener with that cell's bean.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerViewAdapter

class ChooseSendTypeAdapter : BaseNoHeadRecyclerViewAdapter<SendTypeBean>() {

    /**
     * These are view type ids that onCreateViewHolder matches against to choose a three-cell,
     * two-cell or one-cell holder.
     */
    private val typeThree = 2
    private val typeTwo = 1
    private var typeOne = 0

    private var sendTypeListener: SendTypeListener? = null

    fun setListener(listener: SendTypeListener?) {
        this.sendTypeListener = listener
    }

    // 每行三个，最后一行按剩余个数选择布局
    override fun getItemViewType(position: Int): Int {
        // For example, 7 items give remainder 1, so rows 0 and 1 are three-cell rows and row 2 is
        // one cell holding item 6. 8 items make row 2 two cells holding items 6 and 7. 6 items
        // make every row three cells.
        return when ((originList.size) % 3) {
            1 -> {
                if (position == itemCount - 1) {
                    typeOne
                } else {
                    typeThree
                }
            }
            2 -> {
                if (position == itemCount - 1) {
                    typeTwo
                } else {
                    typeThree
                }
            }
            else -> {
                typeThree
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, 7 items give 7/3 + 1 = 3 rows and 6 items give 2 rows.
        return if (originList.size % 3 > 0) originList.size / 3 + 1 else originList.size / 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SendTypeViewThreeHolder) {
            // Row 1 binds items 3, 4 and 5.
            val firstPosition = position * 3
            holder.bind(originList[firstPosition], originList[firstPosition + 1], originList[firstPosition + 2])
            holder.binding.sendTypeOne.root.setOnClickListener {
                // Each click recomputes the index from the row position captured at bind time.
                sendTypeListener?.onSendTypeClick(originList[position * 3])
            }
            holder.binding.sendTypeTwo.root.setOnClickListener {
                sendTypeListener?.onSendTypeClick(originList[position * 3 + 1])
            }
            holder.binding.sendTypeThree.root.setOnClickListener {
                sendTypeListener?.onSendTypeClick(originList[position * 3 + 2])
            }
        } else if (holder is SendTypeViewTwoHolder) {
            val firstPosition = position * 3
            holder.bind(originList[firstPosition], originList[firstPosition + 1])
            holder.binding.sendTypeOne.root.setOnClickListener {
                sendTypeListener?.onSendTypeClick(originList[position * 3])
            }
            holder.binding.sendTypeTwo.root.setOnClickListener {
                sendTypeListener?.onSendTypeClick(originList[position * 3 + 1])
            }
        } else if (holder is SendTypeViewOneHolder) {
            // The one-cell holder sets its click on the root view, because it has no separate cell
            // bindings.
            holder.bind(originList[position * 3])
            holder.binding.root.setOnClickListener {
                sendTypeListener?.onSendTypeClick(originList[position * 3])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than typeThree or typeTwo gets the one-cell holder.
        return if (viewType == typeThree) {
            SendTypeViewThreeHolder.create(parent)
        } else if (viewType == typeTwo) {
            SendTypeViewTwoHolder.create(parent)
        } else {
            SendTypeViewOneHolder.create(parent)
        }
    }
}
