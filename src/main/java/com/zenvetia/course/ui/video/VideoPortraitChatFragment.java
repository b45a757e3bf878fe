/*
 * Runs the portrait chat panel of a live or replay video room. It turns chat packets from the host
 * activity's view models into display entities, appends them to one shared list and keeps the list
 * view scrolled to the newest entry. onCreateView sets things up in a fixed order: arguments pick
 * the emoji set, the host activity is cast and cached, the adapter is bound to chatEntities,
 * message observers are registered, and only in live mode is the input bar inflated from its stub
 * and wired to its send, emoji, avatar and gift actions. The activity's replay state decides which
 * message stream is observed and which share button the tip view lines up with. Payloads carrying
 * the gift marker are rewritten to readable text by buildGiftMessage, and all others go through
 * EmojiHelper.
 */
package com.zenvetia.course.ui.video;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gensee.chat.gif.SpanResource;
import com.gensee.view.ChatEditText;
import com.zenvetia.core.greendao.entity.GenseeChatEntity;
import com.zenvetia.core.ui.customView.NonScrollableGridView;
import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.core.utils.CollectionUtils;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.core.utils.DisplayUtils;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.CourseStrings;
import com.zenvetia.course.DefaultEmojiIds;
import com.zenvetia.course.DrawableRes;
import com.zenvetia.course.entity.UserSendGiftEntity;
import com.zenvetia.course.ui.video.fragvideo.FragmentVideoLandActivity;
import com.zenvetia.course.ui.video.fragvideo.viewmodel.ChatViewModel;
import com.zenvetia.course.ui.video.fragvideo.gesture.score.ScoreHelper;
import com.zenvetia.course.ui.video.fragvideo.sell.CourseGoodsCardView;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The host must be a FragmentVideoLandActivity, because onCreateView casts getActivity() to it.
 * Nearly every member reads the cached activity field, so nothing here may run before onCreateView
 * has assigned it. The fragment is also the click listener for every button wired in onCreateView.
 */
public class VideoPortraitChatFragment extends Fragment implements View.OnClickListener {
    public ListView chatListView;
    protected ImageView couponView;
    private ImageView bottomTouyingView;
    protected ImageView addTeacherWxView;
    protected TextView depositView;
    protected TextView buyDepositView;
    protected TextView pointShoppingCartView;
    protected ImageView sharePointButton;

    private PagerAdapter emojiPagerAdapter;
    private ChatEditText chatEditText;
    private ChatAdapter chatAdapter;
    /**
     * Holds the messages on screen. The list is bound to the adapter once in onCreateView, and the
     * observers only append to it, in arrival order, and never remove entries. Each append is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<GenseeChatEntity> chatEntities = new ArrayList<>();
    private ImageView emojiButton;
    /**
     * Built on the first tap of the emoji button and then reused. It is null until that tap, which
     * is why every dismiss call outside the pager adapters checks for null.
     */
    private PopupWindow emojiPopup;
    /**
     * Cached in onCreateView from getActivity(). It stays null before that, so any method called
     * earlier fails on first use.
     */
    private FragmentVideoLandActivity activity;

    private ConstraintLayout bottomLayout;
    private SimpleDraweeView avatarView;
    private TextView gradeView;
    private TextView sendButton;
    private RelativeLayout avatarLayout;
    protected ImageView giftButton;
    private RelativeLayout bottomEumnLayout;
    /**
     * Holds the chat view model taken from the activity in onCreateView. observeMessages uses it
     * for the live receive stream.
     */
    private ChatViewModel liveViewModel;
    private ViewStub chatViewStub;

    private HashMap<String, Drawable> browEmojiMap;
    private HashMap<String, Drawable> melsanorEmojiMap;
    private HashMap<String, Drawable> defaultEmojiMap;
    private HashMap<String, Drawable> giftEmojiMap;
    protected TextView shoppingCartView;
    protected ImageView shareButton;
    protected CourseGoodsCardView goodsCardView;
    /**
     * The mode flags are set by readArguments, which always leaves exactly one of browMode and
     * melsanorMode true. Both false selects the default emoji set.
     */
    public boolean showShareCourseButton = false;
    protected ImageView shareTipView;
    public boolean browMode = true;
    public boolean melsanorMode = false;

    /**
     * Maps one live received packet to a display entity and returns null for a null packet. The
     * time comes from the packet's timestamp, and the text is either gift wording or
     * emoji-rendered rich text, chosen by the marker check below. The observer appends the result
     * as is.
     */
    private GenseeChatEntity createReceiveEntity(ImLiveReceiveMsgNotify.DataBean chatEntity) {
        if (chatEntity != null) {
            GenseeChatEntity mEntity = new GenseeChatEntity();
            mEntity.setUserLevel(chatEntity.getUserLevel());
            mEntity.setZalreRex();
            mEntity.setmSendName(chatEntity.getName());
            mEntity.setmUserHeadPortrait(chatEntity.getPortrait());
            // Keeps the raw payload on the entity alongside the rendered message that setMsg
            // stores below.
            mEntity.setRich(chatEntity.getMsgData());
            if (!TextUtils.isEmpty("" + chatEntity.getMsgTimestamp())) {
                // The timestamp is read as seconds and scaled to milliseconds before setTime.
                mEntity.setTime(Long.parseLong("" + chatEntity.getMsgTimestamp()) * 1000L);
            }

            // Any payload containing "_gift_" is rendered as gift text by buildGiftMessage and
            // flagged as a gift chat. Everything else goes through EmojiHelper with the "melsanor"
            // set.
            if (chatEntity.getMsgData().contains("_gift_")) {
                Log.e("chatuser", "msg : " + chatEntity.getMsgData());
                mEntity.setMsg(SpannableStringBuilder.valueOf(buildGiftMessage("", chatEntity.getName(), chatEntity.getMsgData(), mEntity)));
                mEntity.setGiftChat(true);
            } else {
                // Wraps the emoji-rendered payload in a SpannableStringBuilder so that image spans
                // from EmojiHelper survive in the entity's message.
                SpannableStringBuilder emojiMsg = new SpannableStringBuilder(EmojiHelper.INSTANCE.build(activity, chatEntity.getMsgData(), "drawable", "melsanor"));
                mEntity.setMsg(emojiMsg);
            }
            return mEntity;
        }
        return null;
    }

