/*
 * Drives BaseRecyclerAdapter through subclasses that supply only content rows. It checks that
 * header rows take the first adapter positions and that content rows map back to their own
 * indexes. The first test calls the adapter's create and bind methods by hand. The second lays out
 * a real RecyclerView and listens to the adapter's change notifications, checking that a header
 * view added over the made header is announced and shown at position 0.
 */
package com.zenvetia.core.ui.base

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Header rows come first, and the content rows that a subclass gives (under any of its method
 * names) follow, counted from 0.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRecyclerAdapterTest {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    @Test
    fun headersComeBeforeTheContentRowsWhichKeepTheirOwnPositions() {
        val context = RuntimeEnvironment.getApplication()
        val items = listOf("a", "b")
        val adapter = object : BaseRecyclerAdapter<Holder>() {
            override fun getRealItemCount() = items.size
            override fun onCreateRealViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder = Holder(TextView(parent!!.context))
            override fun onBindRealViewHolder(holder: Holder?, position: Int) { holder!!.text.text = items[position] }
        }
        val header = View(context)
        adapter.addHeaderView(header)

        /**
         * Two items plus one header make 3 rows; the header holds position 0, so the items sit at
         * 1 and 2.
         */
        assertEquals(3, adapter.itemCount)
        assertEquals(1, adapter.getHeaderCount())
        val parent = FrameLayout(context)
        assertSame(header, adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)).itemView)

        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2)) as Holder
        /**
         * Position 2 minus one header is item index 1, which is "b".
         */
        adapter.onBindViewHolder(row, 2)
        assertEquals("b", row.text.text.toString())
    }

    /** A header view added while the made header shows takes its row: the list keeps one header row, the added view. */
    @Test
    fun aHeaderViewAddedOverTheMadeHeaderTakesItsRow() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = object : BaseRecyclerAdapter<Holder>() {
            override fun getRealItemCount() = 1
            // The made header is the view this method returns; it shows once setShowHeader(true)
            // is called.
            override fun _onCreateHeaderView(parent: ViewGroup?): View = TextView(parent!!.context).apply { text = "made" }
            override fun onCreateRealViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder = Holder(TextView(parent!!.context))
        }
        // The item animator is removed so that changes show on the next layout without waiting for
        // animations.
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); itemAnimator = null; this.adapter = adapter }
        fun layout() {
            // Exact 1080 by 1920 specs give the list a size, so layout creates view holders for
            // the visible rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        adapter.setShowHeader(true)
        layout()
        // heard starts at the item count and grows with every announced insertion. If the count
        // grows without an insert notice, heard falls behind and the assertion below fails.
        var heard = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { heard += itemCount }
        })
        val added = TextView(context).apply { text = "added" }
        adapter.addHeaderView(added)
        layout()
        assertEquals(adapter.itemCount, heard)
        // The added view, not the made one, now holds position 0.
        assertSame(added, list.findViewHolderForAdapterPosition(0)!!.itemView)
    }
}
