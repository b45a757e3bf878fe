/*
 * Runs the "more operations" panel shown over the video screen. It is a mask view plus a content
 * area of icon/label pairs for exam, teacher evaluation, gift or playback speed, chat display,
 * feedback, brief, chapter anchor and chat toggling. onAttach reads the host's flags from the
 * arguments Bundle, onCreateView inflates the binding, and onViewCreated runs updateViewState
 * before bindClickListeners, so visibility, colors and labels are set before taps are wired.
 * Setters called later recolor live labels, and rotations go through onConfigurationChanged, which
 * re-lays the panel with layoutPortraitPanel or layoutLandscapePanel. Two static flags,
 * chapterLocating and ChatToggleDialog.chatOpen, carry state from one panel instance to the next.
 */
package com.zenvetia.course.ui.video.newVideo;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zenvetia.core.utils.AppPreferences;
import com.zenvetia.core.utils.DisplayUtils;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.DrawableRes;
import com.zenvetia.course.databinding.FragmentNewVideoMoreOperationBinding;
import com.zenvetia.course.ui.video.VideoOperationListener;
import com.zenvetia.course.ui.video.newVideo.dialog.ChatToggleDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoFeedbackDialog;
import com.tencent.stat.StatService;

/**
 * The icon/label pairs registered in bindClickListeners share this one onClick, which tells them
 * apart by view id; the mask has its own listener.
 */
public class NewVideoMoreOperationFragment extends Fragment implements View.OnClickListener {
    /**
     * context and activity hold the same object from onAttach, one typed as Context for utility
     * calls and one typed for host methods.
     */
    private Context context;
    private NewVideoOnliveActivity activity;
    /**
     * Defaults to portrait. setPortrait must run before the view is created for updateViewState to
     * build the landscape panel, and onConfigurationChanged updates it on rotation.
     */
    private boolean portrait = true;
    /**
     * Null until onCreateView; setGiftEnabled, setExamEnabled, setOperable and clearMaskColor
     * check for null, so they may be called before the view exists.
     */
    private FragmentNewVideoMoreOperationBinding binding;
    /**
     * The flags from here through shortVideoId are set only from the arguments Bundle in onAttach;
     * a missing key leaves false or 0.
     */
    private boolean isFreeVideo;
    private boolean is16Bit;
    private boolean isMakeMissed;
    private boolean isPoint;
    /**
     * Values 1 and 3 allow the landscape chapter anchor, and 3 also keeps the exam label dark
     * while exam is disabled.
     */
    private int supplier;
    private long shortVideoId;
    private VideoOperationListener listener;
    /**
     * Cached so updateViewState can apply values set before the view existed; onClick reads
     * operable to block most entries.
     */
    private boolean giftEnabled;
    private boolean examEnabled;
    private boolean operable;
    /**
     * The tab-switch pair is made visible only in portrait and only when this is true.
     */
    private boolean changeToImEnabled;
    private VideoFeedbackDialog feedbackDialog;
    /**
     * Static, so the value outlives this fragment and is shared by every instance; onClick flips
     * it and updateViewState picks the tab-switch label from it.
     */
    public static boolean chapterLocating = false;
    /**
     * Compared with "knowledgeList" and "chapterEntities" in updateViewState; any other value,
     * null included, leaves the anchor label from the layout.
     */
    private String chapterSource;
    /**
     * Read with default false, so the evaluation pair shows unless the argument is true; free
     * videos hide it regardless.
     */
    private boolean hideEvaluateTeacher;

