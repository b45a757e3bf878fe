/*
 * Runs the chat panel of a course video screen hosted by BFFragmentVideoLandActivity, in live or
 * replay mode depending on the activity view model's isReplay value. onCreateView binds the views.
 * In live mode only, it inflates the input stub and wires the send, emoji and gift controls, and
 * it restyles the input bar whenever portrait state changes. Live messages, echoes of sent
 * messages and replay history arrive through LiveData observers, become GenseeChatEntity rows, are
 * filtered by type, appended to messageList and shown through ChatMessageAdapter. Outgoing text
 * goes through the activity's player control, and an emoji popup inserts image spans into the
 * input. Tip images are positioned under their action buttons after a short delay.
 */
package com.zenvetia.bf.fragment;

import com.zenvetia.course.ui.video.EmojiHelper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gensee.view.ChatEditText;
import com.zenvetia.bf.activity.BFFragmentVideoLandActivity;
import com.zenvetia.course.ui.video.fragvideo.entity.WeChatInfoBean;
import com.zenvetia.bf.view.BFCourseGoodsCardView;
import com.zenvetia.bf.vm.BFHomeViewModel;
import com.zenvetia.calligraphy.base.AppConfig;
import com.zenvetia.core.greendao.entity.GenseeChatEntity;
import com.zenvetia.core.ui.customView.NonScrollableGridView;
import com.zenvetia.course.entity.UserSendGiftEntity;
import com.zenvetia.course.ui.video.fragvideo.control.VideoControlViewModel;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.chat.ChatMessageAdapter;

import com.zenvetia.core.utils.CollectionUtils;
import app.common.DensityUtils;
import app.common.EventTracker;
import app.common.StatisticsHelper;
import app.common.ToastUtils;
import app.common.UserUtils;

import app.course.res.DrawableIds;
import app.resources3.DrawableRes2;

/**
 * Chat fragment for a video course page. It implements View.OnClickListener and registers itself
 * as the click listener for most of its buttons; several view fields are protected, so subclasses
 * can reach them. It requires its host activity to be a BFFragmentVideoLandActivity, because
 * onCreateView casts getActivity() to that type and every later step reads the activity's view
 * models and player control.
 */
public class BFVideoPortraitChatFragment extends Fragment implements View.OnClickListener {

    //---变量---

    private SimpleDraweeView avatarView;
    private TextView gradeTextView;
    private RelativeLayout avatarLayout;
    /**
     * The send button, emoji button, gift button, input field and bottom bar exist only after the
     * input ViewStub is inflated, which happens only in live mode, so in replay these fields stay
     * null and code touching them must check the mode or null first.
     */
    private TextView sendButton;
    private ImageView emojiButton;
    protected ImageView giftButton;

    /**
     * Host activity, assigned in onCreateView before any other step uses it; nearly every method
     * reads its view model or player control through this field.
     */
    private BFFragmentVideoLandActivity activity;
    private ChatMessageAdapter chatAdapter;

    /**
     * Rows currently shown in the chat list. The list is passed to chatAdapter.setData in
     * onCreateView, and each addition is followed by notifyDataSetChanged so the ListView redraws.
     */
    private ArrayList<GenseeChatEntity> messageList = new ArrayList<>();
    /**
     * Emoji name to drawable. It is filled lazily by loadEmojiDrawables the first time the emoji
     * popup is built.
     */
    private HashMap<String, Drawable> emojiDrawables;
    /**
     * Gift name to drawable, refilled by loadGiftDrawables each time a popup is created.
     */
    private HashMap<String, Drawable> giftDrawables;

    /**
     * Stub holding the input bar; inflated in onCreateView only when the page is not a replay.
     */
    private ViewStub inputViewStub;
    private ChatEditText chatEditText;
    public ListView chatListView;

    /**
     * Built once in createEmojiPopup and reused by later popups.
     */
    private PagerAdapter emojiPagerAdapter;
    /**
     * Created lazily by toggleEmojiPopup on first use and kept for reuse. It is dismissed on
     * landscape switches and after an emoji is picked.
     */
    private PopupWindow emojiPopup;

    /**
     * View model of the activity's player control, captured in onCreateView when a player control
     * exists. subscribeMessages needs it in live mode and does nothing without it.
     */
    private VideoControlViewModel controlViewModel;

    private ConstraintLayout bottomLayout;

    private ImageView bottomTouyingImageView;
    private RelativeLayout bottomEumnLayout;
    protected TextView shoppingCartTextView;
    protected TextView shoppingCartButton;
    protected ImageView pointShareButton;
    protected BFCourseGoodsCardView goodsCardView;
    protected LinearLayout actionBtnAreaPoint;

    /**
     * Read from the "isShowShareCourseBtn" argument in initData. When it is false, onCreateView
     * hides both share buttons and skips the WeChat info request.
     */
    public boolean showShareCourseButton = false;
    /**
     * Becomes true only in updateWeChatVisibility, once a WeChat user name arrives and the share
     * buttons are shown.
     */
    public boolean weChatVisible = false;
    public BFHomeViewModel homeViewModel;

    protected ImageView addTeacherWxButton;
    protected TextView buyDepositTextView;
    protected TextView depositTextView;
    protected LinearLayout actionBtnArea;
    protected ConstraintLayout buyDepositLayout;
    protected ConstraintLayout depositLayout;
    protected LottieAnimationView depositAnimation;
    protected LottieAnimationView buyDepositAnimation;
    protected ImageView couponImageView;
    protected TextView tipsTextView;
    protected TextView quotaTextView;
    protected ImageView viewAllCourseImageView;
    protected ImageView shareButton;
    protected ImageView addTeacherWxPointButton;
    protected ImageView shareCourseTipImageView;
    protected ImageView addTeacherWxTipImageView;
    protected ImageView learnClockInButton;
    protected ImageView learnClockInReplayButton;
    protected ImageView learnClockInTipImageView;

    /**
     * Default mode flags, overwritten by initData only when both argument keys are present. isLive
     * is always the negation of isPlayback after that.
     */
    public boolean isLive = true;
    public boolean isPlayback = false;

    //---标签---

    private static final String BUNDLE_DATA = "bundleData";
    private static final String BUNDLE_DATA_EXT = "bundleDataExt";

