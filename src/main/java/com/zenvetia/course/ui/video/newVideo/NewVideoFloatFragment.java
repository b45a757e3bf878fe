/*
 * Floating control layer drawn over a course video: it reads its setup from the fragment
 * arguments, binds the top and bottom bars, chat list, replay page and swipe overlay, and forwards
 * user actions to a PlayerControlListener or to the host NewVideoOnliveActivity. onCreateView
 * fixes the call order: arguments are read before views are bound, because bindViews and
 * updateVisibility branch on isPointVideo and isSuccessOpen. Two modes share the layout: point
 * videos get a seek bar, play button and horizontal-swipe seeking, while other videos show the
 * chat area instead. Bar visibility lives in isControlsVisible, and a java.util.Timer task hides
 * the bars 5 s after they are shown. Timer tasks run off the main thread, so every view change is
 * posted through activity.runOnUiThread.
 */
package com.zenvetia.course.ui.video.newVideo;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenvetia.core.greendao.entity.GenseeChatEntity;
import com.zenvetia.core.utils.AppPreferences;
import com.zenvetia.core.utils.DateUtils;
import com.zenvetia.core.utils.PipUtils;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.course.R;
import com.zenvetia.course.ui.video.OrientationHelper;
import com.zenvetia.course.ui.video.fragvideo.gesture.GestureListener;
import com.zenvetia.course.ui.video.fragvideo.gesture.VideoGestureCallback;
import com.zenvetia.course.ui.video.newVideo.dialog.ChatToggleDialog;
import com.tencent.stat.StatService;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment is its own click, seek-bar and touch listener, so one instance serves every button
 * and onClick tells them apart by view id.
 */
