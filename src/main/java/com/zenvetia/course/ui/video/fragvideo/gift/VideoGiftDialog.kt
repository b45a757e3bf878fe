/*
 * Shows a paged grid of the room's gifts and sends the chosen one through the host activity.
 * newInstance stores the replay flag and the starting balance as arguments, and onViewCreated
 * reads them and draws the empty state. loadGifts then fetches the list on the IO dispatcher, and
 * showGifts rebuilds the pager with it. Tapping a cell marks it selected and rebuilds the pages so
 * the highlight moves. The send button checks the balance, hands the gift to the host and lowers
 * the shown balance. All view work goes through the nullable binding, which lives only between
 * onCreateView and onDestroyView.
 */
package com.zenvetia.course.ui.video.fragvideo.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.GiftApi
import app.network2.ZenvetiaService
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.course.databinding.ItemVideoOnliveGiftDialogBinding
import com.zenvetia.course.databinding.ItemVideoOnliveGiftDotBinding
import com.zenvetia.course.databinding.ItemVideoOnliveGiftLinearlayoutBinding
import com.zenvetia.course.ui.video.fragvideo.entity.GiftMessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The gifts of the live room (or its replay), eight to a page, with the user's coin balance. A
 * chosen gift is sent, once, by the screen that shows the dialog, when the balance covers its
 * price; the balance shown drops by the price.
 */
class VideoGiftDialog : DialogFragment() {

    /** The screen that sends a gift into the room and pays for it (goodsCategory: the coins it costs). */
    interface OnSendGiftListener {
        /**
         * sendSelected passes 1 as giftNum and the gift's price as goodsCategory.
         */
        fun sendGift(giftEntity: GiftMessageEntity, giftNum: Int, goodsCategory: Int)
    }

