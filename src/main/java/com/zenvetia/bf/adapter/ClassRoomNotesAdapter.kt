/*
 * Shows classroom notes with avatar, name, relative time, text and a first picture, and decides
 * per row whether a show-all control appears. The first bind of a holder waits for layout via
 * post, reads the text view's width and ellipsis state, and caches the width. Later binds count
 * lines themselves with wrapLines, splitByWidth and wrapWord, using a Paint copied from the text
 * view. More than three counted lines shows the control.
 */
package com.zenvetia.bf.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.bf.databinding.ClassRoomNotesItemBinding
import com.zenvetia.bf.entity.RecordItemEntity
import com.zenvetia.calligraphy.ui.bbs.postadapter.formatRelativeTime
import com.zenvetia.core.ui.base.BaseRecyclerAdapter

class ClassRoomNotesAdapter(notesList: List<RecordItemEntity>, private val onItemClick: (RecordItemEntity) -> Unit) : BaseRecyclerAdapter<ClassRoomNotesAdapter.ViewHolder>() {

    private var notes = notesList

    override fun getContentItemCount(): Int {
        return notes.size
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = ClassRoomNotesItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindContentViewHolder(ViewHolder: ViewHolder?, i: Int) {
        ViewHolder?.bind(notes[i])
        // The click handler passes the note at the bound index to onItemClick.
        ViewHolder?.itemView?.setOnClickListener { onItemClick.invoke(notes[i]) }
    }



    @SuppressLint("NotifyDataSetChanged")
    fun setNotes(list: List<RecordItemEntity>) {
        notes = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ClassRoomNotesItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Text width cached per holder after the first laid-out bind; 0 means it has not been
         * measured yet.
         */
        private var measuredWidth = 0

        @SuppressLint("NewApi")
        fun bind(record: RecordItemEntity) {
            binding.ivAvatar.setImageURI(record.avatarUrl ?: "")
            binding.tvNickName.text = record.nickName
            // A missing createTime is formatted as 0L.
            binding.tvTime.text = (record.createTime ?: 0L).formatRelativeTime()
            when {
                record.content.isNullOrEmpty() -> {
                    binding.tvContent.visibility = View.GONE
                    binding.tvShowAll.visibility = View.GONE
                }
                else -> {
                    binding.tvContent.visibility = View.VISIBLE
                    binding.tvContent.text = record.content
                    updateExpandVisibility(binding.tvContent, binding.tvShowAll)
                }
            }
            when {
                record.picUrls.isNullOrEmpty() -> {
                    binding.ivPicture.visibility = View.GONE
                }
                else -> {
                    binding.ivPicture.visibility = View.VISIBLE
                    // Only the first picture URL is shown.
                    binding.ivPicture.setImageURI(record.picUrls[0])
                }
            }
        }

        private fun updateExpandVisibility(tvContent: TextView, tvLoadMore: View) {
            //已缓存文字的测量宽度时，直接用 wrapLines 换行计算行数
            if (measuredWidth > 0) {
                val lineCount = countLines(tvContent, tvContent.text, measuredWidth)
                tvLoadMore.visibility = if (lineCount > 3) View.VISIBLE else View.GONE
                return
            }

            // Runs after layout, so measuredWidth and layout are set by then. The show-all control
            // appears when the last laid-out line was ellipsized.
            tvContent.post {
                //获取文字的测量w值
                if (tvContent.measuredWidth > 0) {
                    measuredWidth = tvContent.measuredWidth
                }

                val layout = tvContent.layout
                val ellipsisCount = layout.getEllipsisCount(layout.lineCount - 1)
                if (ellipsisCount > 0) {
                    //存在省略行
                    tvLoadMore.visibility = View.VISIBLE
                } else {
                    tvLoadMore.visibility = View.GONE
                }

            }
        }

        /**
         * Measures with a new Paint given the view's text size and typeface, so counted widths
         * follow the view's font.
         */
        private fun countLines(tvContent: TextView, charSequence: CharSequence, measuredWidth: Int): Int {
            val paint = Paint()
            paint.textSize = tvContent.textSize
            paint.typeface = tvContent.typeface
            val lines = wrapLines(charSequence, measuredWidth.toFloat(), paint)
            return lines.size
        }

        /**
         * Splits the text on newlines and treats each paragraph as one unit. Each paragraph starts
         * a fresh line. It is placed on the current line when narrower than maxWidth, or else cut
         * into width-sized pieces that are wrapped in turn. Empty paragraphs become "\n" markers,
         * which wrapWord uses to force a break.
         */
        private fun wrapLines(charSequence: CharSequence, maxWidth: Float, paint: Paint): List<String> {
            val resultStr = ArrayList<String>()
            var currentLineWords = ArrayList<String>()
            val words = charSequence.toString().split("\n")
            for (word in words) {
                var tempWord = word
                if ("" == tempWord) {
                    tempWord = "\n"
                }
                // A non-empty paragraph starts on a new line, so pending words are flushed first.
                if (currentLineWords.isNotEmpty() && "\n" != tempWord) {
                    resultStr.add(TextUtils.join(" ", currentLineWords))
                    currentLineWords.clear()
                }
                if (paint.measureText(tempWord) < maxWidth) {
                    wrapWord(maxWidth, paint, resultStr, currentLineWords, tempWord)
                } else {
                    // 单个字符串超宽
                    for (partWord in splitByWidth(tempWord, maxWidth, paint)) {
                        wrapWord(maxWidth, paint, resultStr, currentLineWords, partWord)
                    }
                }
            }
            // Words still pending are added one entry each, so each counts as a line.
            if (!currentLineWords.isEmpty()) {
                resultStr.addAll(currentLineWords)
            }
            return resultStr
        }

        /**
         * Grows a substring from start. Once it reaches maxWidth, the part without the last
         * character becomes a piece and the next piece starts at that character. If four
         * characters just reach maxWidth, "abcdefg" gives "abc", "def", "g".
         */
        private fun splitByWidth(word: String, maxWidth: Float, paint: Paint): List<String> {
            if (TextUtils.isEmpty(word) || paint.measureText(word) <= maxWidth) {
                return listOf(word)
            }
            var start = 0
            val result = ArrayList<String>()
            for (end in 0..word.length) {
                if (paint.measureText(word.substring(start, end)) >= maxWidth) {
                    result.add(word.substring(start, end - 1))
                    start = end - 1
                }
                if (end == word.length) {
                    result.add(word.substring(start, end))
                }
            }
            return result
        }

        /**
         * Appends word to the current line. If the space-joined line reaches maxWidth or the word
         * is a "\n" marker, the line without the word goes to the result and the word starts the
         * next line.
         */
        private fun wrapWord(maxWidth: Float, textPaint: Paint, result: ArrayList<String>, currentLine: ArrayList<String>, word: String) {
            currentLine.add(word)
            val temp = TextUtils.join(" ", currentLine)
            if (textPaint.measureText(temp) >= maxWidth || "\n" == word) {
                currentLine.removeAt(currentLine.size - 1)
                result.add(TextUtils.join(" ", currentLine))
                currentLine.clear()
                currentLine.add(word)
            }
        }
    }
}