    private void initState(){}
    /**
     * Applies all argument- and setter-derived state to the fresh views in one pass; later blocks
     * override earlier ones, e.g. the free-video block hides the evaluation pair the first block
     * may have shown, and isMakeMissed hides the exam pair near the end.
     */
    private void updateViewState(){

        if (hideEvaluateTeacher) {
            binding.ivCommentTeacherMoreOpration.setVisibility(View.GONE);
            binding.tvCommentTeacherMoreOpration.setVisibility(View.GONE);
        } else {
            binding.ivCommentTeacherMoreOpration.setVisibility(View.VISIBLE);
            binding.tvCommentTeacherMoreOpration.setVisibility(View.VISIBLE);
        }

        // The mask turns semi-transparent black only after 300 ms and keeps the layout background
        // until then; clearMaskColor sets it back to fully transparent.
        binding.vNoUse.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.vNoUse.setBackgroundColor(Color.parseColor("#80000000"));
            }
        }, 300);

        // Landscape needs the side layout here because onConfigurationChanged only runs on a later
        // rotation; the host icon margin of 210 matches the 210 dp panel width from
        // layoutLandscapePanel and is posted after the same 300 ms.
        if (portrait==false){
            layoutLandscapePanel();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((NewVideoOnliveActivity)context).setMoreIconMargin(210);
                }
            },300);
        }



        // For replays (isPoint) the gift slot becomes the playback speed entry, so gift and exam
        // coloring is skipped; onClick follows the same split and opens the speed dialog.
        if (isPoint){
            binding.tvGiftMoreOpration.setText("倍速切换");
            binding.ivGiftMoreOpration.setImageResource(DrawableRes.new_video_icon_speed);
        }else {
            //礼物
            if (giftEnabled){
                // #666666 marks an enabled entry and #cccccc a disabled one; setGiftEnabled,
                // setExamEnabled and setOperable use the same pair.
                binding.tvGiftMoreOpration.setTextColor(Color.parseColor("#666666"));
            }else {
                binding.tvGiftMoreOpration.setTextColor(Color.parseColor("#cccccc"));
            }

            // Example: examEnabled false with supplier 3 still gives #666666, while supplier 1
            // gives #cccccc.
            if (examEnabled){
                binding.itvExamMoreOpration.setTextColor(Color.parseColor("#666666"));
            }else {
                //供应商为3时，考试不做限制
                if(supplier == 3){
                    binding.itvExamMoreOpration.setTextColor(Color.parseColor("#666666"));
                }else{
                    binding.itvExamMoreOpration.setTextColor(Color.parseColor("#cccccc"));
                }
            }
        }

        //免费试听
        if (isFreeVideo){
            // Free videos hide the exam pair here and again below, and shrink the portrait content
            // to 341 dp, the same height layoutPortraitPanel gives free videos against 400 dp
            // otherwise.
            binding.ivExamMoreOpration.setVisibility(View.GONE);
            binding.itvExamMoreOpration.setVisibility(View.GONE);
            if (portrait){
                //内容区的高度设置
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.slContentMoreOperation.getLayoutParams();
                layoutParams1.height = (int) DisplayUtils.dip2px(context, 341);
                layoutParams1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                binding.slContentMoreOperation.setLayoutParams(layoutParams1);
            }
            //简介
            if(isPoint){
                if (portrait){
                    binding.ivBriefMoreOpration.setVisibility(View.GONE);
                    binding.tvBriefMoreOpration.setVisibility(View.GONE);
                }else if (!is16Bit){
                    binding.ivBriefMoreOpration.setVisibility(View.VISIBLE);
                    binding.tvBriefMoreOpration.setVisibility(View.VISIBLE);
                }
                binding.ivGiftMoreOpration.setVisibility(View.VISIBLE);
                binding.tvGiftMoreOpration.setVisibility(View.VISIBLE);

            }else {
                binding.ivGiftMoreOpration.setVisibility(View.GONE);
                binding.tvGiftMoreOpration.setVisibility(View.GONE);
                if (!is16Bit){
                    binding.ivBriefMoreOpration.setVisibility(View.VISIBLE);
                    binding.tvBriefMoreOpration.setVisibility(View.VISIBLE);
                }
            }
            //试听中：评测列表不显示
            binding.ivCommentTeacherMoreOpration.setVisibility(View.GONE);
            binding.tvCommentTeacherMoreOpration.setVisibility(View.GONE);
            //试听中：考试不显示
            binding.ivExamMoreOpration.setVisibility(View.GONE);
            binding.itvExamMoreOpration.setVisibility(View.GONE);

            // Re-applies the cached operable flag so the guarded labels take its colors, replacing
            // the gift and exam colors set above; visibility changes stay.
            setOperable(operable);
        }

        //章节定位
        if (portrait) {
            binding.ivAnchorMoreOpration.setVisibility(View.GONE);
            binding.tvAnchorMoreOpration.setVisibility(View.GONE);
        } else {
            if (isPoint && !isFreeVideo && !isMakeMissed && (supplier == 1 || supplier == 3)) {
                //横屏弹出项：
                binding.ivAnchorMoreOpration.setVisibility(View.VISIBLE);
                binding.tvAnchorMoreOpration.setVisibility(View.VISIBLE);
            } else if (isPoint && isFreeVideo && is16Bit && !isMakeMissed && (supplier == 1 || supplier == 3)) {
                //横屏弹出项：
                binding.ivAnchorMoreOpration.setVisibility(View.VISIBLE);
                binding.tvAnchorMoreOpration.setVisibility(View.VISIBLE);
            }

        }

        //关闭聊天区
        if (portrait){
            // Close-chat is landscape-only and the tab-switch pair below is portrait-only;
            // onConfigurationChanged repeats these rules on rotation.
            binding.ivCloseChatMoreOpration.setVisibility(View.GONE);
            binding.tvCloseChatMoreOpration.setVisibility(View.GONE);
        }else {
            binding.ivCloseChatMoreOpration.setVisibility(View.VISIBLE);
            binding.tvCloseChatMoreOpration.setVisibility(View.VISIBLE);
        }
        if (isMakeMissed){
            binding.ivExamMoreOpration.setVisibility(View.GONE);
            binding.itvExamMoreOpration.setVisibility(View.GONE);
        }

        //切换IM显示
        if (portrait){
            // In portrait the pair is only ever made visible here; with changeToImEnabled false it
            // keeps the layout's visibility.
            if (changeToImEnabled){
                binding.ivChangetoimMoreOpration.setVisibility(View.VISIBLE);
                binding.tvChangetoimMoreOpration.setVisibility(View.VISIBLE);
            }
        }else {
            binding.ivChangetoimMoreOpration.setVisibility(View.GONE);
            binding.tvChangetoimMoreOpration.setVisibility(View.GONE);
        }

        // The label follows the static chapterLocating, so a new panel shows the text the last
        // toggle left; onClick writes the same two strings when toggling.
        if (NewVideoMoreOperationFragment.chapterLocating){
            binding.tvChangetoimMoreOpration.setText("切换至章节定位");
        }else {
            binding.tvChangetoimMoreOpration.setText("切换至聊天");
        }

        // Both recognised sources set the same anchor label.
        if ("knowledgeList".equals(chapterSource)){
            binding.tvAnchorMoreOpration.setText("章节定位");
        }else if ("chapterEntities".equals(chapterSource)){
            binding.tvAnchorMoreOpration.setText("章节定位");
        }

        // chatOpen is static and also flipped by this panel's close-chat click, so the label
        // reflects the chat state at the moment the panel opens.
        if (ChatToggleDialog.chatOpen){
            binding.tvCloseChatMoreOpration.setText("关闭聊天区");
        }else {
            binding.tvCloseChatMoreOpration.setText("打开聊天区");
        }
    }
    private void initViews(){}
    /**
     * Needs the binding, so it runs from onViewCreated, after updateViewState.
     */
    private void bindClickListeners(){
        // A tap on the mask outside the content closes the panel through the host, after resetting
        // its more icon.
        binding.vNoUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.resetMoreIcon();
                activity.closeMoreOperation();
            }
        });
        // Clears any listener on the content area, so only the mask closes the panel.
        binding.rlContentMoreOperation.setOnClickListener(null);
        // Both the icon and the label of each entry go to onClick, which accepts either id.
        binding.ivExamMoreOpration.setOnClickListener(this);
        binding.itvExamMoreOpration.setOnClickListener(this);
        binding.ivCommentTeacherMoreOpration.setOnClickListener(this);
        binding.tvCommentTeacherMoreOpration.setOnClickListener(this);
        binding.ivGiftMoreOpration.setOnClickListener(this);
        binding.tvGiftMoreOpration.setOnClickListener(this);
        binding.ivScreenMoreOpration.setOnClickListener(this);
        binding.tvScreenMoreOpration.setOnClickListener(this);
        binding.ivChangetoimMoreOpration.setOnClickListener(this);
        binding.tvChangetoimMoreOpration.setOnClickListener(this);
        binding.ivFeedbackMoreOpration.setOnClickListener(this);
        binding.tvFeedbackMoreOpration.setOnClickListener(this);
        binding.ivBriefMoreOpration.setOnClickListener(this);
        binding.tvBriefMoreOpration.setOnClickListener(this);
        binding.ivAnchorMoreOpration.setOnClickListener(this);
        binding.tvAnchorMoreOpration.setOnClickListener(this);
        binding.ivCloseChatMoreOpration.setOnClickListener(this);
        binding.tvCloseChatMoreOpration.setOnClickListener(this);
    }

    /**
     * Only stored; updateViewState reads it once, so it must be set before the view is created.
     */
    public void setChapterSource(String chapterSource) {
        this.chapterSource = chapterSource;
    }

    /**
     * Tolerates a null binding, so the host may call it before onCreateView; makes the mask fully
     * transparent, undoing the delayed dim from updateViewState.
     */
    public void clearMaskColor() {
        if (binding != null) {
            if (binding.vNoUse != null) {
                binding.vNoUse.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
    }

    /**
     * Runs before onCreateView, so shortVideoId is known when onCreateView decides on the exam
     * pair; a host that is not a NewVideoOnliveActivity makes the cast throw ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (NewVideoOnliveActivity) context;
        // Without arguments every flag stays false and supplier and shortVideoId stay 0; with
        // arguments, missing keys give the same Bundle defaults.
        if (getArguments() != null) {
            isPoint = getArguments().getBoolean("videoIsPoint");
            isFreeVideo = getArguments().getBoolean("videoIsFreeVideo");
            is16Bit = getArguments().getBoolean("is16bit");
            isMakeMissed = getArguments().getBoolean("isMakeMissed");
            supplier = getArguments().getInt("supplier");
            shortVideoId = getArguments().getLong("shortVideoId");
            hideEvaluateTeacher = getArguments().getBoolean("isHideEvaluateTeacher", false);
        }

    }
    /**
     * Gives all nine icons the same left and top margin in dp, converted with DisplayUtils.dip2px
     * and cast to int, with right and bottom set to 0; portrait uses 40/40 and landscape 63/30.
     */
    private void setIconMargins(int left,int top){

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.ivBriefMoreOpration.getLayoutParams();
        layoutParams2.setMargins((int)DisplayUtils.dip2px(context,left),(int)DisplayUtils.dip2px(context,top),0,0);
        binding.ivBriefMoreOpration.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) binding.ivExamMoreOpration.getLayoutParams();
        layoutParams3.setMargins((int)DisplayUtils.dip2px(context,left),(int)DisplayUtils.dip2px(context,top),0,0);
        binding.ivExamMoreOpration.setLayoutParams(layoutParams3);

        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) binding.ivCommentTeacherMoreOpration.getLayoutParams();
        layoutParams4.setMargins((int)DisplayUtils.dip2px(context,left),(int)DisplayUtils.dip2px(context,top),0,0);
        binding.ivCommentTeacherMoreOpration.setLayoutParams(layoutParams4);

        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) binding.ivAnchorMoreOpration.getLayoutParams();
        layoutParams5.setMargins((int)DisplayUtils.dip2px(context,left),(int)DisplayUtils.dip2px(context,top),0,0);
        binding.ivAnchorMoreOpration.setLayoutParams(layoutParams5);

        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) binding.ivGiftMoreOpration.getLayoutParams();
        layoutParams6.setMargins((int)DisplayUtils.dip2px(context,left),(int)DisplayUtils.dip2px(context,top),0,0);
        binding.ivGiftMoreOpration.setLayoutParams(layoutParams6);

        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) binding.ivScreenMoreOpration.getLayoutParams();
        layoutParams7.setMargins((int)DisplayUtils.dip2px(context,left),(int)DisplayUtils.dip2px(context,top),0,0);
        binding.ivScreenMoreOpration.setLayoutParams(layoutParams7);

        RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) binding.ivChangetoimMoreOpration.getLayoutParams();
        layoutParams8.setMargins((int)DisplayUtils.dip2px(context,left),(int)DisplayUtils.dip2px(context,top),0,0);
        binding.ivChangetoimMoreOpration.setLayoutParams(layoutParams8);

        RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) binding.ivCloseChatMoreOpration.getLayoutParams();
        layoutParams9.setMargins((int)DisplayUtils.dip2px(context,left),(int)DisplayUtils.dip2px(context,top),0,0);
        binding.ivCloseChatMoreOpration.setLayoutParams(layoutParams9);

        RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) binding.ivFeedbackMoreOpration.getLayoutParams();
        layoutParams10.setMargins((int)DisplayUtils.dip2px(context,left),(int)DisplayUtils.dip2px(context,top),0,0);
        binding.ivFeedbackMoreOpration.setLayoutParams(layoutParams10);
    }

    /**
     * Only stores the flag; updateViewState lays the panel out from it, and rotations later change
     * it in onConfigurationChanged.
     */
    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    /**
     * Handles the exam, teacher evaluation, brief and anchor taps; when null, those taps do
     * nothing beyond their tracking.
     */
    public void setVideoListener(VideoOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the flag for updateViewState and onClick and recolors the gift label at once when the
     * view exists; while false, the gift tap shows a toast instead of calling onReset.
     */
    public void setGiftEnabled(boolean enabled) {
        this.giftEnabled = enabled;
        if (binding==null || binding.ivGiftMoreOpration ==null || binding.tvGiftMoreOpration==null){
            return;
        }
        if (enabled) {
            binding.tvGiftMoreOpration.setTextColor(Color.parseColor("#666666"));
        } else {
            binding.tvGiftMoreOpration.setTextColor(Color.parseColor("#cccccc"));
        }
    }

    /**
     * Caches the flag and, when the view exists, recolors the exam label from the flag alone.
     */
    public void setExamEnabled(boolean enabled) {
        this.examEnabled = enabled;
        if (binding!=null){
            if (binding.itvExamMoreOpration!=null){
                binding.itvExamMoreOpration.setTextColor(Color.parseColor(enabled?"#666666":"#cccccc"));
            }
        }
    }

    /**
     * Caches the flag that gates most taps in onClick and recolors seven labels. Recoloring
     * happens only when the binding and all seven label views are non-null; otherwise only the
     * field changes. The anchor and feedback labels are not recolored.
     */
    public void setOperable(boolean operable) {
        this.operable = operable;
        if (binding!=null){
            if (binding.itvExamMoreOpration!=null
                    && binding.tvCommentTeacherMoreOpration!=null
                    && binding.tvGiftMoreOpration !=null
                    && binding.tvScreenMoreOpration!=null
                    && binding.tvChangetoimMoreOpration!=null
                    && binding.tvBriefMoreOpration!=null
                    && binding.tvCloseChatMoreOpration!=null){
                binding.itvExamMoreOpration.setTextColor(operable? Color.parseColor("#666666"):Color.parseColor("#cccccc"));
                binding.tvCommentTeacherMoreOpration.setTextColor(this.operable? Color.parseColor("#666666"):Color.parseColor("#cccccc"));
                binding.tvGiftMoreOpration.setTextColor(this.operable? Color.parseColor("#666666"):Color.parseColor("#cccccc"));
                binding.tvBriefMoreOpration.setTextColor(this.operable? Color.parseColor("#666666"):Color.parseColor("#cccccc"));
                binding.tvScreenMoreOpration.setTextColor(this.operable? Color.parseColor("#666666"):Color.parseColor("#cccccc"));
                binding.tvChangetoimMoreOpration.setTextColor(this.operable? Color.parseColor("#666666"):Color.parseColor("#cccccc"));
                binding.tvCloseChatMoreOpration.setTextColor(this.operable? Color.parseColor("#666666"):Color.parseColor("#cccccc"));
            }
        }
    }

    /**
     * Exam and evaluation track before the operable check, so blocked taps are still counted;
     * feedback and close-chat ignore operable.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == CourseIds.iv_exam_more_opration
                || id == CourseIds.itv_exam_more_opration){//考试
               if (isPoint){
                   TrackUtils2.track(activity,"click_test","replaypage");
               }else{
                   TrackUtils2.track(activity,"click_test","livepage");
               }
               StatService.trackCustomEvent(activity,"class_examTAB");
                if (!operable) return;
                if (listener != null) {
                    // The quiz callback fires only when DisplayUtils.isClickAllowed returns true.
                    if (DisplayUtils.isClickAllowed()) {
                        listener.onQuizzesClick();
                    }
                }
        } else if (id == CourseIds.iv_comment_teacher_more_opration
                || id == CourseIds.tv_comment_teacher_more_opration){//评测列表
                if (isPoint){
                    TrackUtils2.track(activity,"click_evaluate","replaypage");
                }else{
                    TrackUtils2.track(activity,"click_evaluate","livepage");
                }
                StatService.trackCustomEvent(activity,"class_evaluate");
                if (!operable) return;
                if (listener != null) {
                    listener.showTeacherEvaluation();
                }
        } else if (id == CourseIds.iv_gift_more_opration
                || id == CourseIds.tv_gift_more_opration){//礼物或倍速
                // Here operable is checked before any tracking, so a blocked tap records nothing.
                if (!operable) return;
                // Replays use the slot for speed, tracked as freeclass for free videos and
                // replaypage otherwise, before the host shows the speed dialog; live videos track
                // the gift tap and call onReset only when giftEnabled, else show a toast.
                if (isPoint){
                    if (isFreeVideo){
                        TrackUtils2.track(activity,"click_videospeed","freeclass");
                    }else if (isPoint){
                        TrackUtils2.track(activity,"click_videospeed","replaypage");
                    }else {
                        TrackUtils2.track(activity,"click_videospeed","livepage");
                    }
                    activity.showSpeedDialog();
                    StatService.trackCustomEvent(activity,"class_speedswitch");
                }else {
                    if (isPoint){
                        TrackUtils2.track(activity,"click_present","replaypage");
                    }else {
                        TrackUtils2.track(activity,"click_present","livepage");
                    }
                    if (giftEnabled) {
                        activity.onReset();
                    }else {
                        ToastUtils.show(context,"老师暂时关闭礼物功能");
                    }
                }
        } else if (id == CourseIds.iv_screen_more_opration
                || id == CourseIds.tv_screen_more_opration){
                if (!operable) return;
                // Opens the chat display dialog, then tracks under freeclass for free videos,
                // otherwise replaypage or livepage by isPoint.
                activity.showChatToggleDialog();
                if (isFreeVideo){
                    TrackUtils2.track(activity,"click_screensetting","freeclass");
                }else if (isPoint){
                    TrackUtils2.track(activity,"click_screensetting","replaypage");
                }else {
                    TrackUtils2.track(activity,"click_screensetting","livepage");
                }
                StatService.trackCustomEvent(activity,"class_screensetting");
        } else if (id == CourseIds.iv_changetoim_more_opration
                || id == CourseIds.tv_changetoim_more_opration){
                if (!operable) return;
                // Toggles the static flag, writes the matching label and asks the host to switch
                // tabs: true becomes false with "toOther", false becomes true with "toIm".
                if (chapterLocating){
                    chapterLocating = false;
                    binding.tvChangetoimMoreOpration.setText("切换至聊天");
                    activity.switchTabFragment("toOther");
                    StatService.trackCustomEvent(activity,"class_chatTAB");
                }else {
                    chapterLocating = true;
                    binding.tvChangetoimMoreOpration.setText("切换至章节定位");
                    activity.switchTabFragment("toIm");
                    StatService.trackCustomEvent(activity,"class_chapterposition");
                }
        } else if (id == CourseIds.iv_feedback_more_opration
                || id == CourseIds.tv_feedback_more_opration){
                // Counted even when no feedback dialog was supplied; the dialog opens and the page
                // tracking runs only after setFeedbackDialog.
                StatService.trackCustomEvent(activity,"class_feedback");
                if (feedbackDialog!=null){
                    feedbackDialog.showFeedback();
                    if (isFreeVideo){
                        TrackUtils2.track(activity,"click_feedback","freeclass");
                    }else if (isPoint){
                        TrackUtils2.track(context,"click_feedback","replaypage");
                    }else {
                        TrackUtils2.track(context,"click_feedback","livepage");
                    }
                }
        } else if (id == CourseIds.iv_brief_more_opration
                || id == CourseIds.tv_brief_more_opration){
                // Always tracked as freeclass; updateViewState makes the brief pair visible only
                // for free videos.
                if (!operable) return;
                TrackUtils2.track(activity,"click_introduction","freeclass");
                if (listener!=null) {
                    listener.showShareDialog();
                }
        } else if (id == CourseIds.iv_close_chat_more_opration
                || id == CourseIds.tv_close_chat_more_opration){
                // Flips the static chatOpen, saves the new state under "closeChat" (true when
                // closed), updates the host chat view and this label, shows a toast and closes the
                // panel; no operable check applies.
                if (ChatToggleDialog.chatOpen){
                    ChatToggleDialog.chatOpen = false;
                    AppPreferences.getInstance(context).put("closeChat", Boolean.TRUE);
                    ((NewVideoOnliveActivity)context).disableChatView();
                    binding.tvCloseChatMoreOpration.setText("开启聊天区");
                    ToastUtils.show(context,"已关闭");
                    ((NewVideoOnliveActivity)context).resetMoreIcon();
                    ((NewVideoOnliveActivity)context).closeMoreOperation();
                    StatService.trackCustomEvent(activity,"class_chaton");
                }else {
                    ChatToggleDialog.chatOpen = true;
                    AppPreferences.getInstance(context).put("closeChat", Boolean.FALSE);
                    ((NewVideoOnliveActivity)context).enableChatView();
                    binding.tvCloseChatMoreOpration.setText("关闭聊天区");
                    ToastUtils.show(context,"已打开");
                    ((NewVideoOnliveActivity)context).resetMoreIcon();
                    ((NewVideoOnliveActivity)context).closeMoreOperation();
                    StatService.trackCustomEvent(activity,"class_chatoff");
                }
        } else if (id == CourseIds.iv_anchor_more_opration
                || id == CourseIds.tv_anchor_more_opration){
                if (!operable) return;
                if (listener!=null){
                    listener.showPositionDialog();
                    StatService.trackCustomEvent(activity,"class_topic");
                }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Bottom-sheet layout: full-width content 341 dp high for free videos or 400 dp otherwise,
     * aligned to the parent bottom, with the mask filling the space above so a tap there closes
     * the panel; also moves the host's more icon to its portrait place.
     */
    public void  layoutPortraitPanel(){
        //内容区的高度设置
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.slContentMoreOperation.getLayoutParams();
        if (isFreeVideo){
            layoutParams1.height = (int) DisplayUtils.dip2px(context, 341);
        }else {
            layoutParams1.height = (int) DisplayUtils.dip2px(context, 400);
        }
        layoutParams1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.slContentMoreOperation.setLayoutParams(layoutParams1);

        binding.rlContentMoreOperation.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        // The mask gets new params instead of edited ones, so the LEFT_OF rule from landscape is
        // dropped before ABOVE is added.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams2.addRule(RelativeLayout.ABOVE,CourseIds.rl_content_more_operation);
        binding.vNoUse.setLayoutParams(layoutParams2);
        ((NewVideoOnliveActivity) context).setMoreIconPortrait();
        setIconMargins(40,40);
    }

    /**
     * Side-panel layout: content 210 dp wide and full height on the right, mask to its left;
     * callers pair it with setMoreIconMargin(210) so the host icon sits beside the panel.
     */
    public void layoutLandscapePanel() {
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.slContentMoreOperation.getLayoutParams();
        layoutParams1.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams1.width = (int) DisplayUtils.dip2px(context, 210);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.slContentMoreOperation.setLayoutParams(layoutParams1);
        binding.rlContentMoreOperation.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams2.addRule(RelativeLayout.LEFT_OF, CourseIds.rl_content_more_operation);
        binding.vNoUse.setLayoutParams(layoutParams2);
        setIconMargins(63, 30);
    }

    /**
     * Applies the orientation-dependent visibility rules again without re-running updateViewState;
     * labels and colors stay as they are, and orientations other than landscape and portrait
     * change nothing.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            portrait = false;
            layoutLandscapePanel();
            ((NewVideoOnliveActivity)context).setMoreIconMargin(210);
            // In landscape the brief pair appears for free videos unless is16Bit, whatever isPoint
            // is.
            if (isFreeVideo&&!is16Bit){
                binding.ivBriefMoreOpration.setVisibility(View.VISIBLE);
                binding.tvBriefMoreOpration.setVisibility(View.VISIBLE);
            }
            if (isPoint && !isFreeVideo && !isMakeMissed && (supplier == 1 || supplier == 3)) {
                //横屏弹出项：
                binding.ivAnchorMoreOpration.setVisibility(View.VISIBLE);
                binding.tvAnchorMoreOpration.setVisibility(View.VISIBLE);
            } else if (isPoint && isFreeVideo && is16Bit && !isMakeMissed && (supplier == 1 || supplier == 3)) {
                //横屏弹出项：
                binding.ivAnchorMoreOpration.setVisibility(View.VISIBLE);
                binding.tvAnchorMoreOpration.setVisibility(View.VISIBLE);
            }

            // Tab switch is portrait-only and close-chat landscape-only, matching updateViewState.
            binding.ivChangetoimMoreOpration.setVisibility(View.GONE);
            binding.tvChangetoimMoreOpration.setVisibility(View.GONE);

            //关闭聊天：
            binding.ivCloseChatMoreOpration.setVisibility(View.VISIBLE);
            binding.tvCloseChatMoreOpration.setVisibility(View.VISIBLE);
        }else if (orientation == Configuration.ORIENTATION_PORTRAIT){
            portrait = true;
            layoutPortraitPanel();
            // Portrait hides the brief pair for free videos and the anchor pair in every case,
            // since the anchor is landscape-only.
            if (isFreeVideo){
                binding.ivBriefMoreOpration.setVisibility(View.GONE);
                binding.tvBriefMoreOpration.setVisibility(View.GONE);
            }

            binding.ivAnchorMoreOpration.setVisibility(View.GONE);
            binding.tvAnchorMoreOpration.setVisibility(View.GONE);

            //切IM
            if (changeToImEnabled){
                binding.ivChangetoimMoreOpration.setVisibility(View.VISIBLE);
                binding.tvChangetoimMoreOpration.setVisibility(View.VISIBLE);
            }

            //关闭聊天：
            binding.ivCloseChatMoreOpration.setVisibility(View.GONE);
            binding.tvCloseChatMoreOpration.setVisibility(View.GONE);
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater,CourseLayouts.fragment_new_video_more_operation,container,false);
        // A positive shortVideoId, read in onAttach, hides the exam pair; when the argument is
        // absent the value is 0 and the pair stays.
        if(shortVideoId>0){
            binding.ivExamMoreOpration.setVisibility(View.GONE);
            binding.itvExamMoreOpration.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: updateViewState sets visibility and labels before bindClickListeners
        // wires taps; initViews and initState have empty bodies.
        initViews();
        updateViewState();
        bindClickListeners();
        initState();

    }

    /**
     * Without a dialog, feedback taps are only counted by StatService.
     */
    public void setFeedbackDialog(VideoFeedbackDialog feedbackDialog) {
        this.feedbackDialog = feedbackDialog;
    }

}