    /**
     * Every view method returns early while this is null.
     */
    private var binding: ItemVideoOnliveGiftDialogBinding? = null
    /**
     * Stays empty until loadGifts returns, and a failed load leaves it empty, which shows the
     * empty image and text.
     */
    private var gifts: List<GiftMessageEntity> = emptyList()
    /**
     * Matched by identity (===) against each cell's gift to mark that cell; while it is null the
     * send button does nothing.
     */
    private var selected: GiftMessageEntity? = null
    /**
     * A local copy of the argument, lowered after each send and not read back from the server
     * here.
     */
    private var balance = 0.0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ItemVideoOnliveGiftDialogBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // requireArguments throws if the dialog was built without arguments, as newInstance
        // supplies them.
        balance = requireArguments().getDouble(ARG_BALANCE)
        showBalance()
        binding.dialogBack.setOnClickListener { dismissAllowingStateLoss() }
        binding.itemVideoGiftDialogSendGiftBtn.setOnClickListener { sendSelected() }
        binding.itemVideoGiftDialogGiftShowLayout.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showDots(position)
        })
        // Draws the empty state first, so the dialog shows something while loadGifts is still
        // running.
        showGifts()
        loadGifts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun loadGifts() {
        val param = JSONObject()
            .put("liveType", if (requireArguments().getBoolean(ARG_REPLAY)) "replay" else "live")
            .put("channel", "app")
        // Scoped to the view's lifecycle, so the request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                try {
                    val rs = ZenvetiaService.create(GiftApi::class.java).getLiveGiftList(param)
                    // A failed response, a resultMessage that is not an object, or a missing
                    // giftList all yield null, and so an empty list.
                    val array = rs.resultMessage?.takeIf { rs.isSuccess() && it.isJsonObject }
                        ?.asJsonObject?.getAsJsonArray("giftList")
                    if (array == null) emptyList()
                    else Gson().fromJson<List<GiftMessageEntity>>(array, object : TypeToken<List<GiftMessageEntity>>() {}.type)
                } catch (e: Exception) {
                    // A network or parsing error is swallowed and shown as no gifts.
                    emptyList()
                }
            }
            gifts = list
            showGifts()
        }
    }

    private fun showGifts() {
        val binding = binding ?: return
        val empty = gifts.isEmpty()
        binding.itemVideoGiftDialogGiftEmptyImage.visibility = if (empty) View.VISIBLE else View.GONE
        binding.itemVideoGiftDialogGiftEmptyText.visibility = if (empty) View.VISIBLE else View.GONE
        binding.itemVideoGiftDialogGiftShowLayout.visibility = if (empty) View.GONE else View.VISIBLE
        // A new adapter on each call, with the list cut into pages of eight: for example, 19 gifts
        // give pages of 8, 8 and 3.
        binding.itemVideoGiftDialogGiftShowLayout.adapter = GiftPagerAdapter(gifts.chunked(PAGE_SIZE))
        // A new adapter starts on its first page, so the dots reset to it.
        showDots(0)
    }

    private fun showDots(current: Int) {
        val dots = binding?.itemVideoGiftDialogGiftShowDotLayout ?: return
        dots.removeAllViews()
        // Ceiling division: 19 gifts give (19 + 7) / 8 = 3 pages.
        val pages = (gifts.size + PAGE_SIZE - 1) / PAGE_SIZE
        // With one page or none, no dots are drawn.
        if (pages < 2) return
        for (i in 0 until pages) {
            val dot = ItemVideoOnliveGiftDotBinding.inflate(layoutInflater, dots, true)
            dot.itemVideoGiftDotView.alpha = if (i == current) 1f else 0.3f
        }
    }

    private fun showBalance() {
        // Rounded to a whole number, so 12.6 shows as 13.
        binding?.itemVideoGiftDialogMyShangdeYuan?.text = String.format("%.0f", balance)
    }

    private fun sendSelected() {
        val gift = selected ?: return
        // A price equal to the balance passes: a balance of 10 and a price of 10 leave 0.
        if (gift.price > balance) {
            ToastUtils.show(context, "余额不足")
            return
        }
        (activity as? OnSendGiftListener)?.sendGift(gift, 1, gift.price)
        // Lowered at once, without waiting for any reply from the host.
        balance -= gift.price
        showBalance()
    }

    private inner class GiftPagerAdapter(private val pages: List<List<GiftMessageEntity>>) : PagerAdapter() {
        override fun getCount(): Int = pages.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Four columns, so a full page of eight fills two rows.
            val grid = GridLayout(container.context).apply { columnCount = PAGE_SIZE / 2 }
            for (gift in pages[position]) {
                val cell = ItemVideoOnliveGiftLinearlayoutBinding.inflate(layoutInflater, grid, false)
                cell.itemVideoOnliveGiftLinearlayoutTitle.text = gift.name
                cell.itemVideoOnliveGiftLinearlayoutNumber.text = gift.price.toString()
                Glide.with(cell.itemVideoOnliveGiftLinearlayoutImage).load(gift.giftPicUrl)
                    .into(cell.itemVideoOnliveGiftLinearlayoutImage)
                cell.root.isSelected = gift === selected
                cell.root.setOnClickListener {
                    selected = gift
                    // Because getItemPosition returns POSITION_NONE, this makes the pager destroy
                    // and rebuild its pages, redrawing every cell's selected state.
                    notifyDataSetChanged()
                }
                grid.addView(cell.root)
            }
            container.addView(grid)
            return grid
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * Marks every page as stale on each change, which forces the rebuild that the selection
         * relies on.
         */
        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }

    companion object {
        private const val ARG_REPLAY = "isReplay"
        private const val ARG_BALANCE = "balance"
        private const val PAGE_SIZE = 8

        /**
         * Stores the replay flag, which loadGifts sends as liveType, and the balance that
         * onViewCreated reads.
         */
        fun newInstance(isReplay: Boolean, balance: Double): VideoGiftDialog = VideoGiftDialog().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_REPLAY, isReplay)
                putDouble(ARG_BALANCE, balance)
            }
        }
    }
}
