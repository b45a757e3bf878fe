package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.zenvetia.bf.databinding.BfItemVideoPortraitChatBinding
import com.zenvetia.bf.databinding.BfItemVideoPortraitSharePosterChatBinding
import com.zenvetia.core.greendao.entity.GenseeChatEntity

/**
 * The portrait video chat's message list. A plain message (type 1) shows in the chat row; of the
 * teacher's notices (type 7) the referral one (sub type 1) shows in the share-poster row and the
 * clock-in one (sub type 3) in the chat row with its answer button.
 */
open class ChatMessageAdapter(private val context: Context) : BaseAdapter() {
    private var messages: List<GenseeChatEntity> = emptyList()

    /** Starts empty; setData hands in the fragment's list, which it then fills. */
    fun init() {
        messages = emptyList()
    }

    fun setData(messages: List<GenseeChatEntity>) {
        this.messages = messages
        notifyDataSetChanged()
    }

    override fun getCount() = messages.size

    override fun getItem(position: Int) = messages[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getViewTypeCount() = 2

    override fun getItemViewType(position: Int) = if (isSharePoster(messages[position])) 1 else 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val entity = messages[position]
        val inflater = LayoutInflater.from(context)
        if (isSharePoster(entity)) {
            val binding = (convertView?.tag as? BfItemVideoPortraitSharePosterChatBinding)
                ?: BfItemVideoPortraitSharePosterChatBinding.inflate(inflater, parent, false).also { it.root.tag = it }
            SharePosterChatBinder(context, binding).bind(entity, 0, true, false)
            return binding.root
        }
        val binding = (convertView?.tag as? BfItemVideoPortraitChatBinding)
            ?: BfItemVideoPortraitChatBinding.inflate(inflater, parent, false).also { it.root.tag = it }
        val binder = PortraitChatBinder(context, binding)
        if (isClockIn(entity)) binder.bindWithAction(entity, 0, true, false) else binder.bind(entity, 0, true, false)
        return binding.root
    }

    private fun isSharePoster(entity: GenseeChatEntity) = entity.msgType == 7 && entity.subType == 1

    private fun isClockIn(entity: GenseeChatEntity) = entity.msgType == 7 && entity.subType == 3
}