    /**
     * Same mapping as createReceiveEntity, applied to the server's response for a message this
     * user sent. The send observer in onCreateView calls it, so the user's own messages reach the
     * list by that path rather than by the receive stream.
     */
    private GenseeChatEntity createSendEntity(ImLiveSendMsgRes.DataBean chatEntity) {
        if (chatEntity != null) {
            GenseeChatEntity mEntity = new GenseeChatEntity();
            mEntity.setUserLevel(chatEntity.getUserLevel());
            mEntity.setZalreRex();
            mEntity.setmSendName(chatEntity.getName());
            mEntity.setmUserHeadPortrait(chatEntity.getPortrait());
            mEntity.setRich(chatEntity.getMsgData());
            if (!TextUtils.isEmpty("" + chatEntity.getMsgTimestamp())) {
                // Long.parseLong throws if the timestamp text is not a whole number. For example,
                // 1500 seconds becomes 1500000 milliseconds.
                mEntity.setTime(Long.parseLong("" + chatEntity.getMsgTimestamp()) * 1000L);
            }

            if (chatEntity.getMsgData().contains("_gift_")) {
                Log.e("chatuser", "msg : " + chatEntity.getMsgData());
                mEntity.setMsg(SpannableStringBuilder.valueOf(buildGiftMessage("", chatEntity.getName(), chatEntity.getMsgData(), mEntity)));
                mEntity.setGiftChat(true);
            } else {
                SpannableStringBuilder emojiMsg = new SpannableStringBuilder(EmojiHelper.INSTANCE.build(activity, chatEntity.getMsgData(), "drawable", "melsanor"));
                mEntity.setMsg(emojiMsg);
            }
            return mEntity;
        }

        return null;
    }

    /**
     * Maps one replay history record to a display entity with the same gift and emoji split as the
     * live paths. The user level is fixed at -1 instead of being read from the record. A null
     * record gives null.
     */
    private GenseeChatEntity createRecordEntity(PullVideoMsgRecord.MessageRecord chatEntity) {
        if (chatEntity != null) {
            GenseeChatEntity mEntity = new GenseeChatEntity();
            mEntity.setUserLevel(-1);
            mEntity.setZalreRex();
            mEntity.setmSendName(chatEntity.getUser_name());
            mEntity.setmUserHeadPortrait(chatEntity.getUser_portrait());
            mEntity.setRich(chatEntity.getMessage_content());
            if (!TextUtils.isEmpty("" + chatEntity.getMessage_ts())) {
                // The record's message_ts is treated as seconds, like the live timestamps, so 90
                // becomes 90000 ms.
                mEntity.setTime(Long.parseLong("" + chatEntity.getMessage_ts()) * 1000L);
            }

            if (chatEntity.getMessage_content().contains("_gift_")) {
                Log.e("chatuser", "msg : " + chatEntity.getMessage_content());
                mEntity.setMsg(SpannableStringBuilder.valueOf(buildGiftMessage("", chatEntity.getUser_name(), chatEntity.getMessage_content(), mEntity)));
                mEntity.setGiftChat(true);
            } else {
                SpannableStringBuilder emojiMsg = new SpannableStringBuilder(EmojiHelper.INSTANCE.build(activity, chatEntity.getMessage_content(), "drawable", "melsanor"));
                mEntity.setMsg(emojiMsg);
            }
            return mEntity;
        }

        return null;
    }

    /**
     * Called once in onCreateView, before load and bind. A subclass can override it to return a
     * different ChatAdapter.
     */
    protected ChatAdapter createChatAdapter() {
        return new ChatAdapter(getContext());
    }

    /**
     * Sends the input field's text through the activity's live view model. It does nothing in
     * replay, and it shows a toast and stops when the chat view model reports the user as muted.
     * Clearing the field happens only on the UI thread, inside the posted block.
     */
    private void sendChatMessage() {

        // Replay has no input stub, so chatEditText is null there, and no message may be sent.
        if (activity.getRoomState().getReplayState().getValue()){
            return;
        }
        if (chatEditText != null) {
            boolean isMuted = activity.liveViewModel.getChatViewModel().isMuted().getValue();
            if (isMuted){
                ToastUtils.show(activity,"您当前已被禁言");
                return;
            }
            // Reading and clearing the EditText must happen on the UI thread, so the whole
            // check-and-send step runs through runOnUiThread.
            activity.runOnUiThread(()->{
                String chatText = chatEditText.getChatText();
                String rich = chatEditText.getRichText();

                // A null or zero-length text shows an empty-message toast and leaves the field as
                // it is.
                if (chatText == null || chatText.length() < 1){
                    ToastUtils.show(activity,"发送信息不能为空");
                    return;
                }
                // Spaces and newlines are removed only for the emptiness test, and the unmodified
                // chatText is what gets sent. For example, " \n " reduces to "", so the field is
                // cleared and nothing is sent, while "a b" is sent as "a b". Tabs and other
                // whitespace are not removed by this test.
                String trimChatText = chatText.replaceAll(" ","");

                if(TextUtils.isEmpty(trimChatText.replaceAll("\n",""))){
                    chatEditText.setText("");
                    return ;
                }
                activity.liveViewModel.sendMessage(chatText);
                chatEditText.setText("");
            });
        }
    }

