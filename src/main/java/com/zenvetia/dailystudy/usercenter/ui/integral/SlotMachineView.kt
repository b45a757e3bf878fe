/*
 * Drives a three-wheel slot machine. Call setTargetIndices before setPictures, because setPictures
 * reads targets as each wheel's starting item. setPictures also sets up the wheels, and then
 * startSpin scrolls them. The wheels run for 1, 2 and 3 seconds, so the third one always stops
 * last. That last stop clears spinning and reports bingoIndex to the OnSpinFinishedListener.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zenvetia.appblogic.R
import com.zenvetia.appblogic.databinding.LayoutSlotMachineBinding
import com.zenvetia.core.ui.customView.pickerViewWheel.WheelView
import kotlin.random.Random
import app.picker.OnWheelScrollListener

class SlotMachineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutSlotMachineBinding

    // 三个老虎机滚轮
    private val wheelViews by lazy {
        // Lazy, because binding is only assigned in the init block at the end of the class, after
        // the property initializers have run.
        arrayOf(binding.firstWheel, binding.secondWheel, binding.thirdWheel)
    }

    // 各滚轮的初始位置
    private val targets = intArrayOf(0, 0, 0)

    // 是否正在抽奖
    private var spinning = false

    // 中奖位置
    private var bingoIndex = 0

    // 准备的数字图片集合
    private val pictures = arrayListOf<Bitmap>()

    // 转动时额外滚过的格数，设置图片后为图片数量的10倍
    private var cycleLength = 10 * 8

    // 为 true 时滚轮停在中奖位置
    private var reverse = false

    /**
     * Receives bingoIndex once the third wheel stops. It does not report the items the wheels
     * actually landed on.
     */
    interface OnSpinFinishedListener {
        fun onSpinFinished(index: Int)
    }

    private var scrollListener: OnSpinFinishedListener? = null

    // 滚轮滚动监听器，根据 wheel 分辨是哪个滚轮
    private val wheelListener = object : OnWheelScrollListener {
        override fun onScrollingStarted(wheel: WheelView) {
            // 第一个滚轮开始滚动即视为开始抽奖
            if (wheel == binding.firstWheel){
                spinning = true
            }

        }

        override fun onScrollingFinished(wheel: WheelView) {
            if (wheel == binding.thirdWheel){
                // 最后一个滚轮停止即视为抽奖结束
                spinning = false

                // 通知抽奖结束，回传中奖位置
                scrollListener?.onSpinFinished(bingoIndex)

            }
        }
    }

    // 得到一个与当前值不同的随机数
    private tailrec fun Int.pickDifferentIndex(
        maxIndex: Int
    ): Int {
        // Draws from 0 until maxIndex and retries until the result differs from the receiver.
        val randomInt = Random.nextInt(maxIndex)
        return if (this == randomInt) {
            pickDifferentIndex(maxIndex)
        } else {
            randomInt
        }
    }

    // 老虎机转动
    private fun scrollWheel(randomIndex: Int, wheelView: WheelView, duration: Int) {
        val currentIndex = wheelView.currentItem
        if (reverse){
            // Lands on bingoIndex. cycleLength is a multiple of the picture count, so with 8
            // pictures (cycleLength 80), currentItem 3 and bingoIndex 5, the wheel scrolls
            // 80+8-3+5=90 items, and 3+90=93 wraps to 93 mod 8 = 5.
            wheelView.scroll(cycleLength + pictures.size - currentIndex + bingoIndex, duration)
        } else {
            // Uses the same formula with a random target, so the wheel ends on randomIndex after
            // the full extra cycles.
            wheelView.scroll(randomIndex + (cycleLength + pictures.size - currentIndex), duration)
        }

    }

    // 获取运行的状态
    val isSpinning: Boolean
        get() = spinning

    // 设置各滚轮的初始位置，第三个同时作为中奖位置
    fun setTargetIndices(first: Int, second: Int, third: Int) {
        targets[0] = if (first < 0) 0 else first
        targets[1] = if (second < 0) 0 else second
        targets[2] = if (third < 0) 0 else third

        // 设置中奖位置
        bingoIndex = targets[2]
    }

    // 设置老虎机滚动的数字图片
    fun setPictures(pics: List<Bitmap>) {
        // Appends to the list that the adapters already share, and recomputes cycleLength from the
        // new total.
        pictures.addAll(pics)

        cycleLength = pictures.size * 10

        // The wheels are cyclic and disabled, so they move only through scroll calls from
        // startSpin.
        for ((i, v) in wheelViews.withIndex()){
            v.setCenterDrawable(R.drawable.wheel_hight_transparent_bg)
            v.addScrollingListener(wheelListener)
            // Picture 数据源的适配器
            v.viewAdapter =
                SlotImageAdapter(context, pictures)

            // 设置初始位置
            v.currentItem = targets[i]

            // 允许滚轮无限滚动
            v.isCyclic = true

            // 禁用用户滚轮事件
            v.isEnabled = false
        }
    }

    // 开始转动
    fun startSpin(reverse: Boolean) {
        this.reverse = reverse

        // Ignored while spinning or when bingoIndex is outside the pictures. With no pictures the
        // range 0..-1 is empty, so nothing happens.
        if (!spinning && (this.bingoIndex in 0..pictures.size - 1)) {
            // 每个老虎机转动之前，都是需要一个随机数的，不能让所有老虎机都用同一个随机数
            val randomIndex = Random.nextInt(pictures.size)
            // Without reverse, the third target always differs from the first, so the three wheels
            // never all show the same picture.
            for ((i, v) in wheelViews.withIndex()){
                when (i){
                    // 第一个使用上面的随机数
                    0 -> scrollWheel(randomIndex, v, 1000 * (i + 1))
                    // 第二个重新取随机数
                    1 -> scrollWheel(Random.nextInt(pictures.size), v, 1000 * (i + 1))
                    // 第三个与第一个不相同
                    else -> scrollWheel(randomIndex.pickDifferentIndex(pictures.size), v, 1000 * (i + 1))
                }
            }
        }
    }

    // 设置中奖位置
    fun setBingoIndex(index: Int) {
        // Unlike setTargetIndices, this does no clamping. A value outside 0 until pictures.size
        // makes startSpin do nothing.
        bingoIndex = index
    }

    // 监听老虎机停止
    fun setOnScrollListener(listener: OnSpinFinishedListener?) {
        scrollListener = listener
    }

    init {
        binding = LayoutSlotMachineBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
