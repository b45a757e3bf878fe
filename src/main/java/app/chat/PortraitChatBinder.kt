/*
 * Binds a chat row that carries an answer action. It runs the base ChatMessageBinder.bind for the
 * head image and the default visibility, then shows the answer view. It replaces the message text
 * with the sender name plus a fixed clock-in string, using the same 12sp grey and 14sp white span
 * layout. It then wires a click on the answer view to the hosting screen.
 */
package app.chat

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.common.DensityUtils
import app.interfaces.BFViewChatRoomIMInterface
import app.resources2.StringIds
import app.resources3.ColorIds
import com.zenvetia.bf.databinding.BfItemVideoPortraitChatBinding
import com.zenvetia.core.greendao.entity.GenseeChatEntity

class PortraitChatBinder(private val context: Context, private val binding: BfItemVideoPortraitChatBinding)
    : ChatMessageBinder(context, binding) {

    fun bindWithAction(entity: GenseeChatEntity, color:Int, showUserHeadPortrait: Boolean, scrollY: Boolean) {
        // Must run before the lines below, because the base bind hides llAnswerMsg and sets
        // tvIdMsg; in the other order the answer view would stay hidden and the clock-in text
        // would be lost.
        super.bind(entity,color, showUserHeadPortrait,scrollY)
        binding.run {
            llAnswerMsg.visibility =  View.VISIBLE
            // The entity's own message is not shown: the text is the name, two spaces and the
            // clock-in string from resources.
            var spanStr = SpannableString(entity.getmSendName() + "  " + context.getString(StringIds.video_learn_clock_in))
            spanStr.setSpan(
                AbsoluteSizeSpan(DensityUtils.spToPx(context, 12f).toInt()),
                0,
                entity.getmSendName().length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStr.setSpan(
                ForegroundColorSpan(context.resources.getColor(ColorIds.color_value_989AA6)),
                0,
                entity.getmSendName().length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // The end index is the name length plus the clock-in string length plus two, the full
            // text length. The string is fetched again for each index.
            spanStr.setSpan(
                AbsoluteSizeSpan(DensityUtils.spToPx(context, 14f).toInt()),
                entity.getmSendName().length + 1,
                entity.getmSendName().length +context.getString(StringIds.video_learn_clock_in).length + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStr.setSpan(
                ForegroundColorSpan(context.resources.getColor(ColorIds.color_value_ffffff)),
                entity.getmSendName().length + 1,
                entity.getmSendName().length + context.getString(StringIds.video_learn_clock_in).length + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            var nickNameAndCont = spanStr
            tvIdMsg.text = nickNameAndCont
            // The click does nothing when the Context is not a BFViewChatRoomIMInterface.
            // Otherwise it asks for the answer panel with argument 1.
            llAnswerMsg.setOnClickListener {
                (context as? BFViewChatRoomIMInterface)?.onAnswerPanel(1)
            }
        }
    }
}