    /**
     * The popup is built once and cached. The emoji set chosen by browMode and melsanorMode at
     * first open stays in use even if those flags change later.
     */
    private void toggleEmojiPopup() {
        // A second tap on the emoji button while the popup is showing closes it instead of
        // reopening it.
        if ((emojiPopup != null) && emojiPopup.isShowing()) {
            emojiPopup.dismiss();
            return;
        }

        if (emojiPopup == null) {
            emojiPopup = createEmojiPopup();
        }

        // Anchors the popup directly below the emoji button.
        emojiPopup.showAsDropDown(emojiButton);
    }

    /**
     * Brow mode feeds the pager from SpanResource.getBrowMap. Melsanor and default modes use the
     * maps filled just before. The gift map is refreshed in every mode. The popup is fixed at 200
     * x 80 dp.
     */
    private PopupWindow createEmojiPopup() {
        // The ViewPager fills the popup window, whose size is set on the last line.
        ViewPager viewPager = new ViewPager(activity);
        viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (browMode) {
            loadBrowEmojis();
            emojiPagerAdapter = new BrowPagerAdapter(SpanResource.getBrowMap(activity));
        } else if (melsanorMode) {
            loadMelsanorEmojis();
            emojiPagerAdapter = new MelsanorPagerAdapter(melsanorEmojiMap);
        } else {
            loadDefaultEmojis();
            emojiPagerAdapter = new MelsanorPagerAdapter(defaultEmojiMap);
        }
        // The gift map is reloaded every time a popup is built, even though none of the pagers
        // built here reads it.
        loadGiftEmojis();
        viewPager.setAdapter(emojiPagerAdapter);
        // The fixed size is converted from dp, so on a density-2 screen the popup is 400 x 160 px.
        return new PopupWindow(viewPager, (int) DisplayUtils.dpToPx(activity, 200), (int) DisplayUtils.dpToPx(activity, 80));
    }

    /**
     * Reads the launch arguments. The mode flags change only when both "bundleData" and
     * "bundleDataExt" are present. Otherwise the field defaults stay, which are brow mode on and
     * share button hidden. A missing "isShowShareCourseBtn" reads as false through
     * Bundle.getBoolean.
     */
    private void readArguments() {
        Bundle arguments = getArguments();

        if (arguments != null) {
            if (arguments.containsKey("bundleData") && arguments.containsKey("bundleDataExt")) {
                // bundleDataExt 为 3 时使用 Melsanor 表情面板
                if (arguments.getInt("bundleDataExt") == 3) {
                    melsanorMode = true;
                    browMode = false;
                } else {
                    melsanorMode = false;
                    browMode = true;
                }
                // Drives the visibility of sharePointButton and, in live mode, shareButton in
                // onCreateView.
                showShareCourseButton = arguments.getBoolean("isShowShareCourseBtn");
            }
        }
    }

    /**
     * Replaces browEmojiMap with a fresh map of 18 entries, keyed by localized string resources.
     * If two resource strings are equal, the later put overwrites the earlier one.
     */
    private void loadBrowEmojis() {
        if (browEmojiMap != null) {
            browEmojiMap.clear();
        }

        browEmojiMap = new HashMap<>();

        // The keys are read from resources, so the brow tokens depend on the active locale.
        Resources resources = activity.getResources();

        browEmojiMap.put(resources.getString(CourseStrings.brow_nh_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_nh, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_zj_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_zj, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_gx_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_gx, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_sx_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_sx, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_fn_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_fn, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_wl_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_wl, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_lh_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_lh, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_yw_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_yw, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_bs_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_bs, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_xh_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_xh, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_dx_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_dx, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_lw_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_lw, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_tkl_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_tkl, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_tml_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_tml, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_zt_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_zt, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_fd_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_fd, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_gz_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_gz, null));
        browEmojiMap.put(resources.getString(CourseStrings.brow_zdsk_cn), ResourcesCompat.getDrawable(resources, DrawableRes.gensee_emoji_brow_zdsk, null));
    }

    /**
     * Unlike the other loaders, this one clears and refills the same map instance. Any holder of
     * the old reference therefore sees the new 14 entries. Keys are bracketed tokens such as
     * "[666]".
     */
    private void loadGiftEmojis() {
        if (giftEmojiMap != null) {
            giftEmojiMap.clear();
        } else {
            giftEmojiMap = new HashMap<>();
        }

        Resources resources = activity.getResources();

        giftEmojiMap.put("[floor]", ResourcesCompat.getDrawable(resources, DrawableRes.video_onlive_gift_floor, null));
        giftEmojiMap.put("[kiss]", ResourcesCompat.getDrawable(resources, DrawableRes.video_onlive_gift_kiss, null));
        giftEmojiMap.put("[fan]", ResourcesCompat.getDrawable(resources, DrawableRes.video_onlive_gift_fan, null));
        giftEmojiMap.put("[latiao]", ResourcesCompat.getDrawable(resources, DrawableRes.video_onlive_gift_latiao, null));
        giftEmojiMap.put("[golden]", ResourcesCompat.getDrawable(resources, DrawableRes.video_onlive_gift_golden, null));
        giftEmojiMap.put("[666]", ResourcesCompat.getDrawable(resources, DrawableRes.video_onlive_gift_666, null));
        giftEmojiMap.put("[chalk]", ResourcesCompat.getDrawable(resources, DrawableRes.video_onlive_gift_chalk, null));
        giftEmojiMap.put("[teacher]", ResourcesCompat.getDrawable(resources, DrawableRes.video_onlive_gift_china_teacher, null));
        giftEmojiMap.put("[clapping]", ResourcesCompat.getDrawable(resources, DrawableRes.anim_video_onlive_gift_clapping, null));
        giftEmojiMap.put("[likeyou]", ResourcesCompat.getDrawable(resources, DrawableRes.anim_video_onlive_gift_likeyou, null));
        giftEmojiMap.put("[lollipop]", ResourcesCompat.getDrawable(resources, DrawableRes.anim_video_onlive_gift_lollipop, null));
        giftEmojiMap.put("[arrow]", ResourcesCompat.getDrawable(resources, DrawableRes.anim_video_onlive_gift_arrow, null));
        giftEmojiMap.put("[flower]", ResourcesCompat.getDrawable(resources, DrawableRes.anim_video_onlive_gift_bule_flower, null));
        giftEmojiMap.put("[ferrari]", ResourcesCompat.getDrawable(resources, DrawableRes.anim_video_onlive_gift_ferrari, null));

    }

