/*
 * Binds a share-poster chat row from a GenseeChatEntity. It shows or hides the head image, hides
 * the new-message view, and sets the text to the sender name plus a fixed share-poster string. The
 * name is styled 12sp grey and the string 14sp white. It loads the head portrait and routes taps
 * on the share-poster view to the hosting screen. It stands alone rather than extending
 * ChatMessageBinder, so changes to one binder's span layout are not picked up by the other.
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
import com.zenvetia.bf.databinding.BfItemVideoPortraitSharePosterChatBinding
import com.zenvetia.core.greendao.entity.GenseeChatEntity

open class SharePosterChatBinder(private val mContext: Context, private val mViewBinding: BfItemVideoPortraitSharePosterChatBinding) {
    open fun bind(entity: GenseeChatEntity, color:Int, showUserHeadPortrait: Boolean, scrollY: Boolean) {
        mViewBinding.run {
            ivMsgUserHead.visibility = if(showUserHeadPortrait) View.VISIBLE else View.GONE
            // Reset to hidden on every bind, so a reused row does not keep it visible from an
            // earlier entity.
            tvNewMessage.visibility = View.GONE
            // Only the sender name comes from the entity. The rest is a fixed resource string, so
            // the entity's message is not displayed.
            var spanStr = SpannableString(entity.getmSendName() + "  " + mContext.getString(StringIds.video_share_poster_in))
            spanStr.setSpan(
                AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 12f).toInt()),
                0,
                entity.getmSendName().length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStr.setSpan(
                ForegroundColorSpan(mContext.resources.getColor(ColorIds.color_value_989AA6)),
                0,
                entity.getmSendName().length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // Ends at name length plus string length plus two, which covers the text to its last
            // character. For name "Ann" and a 5-character string, the spans are [0,4) and [4,10).
            spanStr.setSpan(
                AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 14f).toInt()),
                entity.getmSendName().length + 1,
                entity.getmSendName().length +mContext.getString(StringIds.video_share_poster_in).length + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStr.setSpan(
                ForegroundColorSpan(mContext.resources.getColor(ColorIds.color_value_ffffff)),
                entity.getmSendName().length + 1,
                entity.getmSendName().length + mContext.getString(StringIds.video_share_poster_in).length + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            var nickNameAndCont = spanStr
            tvIdMsg.text = nickNameAndCont

            // When the portrait is null the image view is left untouched. A value that isValidUrl
            // rejects becomes an empty URI.
            val headPortrait = entity.getmUserHeadPortrait()
            if (null != headPortrait) {
                ivMsgUserHead.setImageURI(if (DensityUtils.isValidUrl(
                        headPortrait
                    )
                ) headPortrait else "")
            }
            // The listener is replaced on each bind. It acts only when the Context implements
            // BFViewChatRoomIMInterface.
            tvSharePoster.setOnClickListener {
                (mContext as? BFViewChatRoomIMInterface)?.showSharePoster()
            }
        }

    }
}
