/*
 * Renders a check-in post message in the chat list, showing a cover image, a day count, a play
 * icon and a praise icon. Tapping the praise icon sends a like request on a coroutine. Certain
 * response codes then fill the chat input with praise text, press the send button and show a
 * praise dialog. Tapping the message opens a post route using the task id. The bean bound most
 * recently is kept in msg, and every click handler reads it, so clicks act on whatever
 * layoutVariableViews last bound.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.utils.CommonUtils as CommodityCardHelper
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import app.network2.ZenvetiaService as ApiServiceFactory
import app.userinfo.UserManager
import app.res.common.DrawableIds
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.CheckInPostMsgBean
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.TIMMentionEditText
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import router.RouteNavigator

class CheckInPostMsgHolder(itemView: View) : MessageContentHolder(itemView), OnItemClickListener {

    private val ivPraiseLeft: ImageView = itemView.findViewById(R.id.iv_praise_left)
    private val ivPraiseRight: ImageView = itemView.findViewById(R.id.iv_praise_right)
    private val layoutContainer: ConstraintLayout = itemView.findViewById(R.id.layout_container)
    private val ivCover: ImageFilterView = itemView.findViewById(R.id.iv_cover)
    private val tvDays: TextView = itemView.findViewById(R.id.tv_days)
    private val ivPlay: ImageView = itemView.findViewById(R.id.iv_play)

    /**
     * Stays null until the first bind. Because holders are reused across rows, it always holds the
     * latest row's bean.
     */
    private var msg: CheckInPostMsgBean? = null

    private fun bind(msg: CheckInPostMsgBean) {
        this.msg = msg
        // Runs on every bind. It reassigns the same listener objects, so repeated calls do not
        // stack handlers.
        registerListener()

        // Only contentType 2 shows the play overlay. Every other value, including null, hides it.
        ivPlay.visibility = if (msg.contentType == 2)
            View.VISIBLE else View.GONE

        msgContentFrame.background = null

        // Exactly one praise icon is visible. A bean with isSelf true shows the left icon, and
        // false shows the right one.
        ivPraiseRight.visibility = if (!msg.isSelf) View.VISIBLE else View.GONE
        ivPraiseLeft.visibility = if (msg.isSelf) View.VISIBLE else View.GONE

        // For example, checkDay 5 gives "5天", and a null checkDay gives "0天".
        tvDays.text = "${msg.checkDay ?: 0}天"
        Glide.with(ivCover).load(msg.picUrl)
            .placeholder(DrawableIds.icon_placeholder).centerCrop()
            .into(ivCover)

        // Runs on every bind, so scrolling a row back into view records this action again.
        StatisticsHelper.recordActions(
            "app138",
            "page1001",
            msg.groupId,
            msg.taskId.toString()
        )
    }

    /**
     * When bean is null, Gson stores taskId as JSON null, and nickName passed to sendPraiseMsg is
     * null.
     */
    private fun praisePost(bean: CheckInPostMsgBean?) {
        CommodityCardHelper.getScope().launch {
            val jsonObject = JsonObject().apply {
                addProperty("userId", UserManager.getUserIdBean().value)
                addProperty("taskId", bean?.taskId)
                addProperty("nickName", UserManager.getNickNameBean().value)
                addProperty("avatarUrl", UserManager.getAvatarBean().value)
                addProperty("channelAppId", AppConfig.appSource)
            }
            // Any exception is turned into an error response, so the coroutine never throws and
            // falls through the code check below.
            val resp = try {
                ApiServiceFactory.create(CheckInNet::class.java).doPraisePost(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError<Boolean>(e.message ?: "接口报错", e)
            }
            // Codes 1, 200 and 20003 all send the praise text. Any other code, including the
            // error fallback, produces no feedback.
            when (resp.code) {
                1, 200 -> {
                    sendPraiseMsg(bean?.nickName)
                }
                20003 -> {
                    sendPraiseMsg(bean?.nickName)
                }
            }
        }
    }

    /**
     * Created anew through ApiServiceFactory on each praise. Every request carries the three fixed
     * headers listed below.
     */
    private interface CheckInNet {
        @Headers(
            "gateway:1",
            "Unsafe: True",
            "common_params:painting"
        )
        @POST("/joint/social/interactive/likeTask")
        suspend fun doPraisePost(@Body body: JsonObject): RespDataJavaBean<Boolean>
    }

    override fun getVariableLayout() = R.layout.message_adapter_content_checkin

    /**
     * A null bean or a bean of another type leaves the views and msg as they were.
     */
    override fun layoutVariableViews(msg: TUIMessageBean?, position: Int) {
        val newMsg = msg as? CheckInPostMsgBean
        newMsg?.let { bind(it) }
    }

    /**
     * Shared by both praise icons. The request starts before the action is recorded. If msg is
     * null, the group is sent as "" and the task as the string "null".
     */
    private val onClickPraise = View.OnClickListener {
        praisePost(msg)

        StatisticsHelper.recordActions(
            "app139",
            "page1001",
            msg?.groupId ?: "",
            msg?.taskId.toString()
        )
    }

    private fun registerListener() {
        this.setOnItemClickListener(this)
        ivPraiseLeft.setOnClickListener(onClickPraise)
        ivPraiseRight.setOnClickListener(onClickPraise)
    }

    /**
     * Ignores the bean argument and uses the bound msg. A missing taskId navigates with 0.
     */
    override fun onMessageClick(v: View?, position: Int, bean: TUIMessageBean?) {
        RouteNavigator.getInstance()
            .build("/newbbs/post")
            .withInt("bundleDataExt", msg?.taskId?:0)
            .navigation()
    }

    private fun sendPraiseMsg(nickName: String?) {
        // praisePost calls this from a coroutine, so the view work is moved to the main thread
        // here.
        Handler(Looper.getMainLooper()).post {
            val context = ivCover.context
            // If the view's context is not an AppCompatActivity, activity is null and every step
            // below is skipped.
            val activity = if (context is AppCompatActivity) context else null
            val input = activity?.findViewById<TIMMentionEditText>(R.id.chat_message_input)
            // Setting the text before performClick on the send button makes the praise text the
            // message that gets sent.
            input?.setText("@${nickName} 打卡的内容很赞，坚持打卡，加油！")

            val dialog = CheckInPraiseDialog.newDialog()
            val dialogTag = "CheckInPraiseDialog"
            activity?.findViewById<AppCompatButton>(R.id.send_btn)?.performClick()
            activity?.supportFragmentManager?.also {
                CommonUtils.showDialog(dialog, it, dialogTag)
            }
        }
    }

    override fun onReplyMessageClick(p0: View?, p1: Int, p2: String?) {
        super.onReplyMessageClick(p0, p1, p2)
    }

    /**
     * These empty overrides make icon clicks, long presses, re-edit and recall do nothing for this
     * message type.
     */
    override fun onUserIconClick(p0: View?, p1: Int, p2: TUIMessageBean?) {
    }

    override fun onUserIconLongClick(p0: View?, p1: Int, p2: TUIMessageBean?) {
    }

    override fun onMessageLongClick(p0: View?, p1: Int, p2: TUIMessageBean?) {
    }

    override fun onReEditRevokeMessage(p0: View?, p1: Int, p2: TUIMessageBean?) {
    }

    override fun onTextSelected(p0: View?, p1: Int, p2: TUIMessageBean?) {
        super.onTextSelected(p0, p1, p2)
    }

    override fun onRecallClick(p0: View?, p1: Int, p2: TUIMessageBean?) {
    }

    override fun onSendFailBtnClick(p0: View?, p1: Int, p2: TUIMessageBean?) {
        super.onSendFailBtnClick(p0, p1, p2)
    }

}