    /**
     * Marker substring. Message text containing it is treated as a gift message and rendered by
     * parseGiftMessage instead of as emoji-rich text.
     */
    private static final String MSG_TYPE_GIFT = "_gift_";

    /**
     * Grid adapter for the emoji popup. It snapshots the map's keys into an array at construction,
     * so grid positions map to emoji names in HashMap iteration order, not in the order the
     * entries were put.
     */
    private class EmojiGridAdapter extends BaseAdapter {
        private Map<String, Drawable> emojis;
        private String[] emojiNames;

        public EmojiGridAdapter(Map<String, Drawable> emojis) {
            this.emojis = emojis;
            // Keys are copied once; later changes to the map do not change the count or the order
            // of cells.
            emojiNames = emojis.keySet().toArray(new String[emojis.size()]);
        }

        /**
         * Returns the emoji name shown at grid position i; onItemClick uses it as the text
         * inserted into the input.
         */
        public String getKeyAt(int i) {
            return emojiNames[i];
        }

        @Override
        public int getCount() {
            return emojiNames.length;
        }

        @Override
        public Object getItem(int i) {
            return emojis.get(emojiNames[i]);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            if (convertView == null) {
                imageView = new ImageView(activity);
                imageView.setLayoutParams(new AbsListView.LayoutParams(DensityUtils.dpToPx(activity, 30), DensityUtils.dpToPx(activity, 30)));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setImageDrawable((Drawable) getItem(position));
            return imageView;
        }
    }

    /**
     * Single-page pager adapter. It builds one 5-column emoji grid up front and returns that same
     * grid view as the page, and it also handles clicks on grid cells.
     */
    private class EmojiPagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {
        private Map<String, Drawable> emojiDrawables;
        private NonScrollableGridView emojiGridView;
        private EmojiGridAdapter emojiGridAdapter;

        public EmojiPagerAdapter(Map<String, Drawable> emojiDrawables) {
            this.emojiDrawables = emojiDrawables;
            emojiGridAdapter = new EmojiGridAdapter(emojiDrawables);
            emojiGridView = new NonScrollableGridView(activity);
            // Five columns. With the 53 emojis loaded by loadEmojiDrawables, this gives 11 rows,
            // the last one holding 3 cells.
            emojiGridView.setNumColumns(5);
            emojiGridView.setBackgroundColor(Color.parseColor("#f0f0f0"));
            emojiGridView.setHorizontalSpacing(1);
            emojiGridView.setVerticalSpacing(1);
            emojiGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            emojiGridView.setCacheColorHint(Color.TRANSPARENT);
            emojiGridView.setPadding(5, 0, 5, 0);
            emojiGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            emojiGridView.setGravity(Gravity.CENTER);
            emojiGridView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            emojiGridView.setAdapter(emojiGridAdapter);

            emojiGridView.setOnItemClickListener(this);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            // The page object returned by instantiateItem is the grid view itself, so an identity
            // check is enough to match the view to its page.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {

            // Exactly one page, so the ViewPager never swipes; all emojis live in the single grid.
            return 1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the shared grid, so a later instantiateItem can add the same view again
            // without it already having a parent.
            container.removeView(emojiGridView);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(emojiGridView);
            return emojiGridView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            emojiPopup.dismiss();
            String emojiName = emojiGridAdapter.getKeyAt(position);
            Drawable emojiDrawable = (Drawable) emojiGridAdapter.getItem(position);

            if (emojiName == null || emojiName.length() < 1 || emojiDrawable == null || chatEditText == null) {
                return;
            }

            // The drawable must be a BitmapDrawable; any other drawable type makes this cast throw
            // ClassCastException.
            ImageSpan span = new ImageSpan(activity, ((BitmapDrawable) emojiDrawable).getBitmap());
            SpannableString spannableString = new SpannableString(emojiName);
            // For example, picking "[OK]" appends the 4-character text "[OK]" with the span over
            // indexes 0 to 4. The exclusive flags stop text typed next to it from being absorbed
            // into the span.
            spannableString.setSpan(span, 0, emojiName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            chatEditText.append(spannableString);
        }
    }

    /**
     * Builds a ViewPager hosting the emoji pager adapter, wrapped in a 200x80 dp PopupWindow. At
     * density 3 that is 600x240 px. The caller shows the popup anchored under the emoji button.
     */
    private PopupWindow createEmojiPopup() {
        ViewPager pager = new ViewPager(activity);
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The emoji adapter is built once and then reused. Gift drawables are reloaded every time
        // a popup is created.
        if (emojiPagerAdapter == null) {
            loadEmojiDrawables();
            emojiPagerAdapter = new EmojiPagerAdapter(emojiDrawables);
        }
        loadGiftDrawables();
        pager.setAdapter(emojiPagerAdapter);
        PopupWindow popup = new PopupWindow(pager, DensityUtils.dpToPx(activity, 200), DensityUtils.dpToPx(activity, 80));
        return popup;
    }

    protected ChatMessageAdapter createChatAdapter() {
        return new ChatMessageAdapter(getContext());
    }