public class NewVideoFloatFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    /**
     * Starts true because the bars are visible when inflated; scheduleHide only schedules while
     * this is true, and cancelHideTimer only cancels while it is false.
     */
    private boolean isControlsVisible = true;

    private View rootView;
    private RelativeLayout moreNormalLayout;
    private ImageView changeImage;
    private ImageView danmuImage;
    private ImageView smallWindowImage;
    private ImageView slidingImage;
    private TextView speedView;
    private TextView switchView, pointView;
    private RelativeLayout slidingLayout;
    private ProgressBar slidingProgress;
    private ImageView backImage;
    private TextView seeDurationView;
    private TextView totalDurationView;
    private RelativeLayout topLayout, showLayout;
    private RelativeLayout mainLayout;
    private GestureDetector gestureDetector;//手势探测器
    /**
     * downX stays fixed for the whole gesture, so horizontal offsets grow with the drag; downY is
     * moved by adjustVolume after each applied step.
     */
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    /**
     * isHoldSlide marks a vertical (volume) drag and isSlided a horizontal (seek) drag; both reset
     * on ACTION_DOWN and are read on ACTION_UP.
     */
    private boolean isHoldSlide = false;
    private boolean isSlided;
    /**
     * Time of the last seek issued on finger up; a new swipe seek is dropped unless more than 2000
     * ms have passed since then.
     */
    private long lastTapTime = 0;

    /**
     * Target position computed by slideForward or slideBackward and sent to onSeek when the finger
     * lifts.
     */
    private int seekPosition;
    /**
     * Most controls (seek bar, speed, switch, danmu, point list, picture-in-picture) are shown or
     * act only when this is true.
     */
    private boolean isSuccessOpen = false;
    private boolean isPointVideo = false;
    private boolean isMissedPoint = false;
    //调节声音相关
    private int maxVolume;//最大声音
    private int currentVolume;//当前声音
    /**
     * Set in onCreateView after the views are bound, so setVolume and adjustVolume work only after
     * that point.
     */
    private AudioManager audioManager;
    private boolean isChatHidden;//聊天界面是否显示


    private PlayerControlListener playerListener;
    private LinearLayout bottomPointLayout;
    private RelativeLayout bottomLayout;
    private TextView nameView, fullTimeView, curTimeView;
    private ImageView playImage;
    private SeekBar seekBar;
    private View spaceView;

    private boolean isPlaying = false;
    private String courseName;
    /**
     * When true, updateVisibility leaves the danmu, point, speed and chat views alone, and the
     * back button calls onBackLandscape.
     */
    private boolean isLandOrPort;
    /**
     * The -1 default keeps setDuration from writing a label, because it only formats values above
     * zero.
     */
    private int duration = -1;
    private int endPosition = 0;
    private boolean isGensee;//是否讲座

    private View replayLayout;
    private View replayBackView;
    private View replayButton;

    private View pipView;

    private SeekBar allSeekBar;

    /**
     * Set in onAttach; nearly every UI update is posted through it, and several methods return
     * early while it is null.
     */
    private Activity activity;

    private RelativeLayout chatLayout;
    private WindowManager windowManager;
    private boolean isNoFreeCourse;
    private ListView chatListView;
    private boolean isCloseChatView;
    private ChatMessageAdapter chatAdapter;

    /**
     * Taken from the host in initPlayerState; it stays null if the host is not a
     * NewVideoOnliveActivity.
     */
    private List<GenseeChatEntity> chatEntities;
    /**
     * Inflated only for point videos; it supplies seekBar, curTimeView and fullTimeView, which
     * stay null otherwise, hence the null checks on them.
     */
    private ViewStub viewStub;
    private ImageView chatSendButton;

    //计时器相关
    private Timer hideTimer;
    private TimerTask hideTask;
    /**
     * Last value passed to setCurrentPosition; the swipe handlers add or subtract their offset
     * from it.
     */
    private long currentPosition;
    /**
     * Set by setDuration; used as the upper clamp for seeks and as the divisor for the swipe
     * progress percentage.
     */
    private int totalDuration;
    private String currentCourseName;

    /**
     * Speed index: 0 to 3 select the 1.0X to 2.0X labels in setSpeedText, and any other value,
     * including this -1 default, shows the generic label.
     */
    private int speedNumber = -1;

    /**
     * Argument keys are used exactly as the caller writes them; missing int keys read as 0, so a
     * bundle without duration replaces the -1 default with 0.
     */
    private void readArguments() {
        if (getArguments() != null) {
            courseName = getArguments().getString("courseName");
            isPlaying = getArguments().getBoolean("ivPlay", false);
            duration = getArguments().getInt("duration");
            endPosition = getArguments().getInt("endPosition");
            speedNumber = getArguments().getInt("speedNumber");
            isGensee = getArguments().getBoolean("isGensee");
            isNoFreeCourse = getArguments().getBoolean("isNoFreeCourse");
            isCloseChatView = getArguments().getBoolean("iscloseChatView");
            isSuccessOpen = getArguments().getBoolean("successOpen", false);
            isLandOrPort = getArguments().getBoolean("setLandOrPort", false);
            isPointVideo = getArguments().getBoolean("isPointVideo", false);
            isMissedPoint = getArguments().getBoolean("isMissedPoint", false);
            getArguments().getBoolean("isSplitFragment", false);
        }
    }

    /**
     * The tracking label is chosen by course type, with isNoFreeCourse checked before
     * isPointVideo; value 1 marks hiding and showControls sends 0.
     */
    private void hideControls() {

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (isNoFreeCourse) {
            TrackUtils2.trackEvent(activity, "click_toparea", "freeclass", 1);
        } else if (isPointVideo) {
            TrackUtils2.trackEvent(activity, "click_toparea", "replaypage", 1);
        } else {
            TrackUtils2.trackEvent(activity, "click_toparea", "livepage", 1);
        }
        // Cleared before the Runnable runs, so cancelHideTimer inside it sees the bars as hidden
        // and really cancels the timer.
        isControlsVisible = false;
        // Any exception thrown while posting the hide is caught and ignored, leaving the flag
        // already false.
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((NewVideoOnliveActivity) activity).onControlsHidden();
                    topLayout.setVisibility(View.INVISIBLE);
                    bottomLayout.setVisibility(View.INVISIBLE);

                    if (isSuccessOpen && PipUtils.PipSupport.isSupported(activity)) {
                        pipView.setVisibility(View.GONE);
                    }
                    // In point mode the full-width seek bar appears when the bars hide, so
                    // progress stays visible without the controls.
                    if (isPointVideo && isSuccessOpen) {
                        allSeekBar.setVisibility(View.VISIBLE);
                    }

                    // Only non-point videos report bar visibility to the listener.
                    if (playerListener != null && !isPointVideo) {
                        playerListener.setControlsVisible(false);
                    }
                    cancelHideTimer();
                }
            });

        } catch (Exception ignored) {
        }
    }

    /**
     * Must run after bindViews; seekBar exists only in point mode and changeImage may be absent,
     * so both are null-checked.
     */
    private void bindClickListeners() {
        topLayout.setOnClickListener(this);//顶部父布局
        mainLayout.setOnClickListener(this);
        mainLayout.setOnTouchListener(this);//滑动手势
        backImage.setOnClickListener(this);//回退键/关闭键
        moreNormalLayout.setOnClickListener(this);//更多
        chatSendButton.setOnClickListener(this);//发送
        speedView.setOnClickListener(this);//倍速
        smallWindowImage.setOnClickListener(this);//小窗口
        playImage.setOnClickListener(this);//极速课/普通课的播放与暂停
        switchView.setOnClickListener(this);//切换界面
        replayButton.setOnClickListener(this);//回放
        replayLayout.setOnClickListener(this);//防止点击重播页面  底部layout消失
        replayBackView.setOnClickListener(this);//重播返回
        showLayout.setOnClickListener(this);//聊天区域隐藏与显示
        danmuImage.setOnClickListener(this);//弹幕开关
        pointView.setOnClickListener(this);//知识点
        pipView.setOnClickListener(this);//画中画
        if (seekBar != null)
            seekBar.setOnSeekBarChangeListener(this);//进度条
        if (changeImage != null) changeImage.setOnClickListener(this);//屏幕旋转
        setCourseName(courseName);//设置课程名称
    }


    /**
     * 外部传递状态 初始化值
     */
    private void initPlayerState() {
        if (currentCourseName != null && currentCourseName.length() > 0) {
            setCourseName(currentCourseName);
        }

        if (isPlaying) {
            setPlayIcon(R.drawable.new_video_float_icon_pause);
        } else {
            setPlayIcon(R.drawable.new_video_float_icon_play);
        }
        if (endPosition > 0 && duration > 0) {
            setCurrentPosition(endPosition);
            updateProgress(duration, endPosition);
        }
        setSpeedText(speedNumber);

        if (activity instanceof NewVideoOnliveActivity) {
            chatEntities = ((NewVideoOnliveActivity) activity).getChatMessages();
        }

        // The first call builds the adapter, so chat messages already stored in the host appear as
        // soon as the layer opens.
        refreshChatList();
    }


    /**
     * Reapplies the mode rules to the views: point videos show danmu and point buttons only when
     * open and not missed, while other videos show the chat area only when open and isLandOrPort
     * is false, and always hide speed and play.
     */
    private void updateVisibility() {
        //极速课-知识点、弹幕隐藏以及发送
        if (isPointVideo) {
            if (isMissedPoint) {
                if (!isLandOrPort) {
                    danmuImage.setVisibility(View.GONE);
                    pointView.setVisibility(View.GONE);
                }
            } else {
                if (!isLandOrPort) {
                    danmuImage.setVisibility(isSuccessOpen ? View.VISIBLE : View.GONE);
                    pointView.setVisibility(isSuccessOpen ? View.VISIBLE : View.GONE);
                }
            }
            if (!isLandOrPort) {
                speedView.setVisibility(isSuccessOpen ? View.VISIBLE : View.GONE);
            } //设置倍速
            // For point videos the rotate button follows isSuccessOpen; for other videos it is
            // always shown.
            changeImage.setVisibility(isSuccessOpen ? View.VISIBLE : View.GONE);//使横屏竖屏互切
        } else {//普通课-知识点、弹幕隐藏展示及发送
            if (!isLandOrPort && isSuccessOpen) {
                chatLayout.setVisibility(View.VISIBLE);
                chatListView.setVisibility(View.VISIBLE);
                chatSendButton.setVisibility(View.VISIBLE);
                danmuImage.setVisibility(isSuccessOpen ? View.VISIBLE : View.GONE);
                pointView.setVisibility(View.GONE);
            }
            speedView.setVisibility(View.GONE);//设置倍速  不可见
            playImage.setVisibility(View.GONE);
            if (isLandOrPort) {
                spaceView.setVisibility(View.VISIBLE);
            }
            changeImage.setVisibility(View.VISIBLE);//使横屏竖屏互切
        }

        switchView.setVisibility(isSuccessOpen ? View.VISIBLE : View.GONE);

        pipView.setVisibility((isSuccessOpen && PipUtils.PipSupport.isSupported(activity)) ? View.VISIBLE : View.GONE);

        // The icon follows the static ChatToggleDialog.danmuOpen flag, which onClick also changes,
        // so every place reads one shared state.
        if (ChatToggleDialog.danmuOpen) {//弹幕显示
            danmuImage.setImageResource(R.drawable.icon_open_danmu);
        } else {
            danmuImage.setImageResource(R.drawable.icon_close_danmu);
        }
    }

    private void toggleSwitch() {
        if (playerListener != null) {
            playerListener.onSwitch();
        }
    }

    /**
     * Unlike cancelHideTimer, this stops the timer and pending task whether or not the bars are
     * visible.
     */
    public void cancelTimers() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (hideTask != null) {
            hideTask.cancel();
            hideTask = null;
        }
    }

    /**
     * 隐藏重播页面
     */
    public void hideReplayLayout() {
        if (activity == null || replayLayout == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                replayLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Needs activity to be attached; the swipe handlers read the screen width from this manager.
     */
    public void initWindowManager() {
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Must be called once per inflated view: a ViewStub removes itself on inflate, so a second
     * inflate would throw.
     */
    public void bindViews(View rootView) {
        spaceView = rootView.findViewById(R.id.space_view);
        backImage = (ImageView) rootView.findViewById(R.id.new_fragment_to_back_imageview);
        moreNormalLayout = (RelativeLayout) rootView.findViewById(R.id.new_fragment_more_normal);
        playImage = (ImageView) rootView.findViewById(R.id.new_fragment_video_float_play);
        switchView = (TextView) rootView.findViewById(R.id.new_fragment_video_float_iv_switch);
        speedView = (TextView) rootView.findViewById(R.id.new_fragment_video_float_speed_change);
        danmuImage = (ImageView) rootView.findViewById(R.id.iv_danmu);
        pointView = (TextView) rootView.findViewById(R.id.tv_zhishidian);
        showRightImage = (ImageView) rootView.findViewById(R.id.new_fragment_video_float_show_right_iv);
        changeImage = (ImageView) rootView.findViewById(R.id.new_fragment_video_float_iv_change);
        smallWindowImage = (ImageView) rootView.findViewById(R.id.new_fragment_video_float_iv_small_window_im);
        slidingImage = (ImageView) rootView.findViewById(R.id.activity_sliding_image);
        nameView = (TextView) rootView.findViewById(R.id.fragment_video_float_tv_name);
        seeDurationView = (TextView) rootView.findViewById(R.id.activity_see_duration);
        totalDurationView = (TextView) rootView.findViewById(R.id.activity_total_duration);
        topLayout = (RelativeLayout) rootView.findViewById(R.id.new_fragment_video_float_top_layout);
        bottomPointLayout = (LinearLayout) rootView.findViewById(R.id.new_fragment_video_float_bottom_point_layout);
        bottomLayout = (RelativeLayout) rootView.findViewById(R.id.new_fragment_video_float_bottom_layout);

        showLayout = rootView.findViewById(R.id.new_framgment_video_float_show_layout);
        slidingLayout = rootView.findViewById(R.id.activity_gensee_sliding_layout);
        mainLayout = rootView.findViewById(R.id.fragment_video_float_rl_main);
        viewStub = (ViewStub) rootView.findViewById(R.id.new_fragment_video_float_viewstub);
        slidingProgress = (ProgressBar) rootView.findViewById(R.id.activity_sliding_progressbar);
        chatLayout = rootView.findViewById(R.id.activity_on_video_chat_layout);//聊天区域
        chatListView = (ListView) rootView.findViewById(R.id.activity_on_video_chat);
        chatSendButton = rootView.findViewById(R.id.activity_on_video_chat_send_btn);
        allSeekBar = rootView.findViewById(R.id.fragment_video_float_seekbar_at_all);
        replayLayout = rootView.findViewById(R.id.replay_layout);
        replayBackView = rootView.findViewById(R.id.replay_view_back_iv);
        replayButton = rootView.findViewById(R.id.replay_btn);

        pipView = rootView.findViewById(R.id.video_picture_in_picture);

        // Seek views start hidden until the stream opens; setSeekVisible turns them on later.
        if (isPointVideo) {
            viewStub.inflate();
            seekBar = (SeekBar) rootView.findViewById(R.id.fragment_video_float_seekbar);
            curTimeView = (TextView) rootView.findViewById(R.id.fragment_video_float_tv_curtime);
            fullTimeView = (TextView) rootView.findViewById(R.id.fragment_video_float_tv_fulltime);

            playImage.setVisibility(View.VISIBLE);
            bottomPointLayout.setVisibility(View.VISIBLE);
            chatSendButton.setVisibility(View.GONE);
            //隐藏进度条及状态等
            seekBar.setVisibility(isSuccessOpen ? View.VISIBLE : View.GONE);
            curTimeView.setVisibility(isSuccessOpen ? View.VISIBLE : View.GONE);
            fullTimeView.setVisibility(isSuccessOpen ? View.VISIBLE : View.GONE);
            playImage.setVisibility(isSuccessOpen ? View.VISIBLE : View.GONE);

        }


        pipView.setVisibility((isSuccessOpen && PipUtils.PipSupport.isSupported(activity)) ? View.VISIBLE : View.GONE);

        updateVisibility();
        // The chat layout is shown when the isCloseChatView argument is true and hidden when
        // false.
        setChatVisible(isCloseChatView);
        setDuration(duration);

        // Starts the 5 s auto-hide as soon as the views are ready.
        scheduleHide();
    }

    /**
     * The first run creates the adapter with the current chatEntities; later runs only notify the
     * existing adapter, so a new chatEntities value is not handed to it.
     */
    public void refreshChatList() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (chatAdapter == null) {
                    chatAdapter = new ChatMessageAdapter(activity, isGensee);
                    chatAdapter.setEntities(chatEntities);
                    chatListView.setAdapter(chatAdapter);
                } else {
                    chatAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * While the controls are visible, cancelHideTimer does nothing, so the pending hide task is
     * cancelled here before another 5 s hide task is added.
     */
    public void restartHideTimer() {
        cancelHideTimer();
        if (hideTask != null) {
            hideTask.cancel();
        }
        scheduleHide();
    }

    /**
     * A drag of a quarter of the screen's shorter side spans the whole volume range. For a
     * 1080x1920 display, max is 1080 / 4 = 270, and with maxVolume 15 each step needs 270 / 15 =
     * 18 px.
     */
    public void adjustVolume(float fromOffsetY,float toOffsetY){
        Display display = activity.getWindowManager().getDefaultDisplay();
        int max  = Math.min(display.getWidth(), display.getHeight()) / 4;
        // Dragging up makes this positive and dragging down makes it negative. The cast truncates
        // toward zero, so either direction needs a full step (18 px in the example) before it
        // changes anything. For example, 54 px up gives +3, and 5 px down gives 0.
        int participation = (int) ((fromOffsetY - toOffsetY) / max * maxVolume);
        if(participation != 0) {
            // Moving the start point means onTouch needs another drag of more than 50 px from here
            // before it calls again, and any part of this drag below a full step is dropped.
            downY = toOffsetY;
            // Clamped to 0..maxVolume; with maxVolume 15, current 14 plus 3 gives 15.
            currentVolume = Math.min(maxVolume, Math.max(0, currentVolume + participation));
            setVolume(currentVolume);
        }
    }

    /** The page's orientation helper, which turns the page with the device. */
    private OrientationHelper orientationHelper;

    public void setOrientationHelper(OrientationHelper orientationHelper) {
        this.orientationHelper = orientationHelper;
    }

    public void setListener(PlayerControlListener playerListener) {
        this.playerListener = playerListener;
    }

    /**
     * Only stores the flag; views change when updateVisibility runs next, for example through
     * setSeekVisible.
     */
    public void setSuccessOpen(boolean successOpen) {
        isSuccessOpen = successOpen;
    }

    public void setCurrentPosition(final long position) {

        // Stored before the activity check, so swipe seeking has the latest position even if the
        // label cannot be updated yet.
        currentPosition = position;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (curTimeView != null) {
                    curTimeView.setText(DateUtils.formatTime(position));
                }
            }
        });
    }

    /**
     * Does nothing before bindViews has found the play button.
     */
    public void setPlayIcon(int resource) {
        if (playImage != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    playImage.setImageResource(resource);
                }
            });
        }
    }

    /**
     * Scales the position into each bar's own range; for example, with max 1000, position 30000
     * and duration 120000, the progress is 1000 * 30000 / 120000 = 250.
     */
    public void updateProgress(int duration, int position) {
        if (activity == null || seekBar == null) {
            return;
        }
        //除数不能为零
        if (duration == 0) {
            return;
        }
        final long seekProgress = seekBar.getMax() * position / duration;
        final long allProgress = allSeekBar.getMax() * position / duration;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                seekBar.setProgress((int) seekProgress);
                allSeekBar.setProgress((int) allProgress);
            }
        });
    }

    //直播:全部隐藏
    public void setSeekVisible(final boolean visible) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Runs on the calling thread, unlike the posted block below.
        updateVisibility();
        if (!isPointVideo || seekBar == null || curTimeView == null || fullTimeView == null || playImage == null || switchView == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                seekBar.setVisibility(visible ? View.VISIBLE : View.GONE);
                curTimeView.setVisibility(visible ? View.VISIBLE : View.GONE);
                fullTimeView.setVisibility(visible ? View.VISIBLE : View.GONE);
                playImage.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }


    /**
     * The index is stored even before speedView exists, so a later setSpeedText(speedNumber) in
     * initPlayerState can show it.
     */
    public void setSpeedText(int speedText) {
        speedNumber = speedText;
        if (speedView == null) {
            return;
        }
        switch (speedText) {
            case 0:
                speedView.setText("1.0X");
                break;
            case 1:
                speedView.setText("1.25X");
                break;
            case 2:
                speedView.setText("1.5X");
                break;
            case 3:
                speedView.setText("2.0X");
                break;
            default:
                speedView.setText("倍速");
                break;
        }
    }

    public void setChatVisible(final boolean visible) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chatLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    public void setChatSendVisible(final boolean visible) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chatSendButton.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            });
        }
    }


    /**
     * The total is stored even when not positive, but the label is written only for values above
     * zero.
     */
    public void setDuration(final int duration) {
        this.totalDuration = duration;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (fullTimeView != null && duration > 0) {
                        fullTimeView.setText(DateUtils.formatDuration(duration));
                    }
                }
            });
        }
    }


    public void setCourseName(final String name) {
        this.currentCourseName = name;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (nameView != null) {
                        nameView.setText(name);
                    }
                }
            });
        }
    }

    /**
     * The controls are hidden first so the bars do not show over the replay page.
     */
    public void showReplayLayout() {
        if (activity == null || replayLayout == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideControlsNow();
                replayLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sets the flag before posting, so scheduleHide inside the Runnable sees the bars as visible
     * and starts the 5 s countdown.
     */
    public void showControls() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (isPointVideo) {
            TrackUtils2.trackEvent(activity, "click_toparea", "replaypage", 0);
        } else {
            TrackUtils2.trackEvent(activity, "click_toparea", "livepage", 0);
        }
        isControlsVisible = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((NewVideoOnliveActivity) activity).onControlsShown();
                topLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);

                if (isSuccessOpen && PipUtils.PipSupport.isSupported(activity)) {
                    pipView.setVisibility(View.VISIBLE);
                }
                // In point mode the thin full-width bar is hidden while the full controls show.
                if (isPointVideo && isSuccessOpen) {
                    allSeekBar.setVisibility(View.GONE);
                }
                if (playerListener != null && !isPointVideo) {
                    playerListener.setControlsVisible(true);
                }
                scheduleHide();
            }
        });
    }


    /**
     * 向左滑动
     */
    public void slideBackward(final float offset) {

        StatService.trackCustomEvent(activity, "class-slidetoleft");
        TrackUtils2.trackEvent(activity, "slide_video_right", "replaypage", -1);
        if (!isPointVideo || !isSuccessOpen) return;
        slidingImage.setBackgroundResource(R.drawable.video_retreat_quickly);
        slidingLayout.setVisibility(View.VISIBLE);
        // A swipe across the full screen width rewinds 360000 position units. For example, width
        // 1080 and offset 270 give temp 90000, so from position 100000 the target is 10000; a
        // larger rewind is clamped to 0.
        float windowWidth = windowManager.getDefaultDisplay().getWidth();
        float duration = 360000f;
        float temp = (offset / windowWidth) * duration;

        seekPosition = (int) (currentPosition - temp);
        if (seekPosition < 0) {
            seekPosition = 0;
        }
        String info = "temp : " + temp;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The percentage uses the unclamped value, so it can go below zero while the label
                // shows the clamped target.
                int progress = (int) (((currentPosition - temp) / totalDuration) * 100);
                slidingProgress.setProgress(progress);
                seeDurationView.setText(DateUtils.formatDuration(seekPosition));
                totalDurationView.setText(DateUtils.formatDuration(totalDuration));
            }
        });
    }

    /**
     * 向右滑动
     */
    public void slideForward(final float offset) {

        StatService.trackCustomEvent(activity, "class-slidetoright");
        TrackUtils2.trackEvent(activity, "slide_video_left", "replaypage", -1);
        if (!isPointVideo || !isSuccessOpen) return;
        slidingImage.setBackgroundResource(R.drawable.video_fast_forward);
        slidingLayout.setVisibility(View.VISIBLE);
        // A swipe across the full screen width skips ahead 300000 position units. For example,
        // width 1080 and offset 540 give temp 150000, so from 100000 the target is 250000, clamped
        // to a totalDuration of 200000.
        float windowWidth = windowManager.getDefaultDisplay().getWidth();
        float duration = 300000f;
        float temp = (offset / windowWidth) * duration;
        seekPosition = (int) (currentPosition + temp);
        if (seekPosition > totalDuration) {
            seekPosition = totalDuration;
        }
        String info = "temp : " + temp;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Like the rewind case, the percentage uses the unclamped value and can exceed
                // 100.
                int progress = (int) (((currentPosition + temp) / totalDuration) * 100);
                slidingProgress.setProgress(progress);
                seeDurationView.setText(DateUtils.formatDuration(seekPosition));
                totalDurationView.setText(DateUtils.formatDuration(totalDuration));
            }
        });
    }

    /**
     * Each call adds a new task, and the field keeps only the latest one. The task runs on the
     * Timer's own thread, which is why hideControls posts its view changes.
     */
    public void scheduleHide() {
        if (!isControlsVisible) {
            return;
        }
        try {
            if (hideTimer == null) {
                hideTimer = new Timer();
            }
            hideTask = new TimerTask() {
                @Override
                public void run() {
                    hideControlsNow();
                }
            };
            hideTimer.schedule(hideTask, 5000);
        } catch (Throwable e) {
            // Do nothing
        }
    }

    /**
     * Does nothing while the bars are visible. Once the Timer is cancelled it cannot schedule
     * again, so the field is cleared and scheduleHide creates a new one.
     */
    public void cancelHideTimer() {
        if (!isControlsVisible && hideTimer != null) {
            hideTimer.cancel();
            hideTimer.purge();
            hideTimer = null;
        }
    }

    /**
     * FLAG_SHOW_UI makes the system show its volume panel with each change.
     */
    public void setVolume(int index) {
        currentVolume = index;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, AudioManager.FLAG_SHOW_UI);
    }

    public void hideControlsNow() {
        hideControls();
    }

    private ImageView showRightImage;

    /**
     * Both onAttach overloads store the host, so activity is set whichever one the platform calls.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Several branches cast activity to NewVideoOnliveActivity, so those buttons work only under
     * that host.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The main area toggles the bars from isControlsVisible, and only when a listener has been
        // set.
        if (id == R.id.fragment_video_float_rl_main) {
            if (playerListener != null) {
                playerListener.onToggleControls();
                if (isControlsVisible) {
                    hideControlsNow();
                } else {
                    showControls();
                }
            }
        } else if (id == R.id.new_fragment_to_back_imageview || id == R.id.replay_view_back_iv) {
            if (playerListener != null) {
                if (isLandOrPort) {
                    playerListener.onBackLandscape();
                } else {
                    playerListener.onBackPortrait();
                }
            }
            // Stops the auto-hide timer only if the bars are already hidden.
            cancelHideTimer();
        } else if (id == R.id.new_fragment_video_float_play) {
            if (playerListener != null) {
                playerListener.onPlayToggle();
            }
            // Restarting keeps the bars up for a full 5 s after the last play or pause tap.
            restartHideTimer();
        } else if (id == R.id.new_fragment_video_float_iv_change) {
            if (playerListener != null) {
                playerListener.fullScreen();
            }
        } else if (id == R.id.new_fragment_video_float_iv_switch) {
            if (!isSuccessOpen) {
                return;
            }
            toggleSwitch();
        } else if (id == R.id.new_framgment_video_float_show_layout) {
            // When the flag becomes true the listener's showChat is called, and when false
            // hideChat; the arrow icon switches to match.
            isChatHidden = !isChatHidden;
            showRightImage.setImageResource(isChatHidden ? R.drawable.new_video_float_chat_layout_icon_hide : R.drawable.new_video_float_chat_layout_icon_show);
            if (playerListener != null) {
                if (isChatHidden) {
                    playerListener.showChat();
                } else {
                    playerListener.hideChat();
                }
            }
        } else if (id == R.id.new_fragment_more_normal) {
            if (playerListener != null) {
                playerListener.onMoreClick();
            }
        } else if (id == R.id.new_fragment_video_float_iv_small_window_im) {
            if (playerListener != null) {
                playerListener.onSmallWindow();
            }
        } else if (id == R.id.new_fragment_video_float_speed_change) {
            if (!isSuccessOpen) {
                return;
            }
            if (playerListener != null) {
                playerListener.onSpeedClick();
            }
        } else if (id == R.id.activity_on_video_chat_send_btn) {
            if (playerListener != null) {
                playerListener.onSendChat();
            }
            // The send button is hidden after each send and is shown again only through
            // setChatSendVisible.
            setChatSendVisible(false);

        } else if (id == R.id.replay_btn) {
            if (playerListener != null) {
                playerListener.onReplay();
                // The replay page is hidden only when a listener took the replay.
                replayLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.iv_danmu) {
            if (!isSuccessOpen) {
                return;
            }
            // The choice is saved under "closeChat" and written to the shared static flag, so
            // updateVisibility picks the right icon later.
            if (ChatToggleDialog.danmuOpen) {//关闭弹幕
                ChatToggleDialog.danmuOpen = false;
                AppPreferences.getInstance(activity).put("closeChat", true);
                ((NewVideoOnliveActivity) activity).disableChatView();
                danmuImage.setImageResource(R.drawable.icon_close_danmu);
                ToastUtils.showToast(activity, "已关闭");
                ((NewVideoOnliveActivity) activity).resetMoreIcon();
                ((NewVideoOnliveActivity) activity).closeMoreOperation();
                StatService.trackCustomEvent(activity, "class_chaton");
            } else {
                ChatToggleDialog.danmuOpen = true;
                AppPreferences.getInstance(activity).put("closeChat", false);
                ((NewVideoOnliveActivity) activity).enableChatView();
                danmuImage.setImageResource(R.drawable.icon_open_danmu);
                ToastUtils.showToast(activity, "已打开");
                ((NewVideoOnliveActivity) activity).resetMoreIcon();
                ((NewVideoOnliveActivity) activity).closeMoreOperation();
                StatService.trackCustomEvent(activity, "class_chatoff");
            }
        } else if (id == R.id.tv_zhishidian) {
            if (!isSuccessOpen) {
                return;
            }
            ((NewVideoOnliveActivity) activity).showPositionDialog();
        } else if (id == R.id.video_picture_in_picture) {
            ((NewVideoOnliveActivity) activity).enterPipMode();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The steps below must keep this order: arguments first, then views, listeners, and state
        // that writes into those views.
        rootView = inflater.inflate(R.layout.new_fragment_video_float, container, false);

        readArguments();

        initWindowManager();

        bindViews(rootView);

        bindClickListeners();

        initPlayerState();

        // Volume limits are read once here; adjustVolume works from the stored currentVolume after
        // that.
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//最大声音
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//获取当前值

        // The gesture detector exists only under NewVideoOnliveActivity; onTouch checks the same
        // condition before using it.
        if (getActivity() instanceof NewVideoOnliveActivity) {
            NewVideoOnliveActivity onliveActivity = (NewVideoOnliveActivity) getActivity();
            GestureListener listener = new GestureListener(new VideoGestureCallback(onliveActivity));
            gestureDetector = new GestureDetector(getActivity(), listener);
        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Seeking happens only when a drag ends, since onProgressChanged and onStartTrackingTouch do
     * nothing.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (playerListener != null && isPointVideo && isSuccessOpen) {
            StatService.trackCustomEvent(activity, "class-dragprogressbar");
            // The progress is multiplied by totalDuration in long before dividing by max. For
            // example, with totalDuration 125999 and max 1000, progress 1000 seeks to 125999. The
            // result is then clamped to 0..totalDuration.
            int seekTo = (int) ((long) seekBar.getProgress() * totalDuration / seekBar.getMax());
            if (seekTo > totalDuration) {
                seekTo = totalDuration;
            } else if (seekTo < 0) {
                seekTo = 0;
            }
            playerListener.onSeekDrag(seekTo);
            // The bars stay up for another 5 s after a seek.
            scheduleHide();
        }
    }


    /**
     * Horizontal movement is checked first, so a diagonal drag of more than 50 px sideways seeks
     * instead of changing the volume.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        long currentRightTime = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://down
                downX = event.getX();
                downX = event.getX();
                downY = event.getY();
                isSlided = false;
                isHoldSlide = false;
                break;
            case MotionEvent.ACTION_MOVE://move
                moveX = event.getX();
                moveY = event.getY();
                // Offsets are measured from the fixed downX; for example, a move to downX + 80
                // calls slideForward(80), and the next move to downX + 120 calls
                // slideForward(120).
                if ((moveX - downX) > 0 && Math.abs(moveX - downX) > 50) {
                    Log.e("haoyu", "左");
                    float offset = moveX - downX;
                    isSlided = true;
                    slideForward(offset);
                } else if ((moveX - downX) < 0 && Math.abs(moveX - downX) > 50) {
                    Log.e("haoyu", "右");
                    isSlided = true;
                    slideBackward((downX - moveX));
                } else if ((moveY - downY) > 0 && Math.abs(moveY - downY) > 50) {
                    //声音调节
                    Log.e("haoyu", "下");
                    adjustVolume(downY, moveY);
                    isHoldSlide = true;
                } else if ((moveY - downY) < 0 && Math.abs(moveY - downY) > 50) {
                    //声音调节
                    Log.e("haoyu", "上");
                    adjustVolume(downY, moveY);
                    isHoldSlide = true;
                }
                break;
            case MotionEvent.ACTION_UP://up
                // On release the swipe overlay is hidden, and a seek is sent only after a
                // horizontal swipe on an opened point video.
                currentRightTime = System.currentTimeMillis();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            slidingLayout.setVisibility(View.GONE);
                        }
                    });
                }
                if (isHoldSlide) {
                    if (isPointVideo) {
                        TrackUtils2.trackEvent(activity, "slide_hold_updown", "replaypage");

                    } else {
                        TrackUtils2.trackEvent(activity, "slide_hold_updown", "livepage");
                    }
                }
                if (playerListener != null && isSlided && isSuccessOpen && isPointVideo) {
                    if (currentRightTime - lastTapTime > 2000) {
                        lastTapTime = currentRightTime;
                        playerListener.onSeek(seekPosition);
                    }
                }
                break;
        }

        // Returning false lets mainLayout's own click handling run; the detector is consulted only
        // for opened point videos under NewVideoOnliveActivity.
        if ((getActivity() instanceof NewVideoOnliveActivity) && isSuccessOpen && isPointVideo) {
            return gestureDetector.onTouchEvent(event);
        } else {
            return false;
        }
    }

}