    /**
     * Builds a new map of 53 bracketed-token entries. Because it is a HashMap, the grid shows them
     * in hash order, not in the order written here, since EmojiAdapter takes its keys from
     * keySet().
     */
    private void loadMelsanorEmojis() {
        if (melsanorEmojiMap != null) {
            melsanorEmojiMap.clear();
        }

        melsanorEmojiMap = new HashMap<>();

        melsanorEmojiMap.put("[棒棒哒]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_great, null));
        melsanorEmojiMap.put("[撒花]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_flowers, null));
        melsanorEmojiMap.put("[你好]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_8, null));
        melsanorEmojiMap.put("[胜利]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_11, null));
        melsanorEmojiMap.put("[冰冻]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_frozen, null));
        melsanorEmojiMap.put("[憨笑]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_1, null));
        melsanorEmojiMap.put("[么么哒]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_15, null));
        melsanorEmojiMap.put("[耶]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_yeah, null));
        melsanorEmojiMap.put("[害羞]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_13, null));
        melsanorEmojiMap.put("[庆祝]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_celebrate, null));
        melsanorEmojiMap.put("[谄媚]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_3, null));
        melsanorEmojiMap.put("[委屈]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_7, null));
        melsanorEmojiMap.put("[泪奔]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_12, null));
        melsanorEmojiMap.put("[吐血]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_blood, null));
        melsanorEmojiMap.put("[做鬼脸]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_grimace, null));
        melsanorEmojiMap.put("[OK]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_4, null));
        melsanorEmojiMap.put("[我想静静]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_quiet, null));
        melsanorEmojiMap.put("[爱慕]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_2, null));
        melsanorEmojiMap.put("[尴尬]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_awkward, null));
        melsanorEmojiMap.put("[打哈欠]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_yawn, null));
        melsanorEmojiMap.put("[困]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_sleepy, null));
        melsanorEmojiMap.put("[疑问]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_question, null));
        melsanorEmojiMap.put("[惊讶]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_surprise, null));
        melsanorEmojiMap.put("[愤怒]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_rage, null));
        melsanorEmojiMap.put("[帅气]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_9, null));
        melsanorEmojiMap.put("[生气]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_angry, null));
        melsanorEmojiMap.put("[傲娇]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_6, null));
        melsanorEmojiMap.put("[眩晕]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_5, null));
        melsanorEmojiMap.put("[汗颜]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_10, null));

        melsanorEmojiMap.put("[礼物]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_present, null));
        melsanorEmojiMap.put("[惊吓]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_14, null));
        melsanorEmojiMap.put("[强]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_strong, null));
        melsanorEmojiMap.put("[弱]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_weak, null));
        melsanorEmojiMap.put("[必胜]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_win, null));
        melsanorEmojiMap.put("[握拳]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_fist, null));
        melsanorEmojiMap.put("[握手]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_hand, null));
        melsanorEmojiMap.put("[帅]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_handsome, null));
        melsanorEmojiMap.put("[美]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_beauty, null));
        melsanorEmojiMap.put("[送花]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_flower, null));
        melsanorEmojiMap.put("[凋谢]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_withering, null));
        melsanorEmojiMap.put("[爱心]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_love, null));
        melsanorEmojiMap.put("[心碎]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_heartbreak, null));
        melsanorEmojiMap.put("[嘴唇]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_lips, null));
        melsanorEmojiMap.put("[太阳]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_sun, null));
        melsanorEmojiMap.put("[晚安]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_night, null));
        melsanorEmojiMap.put("[红包]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_redbag, null));
        melsanorEmojiMap.put("[中国好老师]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_goodteacher, null));
        melsanorEmojiMap.put("[金牌]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_gold, null));
        melsanorEmojiMap.put("[钻石]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_diamond, null));
        melsanorEmojiMap.put("[钢笔]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_pen, null));
        melsanorEmojiMap.put("[甜甜圈]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_donuts, null));
        melsanorEmojiMap.put("[咖啡]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_coffee, null));
        melsanorEmojiMap.put("[蛋糕]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes.melsanor_emoji_cake, null));


    }

    /**
     * Builds a new map with 10 bracketed English tokens for the default set, used when neither
     * brow nor melsanor mode is on. As with the other maps, grid order follows HashMap iteration.
     */
    private void loadDefaultEmojis() {
        if (defaultEmojiMap != null) {
            defaultEmojiMap.clear();
        }

        defaultEmojiMap = new HashMap<>();

        defaultEmojiMap.put("[aha]", ResourcesCompat.getDrawable(activity.getResources(), DefaultEmojiIds.aha, null));
        defaultEmojiMap.put("[hard]", ResourcesCompat.getDrawable(activity.getResources(), DefaultEmojiIds.hard, null));
        defaultEmojiMap.put("[good]", ResourcesCompat.getDrawable(activity.getResources(), DefaultEmojiIds.good, null));
        defaultEmojiMap.put("[love]", ResourcesCompat.getDrawable(activity.getResources(), DefaultEmojiIds.love, null));
        defaultEmojiMap.put("[flower]", ResourcesCompat.getDrawable(activity.getResources(), DefaultEmojiIds.flower, null));
        defaultEmojiMap.put("[cool]", ResourcesCompat.getDrawable(activity.getResources(), DefaultEmojiIds.cool, null));
        defaultEmojiMap.put("[why]", ResourcesCompat.getDrawable(activity.getResources(), DefaultEmojiIds.why, null));
        defaultEmojiMap.put("[pitiful]", ResourcesCompat.getDrawable(activity.getResources(), DefaultEmojiIds.pitiful, null));
        defaultEmojiMap.put("[amaz]", ResourcesCompat.getDrawable(activity.getResources(), DefaultEmojiIds.amaz, null));
        defaultEmojiMap.put("[bye]", ResourcesCompat.getDrawable(activity.getResources(), DefaultEmojiIds.bye, null));
    }


    /**
     * Each "&nbsp;" (6 chars) becomes one space, so "a&nbsp;&nbsp;b" gives "a  b". source must not
     * be null.
     */
    public String replaceNbsp(String source) {
        StringBuffer sb = new StringBuffer(source);
        // Each pass searches again from the start of the buffer. The loop ends because every
        // replacement removes one occurrence and shortens the buffer by five characters.
        while (sb.indexOf("&nbsp;") != -1) {
            int n = sb.indexOf("&nbsp;");
            sb = sb.replace(n, n + 6, " ");
        }
        return sb.toString();
    }

    /**
     * Keeps only the text between the first '>' and the next '<'. For example,
     * "<b>x&nbsp;y</b><i>z</i>" gives "x y", and the later "z" is dropped. With no '<' after the
     * '>', the rest of the string is kept. With no '>', the input is returned unchanged, including
     * any "&nbsp;". source must not be null.
     */
    public String stripHtmlTags(String source) {
        if (source.contains(">")) {
            int n = source.indexOf(">");
            // The search for '<' starts at the first '>', so a tag that opens before that point is
            // ignored.
            int end = source.indexOf("<", n);
            String src = end < 0 ? source.substring(n + 1) : source.substring(n + 1, end);
            return replaceNbsp(src);
        } else {
            return source;
        }
    }

    /**
     * Slides shareTipView horizontally so it sits under the visible share button: shareButton in
     * live mode, sharePointButton in replay. The measurement is posted to run after layout, when
     * getLocationOnScreen returns real coordinates. A GONE button leaves the tip where it is.
     */
    protected void alignEmojiArrow() {
        final int[] location = new int[2];
        if (!activity.getRoomState().getReplayState().getValue()) {
            if (shareButton.getVisibility() == View.GONE) return;
            shareButton.post(new Runnable() {
                @Override
                public void run() {
                    shareButton.getLocationOnScreen(location);
                    // For example, a button at x = 400 px on a density-2 screen gives 400 - 67 =
                    // 333 px of translation.
                    shareTipView.setTranslationX(location[0] - DisplayUtils.dpToPx(activity, 33.5f));
                }
            });
        } else {
            if (sharePointButton.getVisibility() == View.GONE) return;
            sharePointButton.post(new Runnable() {
                @Override
                public void run() {
                    sharePointButton.getLocationOnScreen(location);
                    shareTipView.setTranslationX(location[0] - DisplayUtils.dpToPx(activity, 33.5f));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from the other views registered in onCreateView, such as the deposit, coupon and
        // cart views, match none of these branches and have no effect here.
        int id = v.getId();
        if (id == CourseIds.fragment_video_chatroom_btn_send) {
            if (!activity.getRoomState().getReplayState().getValue()) {
                // The tracking page tag is chosen by replay state, so the same send click is
                // logged as "livepage" or "replaypage".
                TrackUtils2.trackEvent(activity, "click_inputsend","livepage");
            }else {
                TrackUtils2.trackEvent(activity, "click_inputsend","replaypage");
            }
            StatService.trackCustomEvent(activity, "class-chat-send");
            sendChatMessage();

            // Hides the soft keyboard after sending. Any exception from this step, such as
            // getActivity() returning null, is swallowed so the click does not crash.
            try {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(chatEditText.getWindowToken(), 0);

            } catch (Exception e) {
            }
        } else if (id == CourseIds.fragment_video_chatroom_iv_emoji) {
            StatService.trackCustomEvent(activity, "class-chat-expression");
            // This event is always tagged "livepage", because the emoji button exists only in live
            // mode.
            TrackUtils2.trackEvent(activity, "click_inputimage","livepage");
            toggleEmojiPopup();
        } else if (id == CourseIds.layout_avatar) {
            activity.openUserInfoDialog();
        } else if (id == CourseIds.iv_gift) {
            activity.openGiftDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first, so that the mode flags and showShareCourseButton are set before the
        // views are configured and before the emoji popup is built.
        readArguments();

        activity = (FragmentVideoLandActivity) getActivity();

        // This is the ChatViewModel that observeMessages uses for live received messages.
        liveViewModel = activity.liveViewModel.getChatViewModel();

        chatAdapter = createChatAdapter();
        // The adapter is loaded and bound to the shared list before observers are registered, so
        // the first notifyDataSetChanged has a bound list to refresh.
        chatAdapter.load();
        chatAdapter.bind(chatEntities);

        // getViewLifecycleOwner is already valid inside onCreateView. LiveData delivers only once
        // that owner reaches STARTED, after this method returns, so chatListView is assigned
        // before any callback touches it.
        observeMessages();

        View view = inflater.inflate(CourseLayouts.fragment_video_portrait_chat, container, false);

        chatListView = view.findViewById(CourseIds.fragment_video_chatroom_listview);
        bottomTouyingView = view.findViewById(CourseIds.activity_new_video_bottom_touying);
        addTeacherWxView = view.findViewById(CourseIds.iv_add_teacher_wx);
        depositView = view.findViewById(CourseIds.tv_deposit);
        buyDepositView = view.findViewById(CourseIds.tv_buy_deposit);
        couponView = view.findViewById(CourseIds.iv_coupon);

        // These views are wired to this fragment, but onClick has no branch for their ids.
        depositView.setOnClickListener(this);
        buyDepositView.setOnClickListener(this);
        addTeacherWxView.setOnClickListener(this);
        couponView.setOnClickListener(this);
        bottomEumnLayout = view.findViewById(CourseIds.activity_new_video_bottom_eumn_layout);
        goodsCardView = view.findViewById(CourseIds.card_view);
        pointShoppingCartView = view.findViewById(CourseIds.tv_point_shopping_cart);
        pointShoppingCartView.setOnClickListener(this);
        sharePointButton = view.findViewById(CourseIds.btn_point_share);
        sharePointButton.setOnClickListener(this);
        shareTipView = view.findViewById(CourseIds.share_course_to_friend_tip);

        // A transparent selector removes the pressed highlight from chat rows.
        chatListView.setSelector(new ColorDrawable(Color.TRANSPARENT));


        chatListView.setAdapter(chatAdapter);

        if (showShareCourseButton) {
            sharePointButton.setVisibility(View.VISIBLE);
        } else {
            sharePointButton.setVisibility(View.GONE);
        }

        // The stub holds the whole input bar. It is inflated only in live mode, so in replay
        // chatEditText, emojiButton, sendButton, giftButton, avatarLayout, bottomLayout and
        // shareButton all stay null.
        chatViewStub = view.findViewById(CourseIds.fragment_video_chatroom_viewstub);

        if (!activity.getRoomState().getReplayState().getValue()) {
            chatViewStub.inflate();

            chatEditText = view.findViewById(CourseIds.fragment_video_chatroom_et_message);
            emojiButton = view.findViewById(CourseIds.fragment_video_chatroom_iv_emoji);
            emojiButton.setOnClickListener(this);
            avatarView = view.findViewById(CourseIds.item_onlive_chatroom_other_iv_avatar);
            gradeView = view.findViewById(CourseIds.item_onlive_chatroom_other_tv_grade);
            avatarLayout = view.findViewById(CourseIds.layout_avatar);
            avatarLayout.setOnClickListener(this);

            // Shows the signed-in user's avatar in the input bar, taken from AccountUtils.
            avatarView.setImageURI(AccountUtils.toUri(AccountUtils.getAvatarUrl(activity)));
            sendButton = view.findViewById(CourseIds.fragment_video_chatroom_btn_send);
            sendButton.setOnClickListener(this);

            giftButton = view.findViewById(CourseIds.iv_gift);
            giftButton.setOnClickListener(this);
            shoppingCartView = view.findViewById(CourseIds.tv_shopping_cart);
            shoppingCartView.setOnClickListener(this);
            shareButton = view.findViewById(CourseIds.btn_share);
            shareButton.setOnClickListener(this);
            if (showShareCourseButton) {
                shareButton.setVisibility(View.VISIBLE);
            } else {
                shareButton.setVisibility(View.GONE);
            }

            bottomLayout = view.findViewById(CourseIds.layout_bottom);

            // A true dark-mode value applies the white input style, and false applies the dark
            // style. In the second case an open emoji popup is dismissed, because applyDarkStyle
            // hides the emoji button it hangs from.
            activity.getRoomState().getDarkModeState().observe(getViewLifecycleOwner(), darkMode->{
                if (darkMode){
                    applyLightStyle();
                }else {
                    applyDarkStyle();
                    if (emojiPopup != null && emojiPopup.isShowing()){
                        emojiPopup.dismiss();
                    }
                }
            });
            // The current value is applied right away, so the bar is styled before the observer's
            // first delivery.
            Boolean isDarkMode = activity.getRoomState().getDarkModeState().getValue();
            if (isDarkMode){
                applyLightStyle();
            }else {
                applyDarkStyle();
            }

            // A score of -1 hides the grade badge. Any other score is converted by
            // ScoreHelper.toProgress. A level below 100, for example 42, is shown as "42"; a level
            // of 100 or more shows empty text, while ScoreHelper.showProgress still draws the
            // level.
            activity.getRoomState().getScoreState().observe(getViewLifecycleOwner(),score -> {
                if (score != -1){
                    gradeView.setVisibility(View.VISIBLE);
                    int livePrama = 100;
                    int level = ScoreHelper.toProgress(score);
                    if(level < livePrama) {
                        gradeView.setText(String.valueOf(level));
                    } else {
                        gradeView.setText("");
                    }
                    ScoreHelper.showProgress(gradeView, level);
                }else {
                    gradeView.setVisibility(View.GONE);
                }
            });
            ChatViewModel chatViewModel = activity.liveViewModel.getChatViewModel();
            // The user's own messages come back through the send response and are appended here.
            // Only type "1", compared as a string here, becomes a chat row.
            chatViewModel.getSendMessages().observe(getViewLifecycleOwner(),bean->{
                String msgType = bean.getMsgType();
                if (!"1".equals(msgType)){
                    return;
                }
                GenseeChatEntity entity = createSendEntity(bean);
                chatEntities.add(entity);

                chatAdapter.notifyDataSetChanged();
                // The list is moved to its last row only when it holds more than one entry.
                if (chatEntities.size() > 1){
                    chatListView.setSelection(chatEntities.size() - 1);
                }
            });
        }
        if (chatEditText!=null){
            // Returning false lets the touch continue to the EditText, so focus and cursor
            // placement still work after the input-tap event is logged.
            chatEditText.setOnTouchListener((v,event)->{
                StatService.trackCustomEvent(activity, "class-chat-input");
                TrackUtils2.trackEvent(activity, "", "");
                return false;
            });
        }

        // In replay the bottom toolbar and the touying button are hidden as well, since there is
        // no input bar.
        if (activity.getRoomState().getReplayState().getValue()){
            bottomTouyingView.setVisibility(View.GONE);
            bottomEumnLayout.setVisibility(View.GONE);
        }
        EmojiResourceLoader.load(activity);

        // Runs after shareButton and sharePointButton are assigned, which the method needs in both
        // modes.
        alignEmojiArrow();

        return view;
    }

    /**
     * The white input style: emoji and send buttons are shown, avatar and gift are hidden, and the
     * text is dark. It touches views from the stub, so it is only valid in live mode. It realigns
     * the tip afterwards because the visibility changes can move the share button.
     */
    protected void applyLightStyle() {
        bottomLayout.setBackgroundColor(0xFFFFFFFF);
        avatarLayout.setVisibility(View.GONE);
        emojiButton.setVisibility(View.VISIBLE);
        giftButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);

        chatEditText.setBackground(ResourcesCompat.getDrawable(
                getResources(),
                DrawableRes.fragment_video_portrait_chatroom_background_message_inputtype,
                null)
        );
        chatEditText.setHintTextColor(0xFF999999);
        chatEditText.setTextColor(0xFF333333);

        alignEmojiArrow();
    }

    /**
     * The dark input style, the reverse of applyLightStyle: avatar and gift are shown, emoji and
     * send are hidden, and the text is white. It is live-mode only for the same reason and ends
     * with the same realignment.
     */
    protected void applyDarkStyle() {
        bottomLayout.setBackgroundColor(0xFF2E303C);
        avatarLayout.setVisibility(View.VISIBLE);
        emojiButton.setVisibility(View.GONE);
        giftButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);

        chatEditText.setBackground(ResourcesCompat.getDrawable(
                getResources(),
                DrawableRes.fragment_video_portrait_chatroom_background_message,
                null)
        );
        chatEditText.setHintTextColor(0xFFFFFFFF);
        chatEditText.setTextColor(0xFFFFFFFF);

        alignEmojiArrow();
    }

    /**
     * A single-page pager that wraps one six-column grid of the brow emoji map it receives. The
     * same grid instance is added and removed on each instantiate and destroy call, which works
     * only because getCount is 1.
     */
    private class BrowPagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {
        private NonScrollableGridView gridView;
        private EmojiAdapter emojiAdapter;

        public BrowPagerAdapter(Map<String, Drawable> emojiMap) {
            EmojiResourceLoader.load(activity);

            emojiAdapter = new EmojiAdapter(emojiMap);

            gridView = new NonScrollableGridView(activity);
            gridView.setNumColumns(6);

            gridView.setBackgroundColor(Color.parseColor("#f0f0f0"));
            // GridView spacing and padding values are in pixels, not dp.
            gridView.setHorizontalSpacing(1);
            gridView.setVerticalSpacing(1);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(0);
            gridView.setPadding(5, 0, 5, 0);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setGravity(Gravity.CENTER);

            gridView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            gridView.setAdapter(emojiAdapter);
            gridView.setOnItemClickListener(this);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(gridView);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view is returned as the page object, which is what the identity check in
            // isViewFromObject relies on.
            container.addView(gridView);
            return gridView;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The popup is closed before the key is inserted. A tap therefore always closes the
            // popup, even when the entry is skipped.
            emojiPopup.dismiss();
            String key = emojiAdapter.getKey(position);
            Drawable drawable = (Drawable) emojiAdapter.getItem(position);
            if (key != null && key.length() >= 1 && drawable != null && chatEditText != null) {
                // ChatEditText inserts the brow key into the field itself. Nothing is inserted
                // when the key is empty, the drawable is missing, or the input field does not
                // exist.
                chatEditText.insertAvatar(key, 0);
            }
        }
    }

    /**
     * This adapter serves both the Melsanor set and the default set, in a five-column grid on a
     * single page.
     */
    private class MelsanorPagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {
        /**
         * Serves both the melsanor set and the default set. It shares the single-page layout of
         * BrowPagerAdapter but uses a five-column grid.
         */
        private NonScrollableGridView gridView;
        private EmojiAdapter emojiAdapter;

        public MelsanorPagerAdapter(Map<String, Drawable> emojiMap) {
            emojiAdapter = new EmojiAdapter(emojiMap);

            gridView = new NonScrollableGridView(activity);
            gridView.setNumColumns(5);

            gridView.setBackgroundColor(Color.parseColor("#f0f0f0"));
            gridView.setHorizontalSpacing(1);
            gridView.setVerticalSpacing(1);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(0);
            gridView.setPadding(5, 0, 5, 0);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setGravity(Gravity.CENTER);

            gridView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            gridView.setAdapter(emojiAdapter);
            gridView.setOnItemClickListener(this);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(gridView);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(gridView);
            return gridView;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            emojiPopup.dismiss();
            String key = emojiAdapter.getKey(position);
            Drawable drawable = (Drawable) emojiAdapter.getItem(position);
            if (key != null && key.length() >= 1 && drawable != null && chatEditText != null) {
                // Every drawable in the map must be a BitmapDrawable for this cast to succeed. Its
                // bitmap becomes an ImageSpan so the field shows the picture while the text keeps
                // the key.
                ImageSpan image = new ImageSpan(activity, ((BitmapDrawable) drawable).getBitmap());
                SpannableString spantable = new SpannableString(key);
                // The span covers the whole key, so for "[OK]" it covers characters 0 to 4, and
                // the sent text still contains "[OK]".
                spantable.setSpan(image, 0, key.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The emoji is appended at the end of the field, not at the cursor.
                chatEditText.append(spantable);
            }
        }
    }

    /**
     * Backs an emoji grid from a key-to-drawable map. Keys are copied into an array once, at
     * construction, in the map's iteration order, and that array fixes both each position and the
     * item count.
     */
    private class EmojiAdapter extends BaseAdapter {
        private Map<String, Drawable> emojiMap;
        private String[] emojiKeys;

        public EmojiAdapter(Map<String, Drawable> emojiMap) {
            this.emojiMap = emojiMap;
            // Later additions to the map do not show up in the grid, but getItem still reads the
            // live map. A key removed after construction therefore yields a null drawable.
            this.emojiKeys = emojiMap.keySet().toArray(new String[emojiMap.size()]);
        }

        public String getKey(int position) {
            return emojiKeys[position];
        }

        public int getCount() {
            return emojiKeys.length;
        }

        public Object getItem(int position) {
            return emojiMap.get(emojiKeys[position]);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Each cell is a 30 x 30 dp ImageView that stretches its drawable to fill the cell.
         * Recycled views are reused, and only their drawable is replaced.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView img;

            if (convertView == null) {
                img = new ImageView(activity);
                img.setLayoutParams(new GridView.LayoutParams((int) DisplayUtils.dpToPx(activity, 30), (int) DisplayUtils.dpToPx(activity, 30)));
                img.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                img = (ImageView) convertView;
            }

            Drawable drawable = (Drawable) getItem(position);
            img.setImageDrawable(drawable);
            return img;
        }
    }

    /**
     * These observers are tied to this fragment's view lifecycle. Live rooms show
     * received messages of type 1 only. Replay appends every type-1 record of each emitted batch
     * to the end of chatEntities and keeps earlier entries.
     */
    public void observeMessages() {
        if (!activity.getRoomState().getReplayState().getValue()) {
            // liveViewModel is the chat view model cached in onCreateView, so this method must not
            // be called before that assignment.
            liveViewModel
                    .getReceiveMessages()
                    .observe(getViewLifecycleOwner(), bean -> {
                        int msgType = bean.getMsgType();

                        // Here the message type is compared as an int; the send path compares it
                        // as the string "1".
                        if (msgType != 1) return;

                        GenseeChatEntity entity = createReceiveEntity(bean);
                        chatEntities.add(entity);

                        chatAdapter.notifyDataSetChanged();
                        if (chatEntities.size() > 1) {
                            chatListView.setSelection(chatEntities.size() - 1);
                        }
                    });
        } else {
            activity.liveViewModel.getChatViewModel().getHistoryRecords().observe(getViewLifecycleOwner(), dataBeans -> {
                        // A null or empty batch is ignored, so the list is neither refreshed nor
                        // scrolled.
                        if (CollectionUtils.isEmpty(dataBeans)) return;

                        int size = dataBeans.size();

                        for (int i = 0; i < size; i++) {
                            if (dataBeans.get(i).getMessage_type() == 1) {
                                GenseeChatEntity entity = createRecordEntity(dataBeans.get(i));
                                chatEntities.add(entity);

                            }
                        }

                        // The list is refreshed once per batch, not once per record, and then
                        // moved to the newest row.
                        chatAdapter.notifyDataSetChanged();
                        if (chatEntities.size() > 1) {
                            chatListView.setSelection(chatEntities.size() - 1);
                        }
                    });
        }
    }

    /**
     * Turns a gift payload into a one-line message. HTML is stripped, the text is split on '/',
     * and only exactly five parts are treated as a gift; any other count returns the stripped
     * text. For example, "a/rose/3/T/b" from user "U" yields "U学员送给老师T礼物*3" and sets the entity's
     * gift number to "3". Because String.split drops trailing empty parts, "a/rose/3/T/" gives
     * four parts and is returned unchanged.
     */
    public String buildGiftMessage(String avatarUrl, String userName, String rich, GenseeChatEntity chatEntity) {
        // Read once, so the user tag built below carries the time of this call.
        long now = System.currentTimeMillis();

        UserSendGiftEntity giftEntity = new UserSendGiftEntity();
        rich = stripHtmlTags(rich);

        // 礼物消息按 "/" 分为 5 段：[1] 礼物名，[2] 数量，[3] 老师名
        String[] giftMsg = rich.split("/");
        if (giftMsg.length == 5) {
            String giftName = giftMsg[1];
            String giftCountStr = giftMsg[2];
            String giftTeacherName = giftMsg[3];

            String giftMessage = userName + "学员送给老师" + giftTeacherName + "礼物*" + giftCountStr;
            chatEntity.setGiftNumber(giftCountStr);

            // Concatenates avatar, gift name, count and time. With the empty avatar the callers
            // pass, the result is ":rose3:" followed by the current milliseconds.
            giftEntity.setUserTag(
                    avatarUrl
                            + ":"
                            + giftName
                            + giftCountStr
                            + ":"
                            + now
            );

            int giftCount;
            try {
                // Surrounding spaces are trimmed before parsing, and a non-numeric count becomes
                // 0. The message text above still shows the raw count string.
                giftCount = Integer.parseInt(giftCountStr.trim());
            } catch (NumberFormatException e) {
                giftCount = 0;
            }
            giftEntity.setGiftNumber(giftCount);
            giftEntity.setUserGiftName(giftName);
            giftEntity.setUserName(userName);

            if (avatarUrl.equals(AccountUtils.getAvatarUrl(activity))) {
            }

            return giftMessage;
        } else {
            // Payloads that contain the gift marker but do not split into five parts are shown as
            // their stripped text.
            return rich;
        }
    }
}