    /**
     * Moves the add-teacher-WeChat tip horizontally so it sits under whichever WeChat button the
     * current mode uses. In replay that is the button in the main layout; live uses the one inside
     * the inflated input bar. It returns without change when that button is GONE.
     */
    protected void alignAddTeacherWxTip() {
        final int[] location = new int[2];
        // Unboxes the LiveData value, so isReplay must already hold a value or this throws
        // NullPointerException. The same holds for every isReplay().getValue() cast in this class.
        if ((boolean) activity.getViewModel().isReplay().getValue()) {
            if (addTeacherWxButton.getVisibility() == View.GONE) return;
            // The position is read 150 ms later, after pending layout has had a chance to run,
            // because getLocationOnScreen reports the button's laid-out position. The shared
            // location array receives the result.
            addTeacherWxButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addTeacherWxButton.getLocationOnScreen(location);
                    // Tip x equals the button's screen x minus 1.5 dp. For example, a button at
                    // 300 px on a density-2 screen puts the tip at 297 px.
                    addTeacherWxTipImageView.setTranslationX(location[0] - DensityUtils.dpToPxFloat(activity, 1.5f));
                }
            }, 150);
        } else {
            if (addTeacherWxPointButton.getVisibility() == View.GONE) return;
            addTeacherWxPointButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addTeacherWxPointButton.getLocationOnScreen(location);
                    addTeacherWxTipImageView.setTranslationX(location[0] - DensityUtils.dpToPxFloat(activity, 1.5f));
                }
            }, 150);
        }
    }

    /**
     * Same delayed alignment as alignAddTeacherWxTip, for the learning clock-in tip, using the
     * replay or live clock-in button. The offset is 18.5 dp, so a button at 300 px at density 2
     * gives a tip x of 263 px.
     */
    protected void alignLearnClockTip() {
        final int[] location = new int[2];
        if ((boolean) activity.getViewModel().isReplay().getValue()) {
            if (learnClockInReplayButton.getVisibility() == View.GONE) return;
            learnClockInReplayButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    learnClockInReplayButton.getLocationOnScreen(location);
                    learnClockInTipImageView.setTranslationX(location[0] - DensityUtils.dpToPxFloat(activity, 18.5f));
                }
            }, 150);
        } else {
            if (learnClockInButton.getVisibility() == View.GONE) return;
            learnClockInButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    learnClockInButton.getLocationOnScreen(location);
                    learnClockInTipImageView.setTranslationX(location[0] - DensityUtils.dpToPxFloat(activity, 18.5f));
                }
            }, 150);
        }
    }

    /**
     * Same delayed alignment for the share-course tip, against the point share button in replay or
     * the share button in live mode, with a 33.5 dp offset. For example, 300 px at density 2 gives
     * 233 px. The live branch also tolerates a null share button.
     */
    protected void alignShareTip() {
        final int[] location = new int[2];
        if ((boolean) activity.getViewModel().isReplay().getValue()) {
            if (pointShareButton.getVisibility() == View.GONE) return;
            pointShareButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pointShareButton.getLocationOnScreen(location);
                    shareCourseTipImageView.setTranslationX(location[0] - DensityUtils.dpToPxFloat(activity, 33.5f));
                }
            }, 150);
        } else {
            if (shareButton == null || shareButton.getVisibility() == View.GONE) return;
            shareButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shareButton.getLocationOnScreen(location);
                    shareCourseTipImageView.setTranslationX(location[0] - DensityUtils.dpToPxFloat(activity, 33.5f));
                }
            }, 150);
        }
    }

    /**
     * Reuses the existing map by clearing it, or creates one on first use, then puts the 14 gift
     * entries keyed by bracketed names. All drawables are resolved from the host activity's
     * resources.
     */
    private void loadGiftDrawables() {
        if (giftDrawables != null) {
            giftDrawables.clear();
        } else {
            giftDrawables = new HashMap<>();
        }
        Resources resources = activity.getResources();

        giftDrawables.put("[floor]", ResourcesCompat.getDrawable(resources, DrawableIds.video_onlive_gift_floor, null));
        giftDrawables.put("[kiss]", ResourcesCompat.getDrawable(resources, DrawableIds.video_onlive_gift_kiss, null));
        giftDrawables.put("[fan]", ResourcesCompat.getDrawable(resources, DrawableIds.video_onlive_gift_fan, null));
        giftDrawables.put("[latiao]", ResourcesCompat.getDrawable(resources, DrawableIds.video_onlive_gift_latiao, null));
        giftDrawables.put("[golden]", ResourcesCompat.getDrawable(resources, DrawableIds.video_onlive_gift_golden, null));
        giftDrawables.put("[666]", ResourcesCompat.getDrawable(resources, DrawableIds.video_onlive_gift_666, null));
        giftDrawables.put("[chalk]", ResourcesCompat.getDrawable(resources, DrawableIds.video_onlive_gift_chalk, null));
        giftDrawables.put("[teacher]", ResourcesCompat.getDrawable(resources, DrawableIds.video_onlive_gift_china_teacher, null));
        giftDrawables.put("[clapping]", ResourcesCompat.getDrawable(resources, DrawableIds.anim_video_onlive_gift_clapping, null));
        giftDrawables.put("[likeyou]", ResourcesCompat.getDrawable(resources, DrawableIds.anim_video_onlive_gift_likeyou, null));
        giftDrawables.put("[lollipop]", ResourcesCompat.getDrawable(resources, DrawableIds.anim_video_onlive_gift_lollipop, null));
        giftDrawables.put("[arrow]", ResourcesCompat.getDrawable(resources, DrawableIds.anim_video_onlive_gift_arrow, null));
        giftDrawables.put("[flower]", ResourcesCompat.getDrawable(resources, DrawableIds.anim_video_onlive_gift_bule_flower, null));
        giftDrawables.put("[ferrari]", ResourcesCompat.getDrawable(resources, DrawableIds.anim_video_onlive_gift_ferrari, null));
    }

    /**
     * Load emoji drawables
     */
    private void loadEmojiDrawables() {
        // Fills the emoji map with 53 entries keyed by bracketed names; each key is the text that
        // onItemClick inserts into the input. Keys must stay unique, because a duplicate put would
        // replace the earlier drawable and shrink the grid.
        if (emojiDrawables != null)
            emojiDrawables.clear();
        emojiDrawables = new HashMap<String, Drawable>();
        emojiDrawables.put("[棒棒哒]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_great, null));
        emojiDrawables.put("[撒花]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_flowers, null));
        emojiDrawables.put("[你好]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_8, null));
        emojiDrawables.put("[胜利]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_11, null));
        emojiDrawables.put("[冰冻]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_frozen, null));
        emojiDrawables.put("[憨笑]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_1, null));
        emojiDrawables.put("[么么哒]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_15, null));
        emojiDrawables.put("[耶]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_yeah, null));
        emojiDrawables.put("[害羞]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_13, null));
        emojiDrawables.put("[庆祝]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_celebrate, null));
        emojiDrawables.put("[谄媚]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_3, null));
        emojiDrawables.put("[委屈]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_7, null));
        emojiDrawables.put("[泪奔]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_12, null));
        emojiDrawables.put("[吐血]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_blood, null));
        emojiDrawables.put("[做鬼脸]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_grimace, null));
        emojiDrawables.put("[OK]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_4, null));
        emojiDrawables.put("[我想静静]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_quiet, null));
        emojiDrawables.put("[爱慕]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_2, null));
        emojiDrawables.put("[尴尬]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_awkward, null));
        emojiDrawables.put("[打哈欠]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_yawn, null));
        emojiDrawables.put("[困]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_sleepy, null));
        emojiDrawables.put("[疑问]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_question, null));
        emojiDrawables.put("[惊讶]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_surprise, null));
        emojiDrawables.put("[愤怒]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_rage, null));
        emojiDrawables.put("[帅气]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_9, null));
        emojiDrawables.put("[生气]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_angry, null));
        emojiDrawables.put("[傲娇]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_6, null));
        emojiDrawables.put("[眩晕]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_5, null));
        emojiDrawables.put("[汗颜]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_10, null));
        emojiDrawables.put("[礼物]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_present, null));
        emojiDrawables.put("[惊吓]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_14, null));
        emojiDrawables.put("[强]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_strong, null));
        emojiDrawables.put("[弱]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_weak, null));
        emojiDrawables.put("[必胜]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_win, null));
        emojiDrawables.put("[握拳]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_fist, null));
        emojiDrawables.put("[握手]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_hand, null));
        emojiDrawables.put("[帅]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_handsome, null));
        emojiDrawables.put("[美]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_beauty, null));
        emojiDrawables.put("[送花]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_flower, null));
        emojiDrawables.put("[凋谢]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_withering, null));
        emojiDrawables.put("[爱心]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_love, null));
        emojiDrawables.put("[心碎]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_heartbreak, null));
        emojiDrawables.put("[嘴唇]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_lips, null));
        emojiDrawables.put("[太阳]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_sun, null));
        emojiDrawables.put("[晚安]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_night, null));
        emojiDrawables.put("[红包]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_redbag, null));
        emojiDrawables.put("[中国好老师]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_goodteacher, null));
        emojiDrawables.put("[金牌]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_gold, null));
        emojiDrawables.put("[钻石]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_diamond, null));
        emojiDrawables.put("[钢笔]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_pen, null));
        emojiDrawables.put("[甜甜圈]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_donuts, null));
        emojiDrawables.put("[咖啡]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_coffee, null));
        emojiDrawables.put("[蛋糕]",
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_cake, null));
    }

    /**
     * Observer target for the activity's portrait LiveData; the Boolean is unboxed, so a null
     * value throws. Landscape also dismisses an open emoji popup, because the dark style hides the
     * emoji button it is anchored to.
     */
    private void updateInputStyle(Boolean isPortrait) {
        if (isPortrait) {
            applyLightInputStyle();
        } else {
            applyDarkInputStyle();
            if (emojiPopup != null && emojiPopup.isShowing()) {
                emojiPopup.dismiss();
            }
        }
    }

    /**
     * Portrait style: white bar with the emoji and send buttons visible and the gift button
     * hidden. Only the share tip is realigned here; the WeChat and clock-in tips are hidden. It
     * needs the live-only views, so it runs only after the input stub is inflated.
     */
    protected void applyLightInputStyle() {
        bottomLayout.setBackgroundColor(Color.WHITE);
        emojiButton.setVisibility(View.VISIBLE);
        giftButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);
        chatEditText.setBackground(ResourcesCompat.getDrawable(getResources(),
                DrawableIds.fragment_video_portrait_chatroom_background_message_inputtype, null));
        chatEditText.setHintTextColor(0xff999999);
        chatEditText.setTextColor(0xff333333);
        alignShareTip();
        addTeacherWxTipImageView.setVisibility(View.GONE);
        learnClockInTipImageView.setVisibility(View.GONE);
    }

    /**
     * Landscape style: dark bar with the gift button replacing the emoji and send buttons. Unlike
     * the light style, it realigns all three tips and leaves their visibility as it is.
     */
    protected void applyDarkInputStyle() {
        bottomLayout.setBackgroundColor(0xff2e303c);
        emojiButton.setVisibility(View.GONE);
        giftButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
        chatEditText.setBackground(ResourcesCompat.getDrawable(getResources(),
                DrawableIds.fragment_video_portrait_chatroom_background_message, null));
        chatEditText.setHintTextColor(0xffa7a8b0);
        chatEditText.setTextColor(0xffffffff);
        alignShareTip();
        alignAddTeacherWxTip();
        alignLearnClockTip();
    }

    /**
     * Attaches the message source that fits the mode. In live mode it observes incoming message
     * notifications on controlViewModel and appends each one. In replay it observes the player
     * control's history records and appends each batch. It does nothing when the needed view model
     * is missing. Observers use the fragment's view lifecycle, so they stop when the view is
     * destroyed.
     */
    public void subscribeMessages() {
        if (!(boolean)activity.getViewModel().isReplay().getValue()) {
            if (controlViewModel == null) return;
            // The fragment's view is the lifecycle owner here, so this observer follows this
            // fragment's view, not the activity.
            controlViewModel.getReceiveMsgNotify().observe(getViewLifecycleOwner(), (message) -> {
                addReceivedMessage(message);
            });
        } else if (activity.getPlayerControl() == null || activity.getPlayerControl().getControlViewModel() == null) return;
        else {
            activity.getPlayerControl().getControlViewModel().getMsgRecords().observe(getViewLifecycleOwner(), (messages) -> {
                addHistoryMessages(messages);
            });
        }
    }

    /**
     * Reads the mode from the arguments only when both BUNDLE_DATA and BUNDLE_DATA_EXT are
     * present. An int of 3 under BUNDLE_DATA_EXT means playback; any other value means live.
     * Bundle.getBoolean returns false when "isShowShareCourseBtn" is missing, so the share button
     * stays off then.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (!(bundle == null || !bundle.containsKey(BUNDLE_DATA) || !bundle.containsKey(BUNDLE_DATA_EXT))) {
            isPlayback = bundle.getInt(BUNDLE_DATA_EXT) == 3;
            isLive = !isPlayback;
            showShareCourseButton = bundle.getBoolean("isShowShareCourseBtn");
        }
    }

    /**
     * Touch listener on the input field. It records a tracking event and returns false, so the
     * touch is not consumed and the field still focuses and opens the keyboard.
     */
    private boolean onChatTouch(View v, MotionEvent event) {
        EventTracker.track(activity, "", "");
        return false;
    }

    /**
     * Pressing the keyboard's Done action clicks the send button, so the text goes through the
     * same onClick path as a tap: tracking, sending and hiding the keyboard. Returning false
     * leaves the action unconsumed.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            sendButton.performClick();
        }
        return false;
    }

    /**
     * Acts only when the bean has a non-empty user name. With isZhouyiApp true and
     * isShowBbsForward false, both share buttons are hidden and weChatVisible stays unchanged.
     * Otherwise both are shown and the flag is set. A null bean or empty name leaves everything as
     * it was.
     */
    private void updateWeChatVisibility(WeChatInfoBean weChatInfoBean) {
        if (weChatInfoBean != null && !TextUtils.isEmpty(weChatInfoBean.getUserName())) {
            if (AppConfig.instance.isZhouyiApp() && !AppConfig.instance.isShowBbsForward()) {
                if (pointShareButton != null) pointShareButton.setVisibility(View.GONE);
                if (shareButton != null) shareButton.setVisibility(View.GONE);
                return;
            }
            if (pointShareButton != null) pointShareButton.setVisibility(View.VISIBLE);
            if (shareButton != null) shareButton.setVisibility(View.VISIBLE);
            this.weChatVisible = true;
        }
    }

    private static void onAmountChanged(Double amount) {
    }

    /**
     * Validates and sends the input text. An empty text shows a toast. Text that is only spaces
     * and newlines, such as "  \n", reduces to "" and simply clears the field. Any other text is
     * sent unchanged, inner spaces included, through the player control, and then the field is
     * cleared. Without a player control it returns early and the text stays in the field.
     */
    private void sendChatMessage() {
        String newMessage = chatEditText.getChatText();
        chatEditText.getRichText();
        if ((newMessage == null) || (newMessage.length() < 1)) {
            ToastUtils.showToast(activity, getString(StringIds.bf_content_empty_tips));
            return;
        }
        String tempString = newMessage.replaceAll(" ", "");
        tempString = tempString.replaceAll("\n", "");
        if (TextUtils.isEmpty(tempString)) {
            chatEditText.setText("");
            return;
        }

        if (activity.getPlayerControl() == null) return;
        activity.getPlayerControl().sendMessage(newMessage);
        chatEditText.setText("");
    }

    /**
     * Converts a live notification, appends it only when shouldShowMessage accepts it, refreshes
     * the list, and scrolls to the newest row once there are at least two rows.
     */
    private void addReceivedMessage(ImLiveReceiveMsgNotify.DataBean receivedBean) {
        GenseeChatEntity newMessage = convertReceivedMessage(receivedBean);
        if (shouldShowMessage(newMessage)) {
            messageList.add(newMessage);

            chatAdapter.notifyDataSetChanged();
            if (messageList.size() > 1) {
                chatListView.setSelection(messageList.size() - 1);
            }
        }
    }

    /**
     * Appends every accepted history record in order and then refreshes the list once for the
     * whole batch instead of once per row. Each element must be a PullVideoMsgRecord.MessageRecord
     * or the cast throws. The list is appended to, not cleared, so each new emission adds its
     * records after the existing rows.
     */
    private void addHistoryMessages(List messages) {
        if (CollectionUtils.isEmpty(messages)) return;
        int length = messages.size();
        for (int i = 0; i < length; i++) {
            PullVideoMsgRecord.MessageRecord record = (PullVideoMsgRecord.MessageRecord)messages.get(i);
            GenseeChatEntity newMessage = convertHistoryRecord(record);
            if (shouldShowMessage(newMessage))
                messageList.add(newMessage);
        }

        chatAdapter.notifyDataSetChanged();
        if (messageList.size() > 1) {
            chatListView.setSelection(messageList.size() - 1);
        }
    }

    /**
     * Display filter by message type: type 1 is always shown; type 7 is shown only with subtype 1
     * or 3; everything else is dropped. Each subtype-1 message also reports a statistics event
     * tagged with the replay or live page, including every such record in a history batch. The
     * message must be non-null.
     */
    private boolean shouldShowMessage(GenseeChatEntity message) {
        if (message.getMsgType() == 1) return true;
        else if (message.getMsgType() == 7) {
            if (message.getSubType() == 1) {
                boolean isPlayback = activity.getViewModel().isReplay().getValue().booleanValue();
                StatisticsHelper.report("zhuanjieshao_im_show", isPlayback ? "replay_page" : "liveplay_page");
                return true;
            } else if (message.getSubType() == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a live notification onto a chat entity. The timestamp is taken as seconds and stored in
     * milliseconds, so 12 becomes 12000. Text containing the gift marker becomes a plain gift
     * sentence from parseGiftMessage and is flagged as a gift row. Any other text is built by
     * EmojiHelper using drawable resources with the given prefix.
     */
    private GenseeChatEntity convertReceivedMessage(ImLiveReceiveMsgNotify.DataBean bean) {
        if (bean == null) return null;
        GenseeChatEntity newMessage = new GenseeChatEntity();
        newMessage.setUserLevel(bean.getUserLevel());
        newMessage.setZalreRex();
        newMessage.setmSendName(bean.getName());
        newMessage.setmUserHeadPortrait(bean.getPortrait());
        newMessage.setRich(bean.getMsgData());
        newMessage.setMsgType(bean.getMsgType());
        if (!TextUtils.isEmpty("" + bean.getMsgTimestamp())) {
            newMessage.setTime(Long.parseLong("" + bean.getMsgTimestamp()) * 1000L);
        }
        if (bean.getMsgData().contains(MSG_TYPE_GIFT)) {
            Log.e("dev_user", "msg : " + bean.getMsgData());
            String msg = parseGiftMessage("", bean.getName(), bean.getMsgData(), newMessage);
            Spannable spannable = SpannableStringBuilder.valueOf(msg);
            newMessage.setMsg(spannable);
            newMessage.setGiftChat(true);
        } else {
            newMessage.setMsg(EmojiHelper.INSTANCE.build(activity, bean.getMsgData(), "drawable", "melsanor"));
        }

        return newMessage;
    }

    /**
     * Same mapping as convertReceivedMessage for the echo of a sent message, except that its type
     * arrives as a string. A non-numeric type such as "abc" falls back to 0, which
     * shouldShowMessage then rejects.
     */
    private GenseeChatEntity convertSentMessage(ImLiveSendMsgRes.DataBean bean) {
        if (bean == null) return null;
        GenseeChatEntity newMessage = new GenseeChatEntity();
        newMessage.setUserLevel(bean.getUserLevel());
        newMessage.setZalreRex();
        newMessage.setmSendName(bean.getName());
        newMessage.setmUserHeadPortrait(bean.getPortrait());
        newMessage.setRich(bean.getMsgData());
        try {
            newMessage.setMsgType(Integer.parseInt(bean.getMsgType()));
        } catch (Exception e) {
            newMessage.setMsgType(0);
        }
        if (!TextUtils.isEmpty("" + bean.getMsgTimestamp())) {
            newMessage.setTime(Long.parseLong("" + bean.getMsgTimestamp()) * 1000L);
        }

        if (bean.getMsgData().contains(MSG_TYPE_GIFT)) {
            Log.e("dev_user", "msg : " + bean.getMsgData());
            String msg = parseGiftMessage("", bean.getName(), bean.getMsgData(), newMessage);
            Spannable spannable = SpannableStringBuilder.valueOf(msg);
            newMessage.setMsg(spannable);
            newMessage.setGiftChat(true);
        } else {
            newMessage.setMsg(EmojiHelper.INSTANCE.build(activity, bean.getMsgData(), "drawable", "melsanor"));
        }

        return newMessage;
    }

    /**
     * Same mapping for a replay history record. Records set the user level to -1, and their
     * content, name, portrait and timestamp come from the record's own fields.
     */
    private GenseeChatEntity convertHistoryRecord(PullVideoMsgRecord.MessageRecord record) {
        if (record == null) return null;
        GenseeChatEntity newMessage = new GenseeChatEntity();
        newMessage.setUserLevel(-1);
        newMessage.setZalreRex();
        newMessage.setmSendName(record.getUser_name());
        newMessage.setmUserHeadPortrait(record.getUser_portrait());
        newMessage.setRich(record.getMessage_content());
        newMessage.setMsgType(record.getMessage_type());
        if (!TextUtils.isEmpty("" + record.getMessage_ts())) {
            newMessage.setTime(Long.parseLong("" + record.getMessage_ts()) * 1000L);
        }

        if (record.getMessage_content().contains(MSG_TYPE_GIFT)) {
            Log.e("dev_user", "msg : " + record.getMessage_content());
            String msg = parseGiftMessage("", record.getUser_name(), record.getMessage_content(), newMessage);
            Spannable spannable = SpannableStringBuilder.valueOf(msg);
            newMessage.setMsg(spannable);
            newMessage.setGiftChat(true);
        } else {
            newMessage.setMsg(EmojiHelper.INSTANCE.build(activity, record.getMessage_content(), "drawable", "melsanor"));
        }

        return newMessage;
    }

    /**
     * Appends the server echo of the user's own sent message, through the same filter, refresh and
     * scroll steps as a received one.
     */
    private void addSentMessage(ImLiveSendMsgRes.DataBean msg) {
        GenseeChatEntity newMessage = convertSentMessage(msg);
        if (shouldShowMessage(newMessage)) {
            messageList.add(newMessage);

            chatAdapter.notifyDataSetChanged();
            if (messageList.size() > 1) {
                chatListView.setSelection(messageList.size() - 1);
            }
        }
    }

    /**
     * Guards before sending. It stops silently in replay or when there is no input field, and
     * shows a toast instead of sending when the control view model reports the user as banned;
     * isBanned must then hold a value or the unboxing throws. The actual send is posted to the UI
     * thread, where runOnUiThread runs it at once if already on that thread.
     */
    private void trySendMessage() {
        if ((boolean) activity.getViewModel().isReplay().getValue()) return;
        if (chatEditText == null) return;
        if (activity.getPlayerControl() != null && activity.getPlayerControl().getControlViewModel() != null
                && (boolean) activity.getPlayerControl().getControlViewModel().isBanned().getValue()) {
            ToastUtils.showToast(activity, getString(StringIds.bf_banned_tips));
            return;
        }

        Runnable action = () -> {
            sendChatMessage();
        };

        activity.runOnUiThread(action);
    }

    /**
     * Toggles the emoji popup. It builds the popup on first use and then reuses the same window,
     * showing it as a dropdown below the emoji button.
     */
    private void toggleEmojiPopup() {
        if (emojiPopup != null && emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        } else {
            if (emojiPopup == null) {
                emojiPopup = createEmojiPopup();
            }
            emojiPopup.showAsDropDown(emojiButton);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.fragment_video_chatroom_btn_send) {
            if (!(boolean)activity.getViewModel().isReplay().getValue()) {
                EventTracker.track(activity, "click_inputsend", "livepage");
            } else {
                EventTracker.track(activity, "click_inputsend", "replaypage");
            }
            trySendMessage();

            try {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(chatEditText.getWindowToken(), 0);
            } catch (Exception e) {

            }
        } else if (i == ViewIds.fragment_video_chatroom_iv_emoji) {
            EventTracker.track(activity, "click_inputimage", "livepage");
            toggleEmojiPopup();
        } else if (i != ViewIds.layout_avatar && i == ViewIds.iv_gift) {
            activity.showGiftDialog();
        }
    }

    /**
     * Turns gift markup into a readable sentence. For example, "<p>_gift_/flower/3/Flower/end</p>"
     * reduces to "_gift_/flower/3/Flower/end", which splits into 5 parts: image name "flower",
     * count "3", gift name "Flower". The formatted sentence uses sender, name and count, and the
     * count is stored on the message. Any split length other than 5 returns the extracted text
     * unchanged.
     */
    public String parseGiftMessage(String currentUserName, String mSender, String msg, GenseeChatEntity message) {
        long giftTime = System.currentTimeMillis();
        UserSendGiftEntity giftEntity = new UserSendGiftEntity();
        String giftText = extractHtmlText(msg);
        String[] temp = giftText.split("/");

        if (temp.length == 5) {
            String imageName = temp[1];
            // 礼物数量: temp[2]
            // 礼物名字
            String giftName = temp[3];

            // The count is passed to the format string as text, so it need not be numeric here.
            giftText = getString(StringIds.bf_gift_txt, mSender, giftName, temp[2]);
            message.setGiftNumber(temp[2]);

            giftEntity.setUserTag(currentUserName + ":" + imageName + temp[2] + ":" + giftTime);
            // The count must be a decimal integer here, or Integer.parseInt throws
            // NumberFormatException and the whole conversion fails.
            giftEntity.setGiftNumber(Integer.parseInt(temp[2]));
            giftEntity.setUserGiftName(imageName);
            giftEntity.setUserName(mSender);

            currentUserName.equals(UserUtils.getUserId(activity));
        }

        return giftText;
    }

    /**
     * Returns the text between the first '>' and the next '<' after it, with non-breaking-space
     * entities turned into spaces. For example, "<b>a&nbsp;b</b>" gives "a b". Text without '>' is
     * returned untouched, and a '<' must follow the first '>' for the substring to be valid.
     */
    public String extractHtmlText(String msg) {
        if (msg.contains(">")) {
            int temp = msg.indexOf(">");
            int temp1 = msg.indexOf("<", temp);
            msg = replaceNbsp(msg.substring(temp + 1, temp1));
        }
        return msg;
    }

    /**
     * 转义HTML
     *
     * @param msg
     * @return msg
     */
    public String replaceNbsp(String msg) {
        // Replaces every "&nbsp;" one at a time, searching again from the start after each
        // replacement. For example, "a&nbsp;&nbsp;b" becomes "a  b" after two passes.
        StringBuffer msg2 = new StringBuffer(msg);
        int index;
        while ((msg2.indexOf("&nbsp;")) != -1) {
            index = msg2.indexOf("&nbsp;");
            // 6 is the length of "&nbsp;".
            msg2 = msg2.replace(index, index + 6, " ");
        }
        return msg2.toString();
    }

    //---生命周期---

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters here. The arguments are read first, and the activity is captured before
        // anything reads its view models. The adapter is created, initialized and given
        // messageList before subscribeMessages can deliver rows into it.
        initData();

        activity = (BFFragmentVideoLandActivity) getActivity();

        if (activity.getPlayerControl() != null)
            controlViewModel = activity.getPlayerControl().getControlViewModel();
        chatAdapter = createChatAdapter();
        chatAdapter.init();
        chatAdapter.setData(messageList);
        subscribeMessages();

        // Inflated without attaching to the container; the fragment manager adds the returned
        // view.
        View view = inflater.inflate(Layout2.bf_fragment_video_portrait_chat_new, container, false);

        viewAllCourseImageView = (ImageView) view.findViewById(ViewIds.iv_view_all_course);
        viewAllCourseImageView.setOnClickListener(this);
        chatListView = (ListView) view.findViewById(ViewIds.fragment_video_chatroom_listview);
        bottomTouyingImageView = (ImageView) view.findViewById(ViewIds.activity_new_video_bottom_touying);

        addTeacherWxButton = (ImageView) view.findViewById(ViewIds.iv_add_teacher_wx);
        buyDepositLayout = (ConstraintLayout) view.findViewById(ViewIds.cl_buy_deposit);
        depositLayout = (ConstraintLayout) view.findViewById(ViewIds.cl_deposit);
        depositTextView = (TextView) view.findViewById(ViewIds.tv_deposit);
        buyDepositTextView  = (TextView) view.findViewById(ViewIds.tv_buy_deposit);
        couponImageView = (ImageView) view.findViewById(ViewIds.iv_coupon);

        depositTextView.setOnClickListener(this);
        buyDepositTextView.setOnClickListener(this);
        depositLayout.setOnClickListener(this);
        buyDepositLayout.setOnClickListener(this);

        depositAnimation = (LottieAnimationView) view.findViewById(ViewIds.lottie_deposit);
        buyDepositAnimation = (LottieAnimationView) view.findViewById(ViewIds.lottie_deposit_buy);
        tipsTextView = (TextView) view.findViewById(ViewIds.tv_tips);
        quotaTextView = (TextView) view.findViewById(ViewIds.tv_quota);

        // With isZhouyiApp true and isShowBbsForward false, the add-teacher WeChat button is
        // hidden. The same pair of checks gates the clock-in and share buttons below.
        if (AppConfig.instance.isZhouyiApp() && !AppConfig.instance.isShowBbsForward()) {
            if (addTeacherWxButton != null) addTeacherWxButton.setVisibility(View.GONE);
        }
        addTeacherWxButton.setOnClickListener(this);
        couponImageView.setOnClickListener(this);

        learnClockInReplayButton = (ImageView) view.findViewById(ViewIds.btn_learn_clock_in_replay);
        learnClockInReplayButton.setOnClickListener(this);
        if (AppConfig.instance.isZhouyiApp() && !AppConfig.instance.isShowBbsForward()) {
            if (learnClockInReplayButton != null) learnClockInReplayButton.setVisibility(View.GONE);
        } else {
            // The clock-in button shows only when the course class type is not 1 and study punch
            // is enabled. For example, class type 2 with punch on shows it, and class type 1 hides
            // it whatever the punch setting.
            boolean showClockIn = activity.courseEntity.getClassType() != 1 && activity.courseEntity.isStudyPunch();
            learnClockInReplayButton.setVisibility(showClockIn ? View.VISIBLE : View.GONE);
        }

        bottomEumnLayout = (RelativeLayout) view.findViewById(ViewIds.activity_new_video_bottom_eumn_layout);

        goodsCardView= (BFCourseGoodsCardView) view.findViewById(ViewIds.card_view);

        shoppingCartTextView = (TextView) view.findViewById(ViewIds.tv_point_shopping_cart);
        shoppingCartTextView.setOnClickListener(this);

        pointShareButton = (ImageView) view.findViewById(ViewIds.btn_point_share);
        actionBtnAreaPoint = (LinearLayout) view.findViewById(ViewIds.action_btn_area_point);
        pointShareButton.setOnClickListener(this);

        shareCourseTipImageView = (ImageView) view.findViewById(ViewIds.share_course_to_friend_tip);
        addTeacherWxTipImageView = (ImageView) view.findViewById(ViewIds.add_teacher_wx_tip);
        learnClockInTipImageView = (ImageView) view.findViewById(ViewIds.learn_clock_in_tip);

        // A transparent selector stops rows from showing a highlight when tapped.
        chatListView.setSelector(new ColorDrawable(0));
        chatListView.setAdapter(chatAdapter);

        inputViewStub = (ViewStub) view.findViewById(ViewIds.fragment_video_chatroom_viewstub);

        // Live-only section. Inflating the stub creates the input bar, and the lookups below find
        // views inside it, so none of them can run in replay.
        if (!(boolean)activity.getViewModel().isReplay().getValue()) {
            inputViewStub.inflate();

            chatEditText = (ChatEditText) view.findViewById(ViewIds.fragment_video_chatroom_et_message);
            emojiButton = (ImageView) view.findViewById(ViewIds.fragment_video_chatroom_iv_emoji);

            learnClockInButton = (ImageView) view.findViewById(ViewIds.btn_learn_clock_in);
            addTeacherWxPointButton = (ImageView) view.findViewById(ViewIds.iv_add_teacher_wx_point);
            addTeacherWxPointButton.setOnClickListener(this);
            if (AppConfig.instance.isZhouyiApp() && !AppConfig.instance.isShowBbsForward()) {
                if (addTeacherWxPointButton != null) addTeacherWxPointButton.setVisibility(View.GONE);
            }
            learnClockInButton.setOnClickListener(this);
            if (AppConfig.instance.isZhouyiApp() && !AppConfig.instance.isShowBbsForward()) {
                if (learnClockInButton != null) learnClockInButton.setVisibility(View.GONE);
                if (learnClockInReplayButton != null) learnClockInReplayButton.setVisibility(View.GONE);
            } else {
                // In live mode the live clock-in button takes the class-type and punch rule, and
                // the replay clock-in button is always hidden.
                boolean showClockIn = activity.courseEntity.getClassType() != 1 && activity.courseEntity.isStudyPunch();
                learnClockInButton.setVisibility(showClockIn ? View.VISIBLE : View.GONE);
                learnClockInReplayButton.setVisibility(View.GONE);
            }

            emojiButton.setOnClickListener(this);

            avatarView = (SimpleDraweeView) view.findViewById(ViewIds.item_onlive_chatroom_other_iv_avatar);
            gradeTextView = (TextView) view.findViewById(ViewIds.item_onlive_chatroom_other_tv_grade);
            avatarLayout = (RelativeLayout) view.findViewById(ViewIds.layout_avatar);
            avatarLayout.setOnClickListener(this);

            // Shows the current user's avatar in the input bar, based on the stored user id.
            avatarView.setImageURI(UserUtils.getAvatarUrl(UserUtils.getUserId(activity)));

            sendButton = (TextView) view.findViewById(ViewIds.fragment_video_chatroom_btn_send);
            sendButton.setOnClickListener(this);

            giftButton = (ImageView) view.findViewById(ViewIds.iv_gift);
            giftButton.setOnClickListener(this);

            shoppingCartButton = (TextView) view.findViewById(ViewIds.tv_shopping_cart);
            shoppingCartButton.setOnClickListener(this);

            shareButton = (ImageView) view.findViewById(ViewIds.btn_share);
            actionBtnArea = (LinearLayout) view.findViewById(ViewIds.action_btn_area);
            shareButton.setOnClickListener(this);

            bottomLayout = (ConstraintLayout) view.findViewById(ViewIds.layout_bottom);

            // Restyles the bar on every later orientation change. The immediate call below applies
            // the current style at once, and it unboxes isPortrait, so that LiveData must already
            // hold a value.
            activity.getViewModel().isPortrait().observe(getViewLifecycleOwner(), (isPortrait) -> {
                updateInputStyle(isPortrait);
            });

            if (activity.getViewModel().isPortrait().getValue()) {
                applyLightInputStyle();
            } else {
                applyDarkInputStyle();
            }

            activity.getViewModel().getAmount().observe(getViewLifecycleOwner(), BFVideoPortraitChatFragment::onAmountChanged);

            // Echoes of the user's own sent messages come through this separate LiveData; they are
            // added only when the player control and its view model exist at creation time.
            if (activity.getPlayerControl() != null && activity.getPlayerControl().getControlViewModel() != null) {
                activity.getPlayerControl().getControlViewModel().getSendMsgRes().observe(getViewLifecycleOwner(), (ImLiveSendMsgRes.DataBean bean) -> {
                    addSentMessage(bean);
                });
            }
        }

        // The input field exists only in live mode, so its touch and editor listeners are wired
        // only when it was found.
        if (chatEditText != null) {
            chatEditText.setOnTouchListener((View v, MotionEvent event) -> {
                return onChatTouch(v, event);
            });
            chatEditText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
                return onEditorAction(v, actionId, event);
            });
        }

        // Replay hides the bottom button row and the image next to it.
        if ((boolean) (activity.getViewModel().isReplay().getValue())) {
            bottomTouyingImageView.setVisibility(View.GONE);
            bottomEumnLayout.setVisibility(View.GONE);
        }
        // Initial tip placement for the current mode; each call waits 150 ms and skips buttons
        // that are GONE.
        alignShareTip();
        alignAddTeacherWxTip();
        alignLearnClockTip();

        if (showShareCourseButton) {
            // The view model is scoped to this fragment. Its WeChat info result decides whether
            // the share buttons appear, and it is requested only when the activity has a course
            // entity.
            homeViewModel = new ViewModelProvider(this).get(BFHomeViewModel.class);
            homeViewModel.getWeChatInfo().observe(this.getViewLifecycleOwner(), (weChatInfoBean -> {
                updateWeChatVisibility(weChatInfoBean);
            }));
            if (activity.courseEntity != null)
                homeViewModel.requestWeChatInfo(activity.courseEntity.getClassId(), activity.courseEntity.getVideoId(), activity.courseEntity.getTaskDetailId());
        } else {
            // Without the share option, both share buttons are hidden; the live one may be null in
            // replay, hence the checks.
            if (pointShareButton != null) pointShareButton.setVisibility(View.GONE);
            if (shareButton != null) shareButton.setVisibility(View.GONE);
        }

        return view;
    }
}
