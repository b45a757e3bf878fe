/*
 * Fills one portrait chat row from a GenseeChatEntity. bind shows or hides the sender's head
 * image, hides the answer and share-poster views, sets the text as a two-style span and loads the
 * head portrait. PortraitChatBinder calls bind first and then replaces the text and shows the
 * answer view, so anything set here can be overwritten by that subclass.
 */
package app.chat

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.common.DensityUtils
import app.resources3.ColorIds
import com.zenvetia.bf.databinding.BfItemVideoPortraitChatBinding
import com.zenvetia.core.greendao.entity.GenseeChatEntity

open class ChatMessageBinder(
    private val mContext: Context,
    private val mViewBinding: BfItemVideoPortraitChatBinding
) {
    open fun bind(entity: GenseeChatEntity, color:Int, showUserHeadPortrait: Boolean, scrollY: Boolean) {
        mViewBinding.run {
            ivMsgUserHead.visibility = if (showUserHeadPortrait) View.VISIBLE else View.GONE
            // Both extra views are hidden again on every bind, so a reused row does not keep them
            // from an earlier entity. PortraitChatBinder makes llAnswerMsg visible again after
            // this call.
            llAnswerMsg.visibility = View.GONE
            tvSharePoster.visibility = View.GONE
            var spanStr = SpannableString(entity.getmSendName() + "  " + entity.getMsg())
            // The text is the name, two spaces, then the message. The name span takes one space.
            // For name "Tom" and message "hi", the spans are [0,4) and [4,7).
            spanStr.setSpan(
                AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 12f).toInt()),
                0,
                entity.getmSendName().length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Grey for the name part, white for the message part. The second pair of spans ends at
            // name length plus message length plus two, which is exactly the length of the whole
            // text.
            spanStr.setSpan(
                ForegroundColorSpan(mContext.resources.getColor(ColorIds.color_value_989AA6)),
                0,
                entity.getmSendName().length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spanStr.setSpan(
                AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 14f).toInt()),
                entity.getmSendName().length + 1,
                entity.getmSendName().length + entity.msg.length + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStr.setSpan(
                ForegroundColorSpan(mContext.resources.getColor(ColorIds.color_value_ffffff)),
                entity.getmSendName().length + 1,
                entity.getmSendName().length + entity.msg.length + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            var nickNameAndCont = spanStr
            tvIdMsg.text = nickNameAndCont
            val headPortrait = entity.getmUserHeadPortrait()
            // A null portrait leaves the image view as it was. A non-null value that isValidUrl
            // rejects is replaced by an empty URI.
            if (null != headPortrait) {
                ivMsgUserHead.setImageURI(if (DensityUtils.isValidUrl(
                        headPortrait
                    )
                ) headPortrait else "")
            }
        }
    }


}
