package com.zenvetia.course.ui.video.newVideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.google.android.material.tabs.TabLayout;
import com.zenvetia.core.LiveRoomLauncher;
import com.zenvetia.core.greendao.dao.CourseEntity;
import com.zenvetia.core.greendao.dao.VodDownLoadMyEntity;
import com.zenvetia.core.greendao.entity.GenseeChatEntity;
import com.zenvetia.core.net.ApiHost;
import com.zenvetia.core.net.ResultCallback;
import com.zenvetia.core.net.request.RequestBuilder;
import com.zenvetia.core.net.request.RequestFactory;
import com.zenvetia.core.nodestudy.ShortVideoEntity;
import com.zenvetia.core.ui.customView.MarqueeView;
import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.core.utils.AppPreferences;
import com.zenvetia.core.utils.CollectionUtils;
import com.zenvetia.core.utils.CourseTypeUtils;
import com.zenvetia.core.utils.DisplayUtils;
import com.zenvetia.core.utils.PipUtils;
import com.zenvetia.core.utils.ResourceUtils;
import com.zenvetia.core.utils.StringUtils;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.utils.TrackUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.core.utils.analytics.EventParams;
import com.zenvetia.core.utils.analytics.EventTracker;
import com.zenvetia.core.utils.dialog.AlertDialogBuilder;
import com.zenvetia.core.utils.cache.CacheManager;
import com.zenvetia.course.R;
import com.zenvetia.course.databinding.ActivityNewVideoOnliveLayoutBinding;
import com.zenvetia.course.entity.KnowledgeLisEntity;
import com.zenvetia.course.entity.NewVideoEntity;
import com.zenvetia.course.entity.PromoteBean;
import com.zenvetia.course.entity.PromoteEntity;
import com.zenvetia.course.entity.QuizzesPaperEntity;
import com.zenvetia.course.entity.TodoEntity;
import com.zenvetia.course.entity.UserSendGiftEntity;
import com.zenvetia.course.newExamlibrary.QuizzesActionListener;
import com.zenvetia.course.newExamlibrary.QuizzesManager;
import com.zenvetia.course.newExamlibrary.examQuizzes.NewVideoQuizzesDialog;
import com.zenvetia.course.newExamlibrary.questionResult.QuestionResultState;
import com.zenvetia.course.download.dao.VodDownloadDaoUtil;
import com.zenvetia.course.ui.video.CountdownDialog;
import com.zenvetia.course.ui.video.PlayerNotifyListener;
import com.zenvetia.course.ui.video.OrientationHelper;
import com.zenvetia.course.ui.video.ProgressListener;
import com.zenvetia.course.ui.video.VideoOutlineProvider;
import com.zenvetia.course.ui.video.VideoChatAdapter;
import com.zenvetia.course.ui.video.VideoChatRoomFragment;
import com.zenvetia.course.ui.video.VideoIntroductionFragment;
import com.zenvetia.course.ui.video.VideoOperationListener;
import com.zenvetia.course.ui.video.VideoSeekListener;
import com.zenvetia.course.ui.video.fragvideo.FragmentVisibilityEvent;
import com.zenvetia.course.ui.video.fragvideo.VideoBaseActivity;
import com.zenvetia.course.ui.video.gift.VideoOnliveFullScreenAnimation;
import com.zenvetia.course.ui.video.newVideo.anchor.PointVideoListener;
import com.zenvetia.course.ui.video.newVideo.anchor.PointVideoPositionDialog;
import com.zenvetia.course.ui.video.newVideo.anchor.PointVideoPositioningFragment;
import com.zenvetia.course.ui.video.newVideo.dialog.ChatToggleDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.InteractionDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.InvitationFinishTestDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.QuestionBoardDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.SpeedChangeListener;
import com.zenvetia.course.ui.video.newVideo.dialog.ShortVideoFinishDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoCourseDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoEvaluationDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoEvaluationViewModel;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoFeedbackBoardDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoFeedbackDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoFeedbackNewDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoMoreDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoOrientationDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoQuizzNewDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoQuizzNewHtmlDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoSettingDialog;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoSpeedPlayNewDialog;
import com.zenvetia.course.ui.video.newVideo.knowledge.KnowledgeDialog;
import com.zenvetia.course.ui.video.newVideo.knowledge.KnowledgeListFragment;
import com.zenvetia.course.ui.video.newVideo.knowledge.KnowledgeSelectListener;
import com.zenvetia.course.ui.video.newVideo.promote.PromotListFrgment;
import com.zenvetia.course.ui.video.newVideo.promote.PromoteListener;
import com.zenvetia.course.util.ConnectionChangeReceiver;
import com.zenvetia.course.util.KeyboardHeightUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.zalrerex.sdk.module.ChapterEntity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.stat.StatService;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Registered under a router path and implementing many listener interfaces, so the player,
 * presenter, dialogs and fragments can all call back into this one page, which holds the shared
 * playback and layout state they read.
 */
@Route(path = "/course/NewVideoOnliveActivity")
public class NewVideoOnliveActivity extends VideoBaseActivity implements PlaybackListener, PlayerStateListener,
        VideoControlListener, VideoOperationListener, PlayerNotifyListener, QuestionBoardDialog,
        View.OnClickListener, ProgressListener, VideoSeekListener, ViewPager.OnPageChangeListener,
        VideoOnliveFullScreenAnimation.OnAnimationListener, VideoFeedbackDialog,
        ConnectionChangeReceiver.NetworkChangeListener, QuizzesActionListener, PointVideoListener,
        KnowledgeSelectListener, MarqueeView.OnFinishListener, PromoteListener {
    /** The float layer's controls, handed on to this page. */
    private final PlayerControlListener controlListener = new PlayerControlListener() {
        @Override
        public void setControlsVisible(boolean visible) {
            // Every show or hide of the float controls is forwarded. onControlsVisibilityChanged
            // acts only in landscape on a paid course with an open quiz paper, where it shows or
            // dismisses the finish-test invitation so it appears and disappears together with the
            // controls.
            onControlsVisibilityChanged(visible);
        }

        @Override
        public void onSwitch() {
            // swapWindows flips isScreenSwapped on each call, so two taps put the teacher video
            // and the document back in their first containers.
            swapWindows();
        }

        @Override
        public void onToggleControls() {
        }

        /** The float layer's back in portrait: leave the class. */
        @Override
        public void onBackLandscape() {
            onBackClick();
        }

        /** The float layer's back in landscape: return to portrait. */
        @Override
        public void onBackPortrait() {
            onBackToPortrait();
        }

        @Override
        public void onPlayToggle() {
            // isPlaying is the page's own record of play state, kept by pause, resume and
            // setPlaying. Before the first successful open, pause only cancels the viewing task
            // and resume only logs and reschedules it; neither touches the player, so this toggle
            // then changes nothing on screen.
            if (isPlaying) {
                pause();
            } else {
                resume();
            }
        }

        @Override
        public void fullScreen() {
            // setOrientation passes the value to setRequestedOrientation, where 0 requests
            // landscape and 1 portrait, so from portrait this asks for landscape and from
            // landscape for portrait.
            NewVideoOnliveActivity.this.setOrientation(isPortrait ? 0 : 1);
        }

        @Override
        public void showChat() {
            // enableChatView stores true in both isChatClosed and the "closeChat" preference and
            // disableChatView stores false; initFloatFragment reads that same preference when the
            // page next starts, so the choice carries over between visits.
            enableChatView();
        }

        @Override
        public void hideChat() {
            disableChatView();
        }

        @Override
        public void onMoreClick() {
            showMoreDialog();
        }

        @Override
        public void onSmallWindow() {
            // closeTeacherWindow flips isFullScreenStatus with XOR and restoreTeacherWindow clears
            // it, so successive taps alternate. Example: false → close (now true) → restore (now
            // false) → close again.
            if (isFullScreenStatus) {
                restoreTeacherWindow();
            } else {
                closeTeacherWindow();
            }
        }

        @Override
        public void onSpeedClick() {
            showSpeedDialog();
        }

        @Override
        public void onSendChat() {
            showChatInputBox();
        }

        @Override
        public void onReplay() {
            replay();
        }

        @Override
        public void onSeekDrag(int position) {
            // Dragging and releasing both seek at once; each seekTo call also logs a forward or
            // backward tracking event measured against the last playPosition reported by
            // onProgress.
            seekTo(position);
        }

        @Override
        public void onSeek(int position) {
            seekTo(position);
        }
    };
    /** The option dialogs' listener (speed, feedback, quizzes), handed on to this page. */
    private final SpeedChangeListener speedChangeListener = new SpeedChangeListener() {
        @Override
        public void onSpeedSelected(int index) {
            // Picks from the option dialogs go to the activity's onSpeedSelected, which keeps the
            // index in speedNumber so the speed dialog, the more dialog and rebuilt float
            // fragments all open on the same speed.
            NewVideoOnliveActivity.this.onSpeedSelected(index);
        }

        @Override
        public void onFeedbackClick() {
            NewVideoOnliveActivity.this.onFeedbackClick();
        }

        @Override
        public void onQuizzClick() {
            // onQuizzesClick ignores the click for free courses and makeup lessons.
            onQuizzesClick();
        }
    };

    private static final String TAG = NewVideoOnliveActivity.class.getSimpleName();
    private FragmentManager fragmentManager;
    private QuizzesPaperEntity currentQuizzesPaper;
    private QuizzesManager quizzesManager;
    /**
     * Wall-clock time in ms, set in onCreate and again in every onResume. Quiz invite, result and
     * publish events with a nonzero init stamp that is not later than this are dropped, and
     * onPlaySuccess reports load time as now minus this value.
     */
    private long startTime;
    private QuizzesPaperEntity latestQuizzesPaper;
    private List<KnowledgeLisEntity> knowledgeList;
    private VideoQuizzNewHtmlDialog htmlQuizzesDialog;
    private VideoQuizzNewDialog quizzesDialog;
    /**
     * Whether the quizzes are of the new kind; set by onQuizzesListLoaded, onQuizzesPublished and
     * setNewQuizzes and passed on to the native quiz dialog, the more dialog's quiz path and the
     * quiz route.
     */
    private boolean isNewQuizzes;
    private VideoFeedbackBoardDialog feedbackDialog;
    /**
     * A positive value marks a short clip. It turns off knowledge tabs, promotions and the POINT
     * finish-test invitation, selects the "fragment" study-record type, passes the short flag to
     * supplier 3 play requests and brings up the short-video end dialog.
     */
    private long shortVideoId;
    private VideoOrientationDialog screenDialog;
    private PointVideoPositionDialog pointDialog;
    private Timer hideCloseTimer;
    private VideoIntroductionFragment introFragment;
    private NewVideoMissedFragment missedFragment;
    private VideoChatRoomFragment chatFragment;
    private PointVideoPositioningFragment positioningFragment;
    /**
     * Handle to the repeating viewing-event task; cancelStatTimer cancels it but does not clear
     * isTimerScheduled.
     */
    private ScheduledFuture<?> refreshFuture;
    private KnowledgeListFragment knowledgeFragment;
    /**
     * Guards startStatTimer so repeated calls schedule a single task. Only resume clears it, so
     * the viewing task restarts after resume, but a later onPlaySuccess after a pause does not
     * reschedule it.
     */
    private boolean isTimerScheduled;
    private KnowledgeDialog knowledgeDialog;
    private NewVideoFloatFragment floatFragment;
    private VideoCourseDialog shareDialog;
    private NewVideoMoreOperationFragment moreOperationFragment;
    private VideoSettingDialog playSettingDialog;
    private PromotListFrgment promoteFragment;
    /**
     * Index of the last line picked in onLineSelected; handed to VideoSettingDialog when that
     * dialog is built.
     */
    private int volumeLevel;
    private ChatToggleDialog networkDialog;
    private String attendClassTeacher;
    private VideoMoreDialog moreDialog;
    private ActivityNewVideoOnliveLayoutBinding binding;
    private TextView[] chapterTabs;
    private View[] tabIndicators;
    private VodDownloadDaoUtil downloadManager;
    private ConnectionChangeReceiver connectionReceiver;
    /**
     * True after onControlsHidden and false after onControlsShown; while it is true, resetMoreIcon
     * hides the more-operation icon in landscape.
     */
    private boolean isMoreOperationOpenFlag;
    private FragmentTransaction fragmentTransaction;
    /**
     * Papers from the last onQuizzesListLoaded or setQuizzesPapers call; showQuizzesDialog needs
     * it non-empty for numeric group ids and casts it to ArrayList for the dialog factory.
     */
    private List<QuizzesPaperEntity> quizzesPapers;
    /**
     * True between onStop and the next onResume; quiz invites, results and publish events are
     * ignored while it is set.
     */
    private boolean isStopped;
    private Fragment currentFragment;
    private KnowledgeOrImPagerAdapter pagerAdapter;
    private OrientationEventListener orientationListener;
    /**
     * Time of the last pause in ms; resume reports now minus this value as the length of the
     * pause.
     */
    private long pauseTime;
    /**
     * Flipped by every swapWindows call. When true, the teacher video and the document have traded
     * containers, which changes what closeTeacherWindow hides and what restoreTeacherWindow shows.
     */
    private boolean isScreenSwapped;
    /**
     * Key into promoteMap for the promote active at the current replay position; chosen by
     * onPromoteProgress and read by removePromoteBean.
     */
    private long currentPromoteSequence;
    private VideoSpeedPlayNewDialog speedDialog;
    private long teachUnitId;
    /**
     * Video length from onDuration, in the same unit as playPosition. Zero until then, which makes
     * saveStudyProgress skip and keeps a rebuilt float fragment from getting progress.
     */
    private int videoDuration;
    /**
     * Set on the first onDuration of a POINT video so the last study position is fetched and
     * applied a single time.
     */
    private boolean hasSyncedPoint;
    /**
     * The "newVideoStatus" extra. The code compares it with "ONLIVE" and "POINT"; any other value,
     * null included, takes the branches for neither.
     */
    private String playStatus;
    /**
     * Last position from onProgress in ms; chapter and knowledge lookups divide it by 1000 to
     * compare with start times kept in whole seconds.
     */
    private int playPosition;
    private CourseEntity courseEntity;
    private boolean isAttended;
    private boolean isPlaying;
    private boolean isMuted;
    /**
     * Counts onChatMuted calls so the unmute toast is skipped on the very first report.
     */
    private int muteCount;
    private Timer loadingTimer;
    private VideoPresenter presenter;
    private String loadingText;
    private String stuId;
    /**
     * Set once the player reports a successful open; pause, resume, retryPlay, the mobile-network
     * dialog, the more dialog and the more-operation panel all branch on it.
     */
    private boolean isPlaybackSuccess;
    private String userNumber;
    /**
     * Time of the successful open in ms, used by the attendance countdown on back; zero until
     * onPlaySuccess runs.
     */
    private long openTime;
    private VideoChatAdapter chatAdapter;
    private OrientationHelper orientationHelper;
    private List<ChapterEntity> chapterEntities;
    private LivePlayer player;
    /**
     * Stored attendance record for this class from AccountUtils. Once it is non-empty, back no
     * longer shows the countdown dialog.
     */
    private String attendRecord;
    private boolean isMakeMissed;
    /**
     * Raw status string from the last onQuizzesPublished; when it is "s", a manual list load opens
     * the quiz dialog instead of the quiz route.
     */
    private String quizzesStatusPlaceholder;
    /**
     * Promote sequences in the order received. onPromoteProgress treats the list as ascending,
     * reading its first entry as the earliest; a repeated sequence is appended again while its map
     * entry is replaced.
     */
    List<Long> promoteSequences = new ArrayList<>();
    ConcurrentHashMap<Long, PromoteEntity> promoteMap = new ConcurrentHashMap<>();
    private String courseOnShowId = "";
    private String quizzesGroupId = "";
    /**
     * Player provider code; 0 to 3 map to the names in getSupplierName. readIntentData replaces -1
     * with the extra, which itself defaults to 0.
     */
    private int supplier = -1;
    /**
     * Course status extra. The free and paid loading screens read its codes differently: free uses
     * 1 for not started and 2 to 4 for loading, paid uses 0 for not started and 1 or 4 for
     * loading.
     */
    private int courseStatus = 1;
    private String courseName = "";
    private int trainingFlag = 0;
    private boolean isFreeCourse = false;
    private String subjectsName = "";
    /**
     * Tracked orientation; set by onConfigurationChanged, setPortrait, onRequestPortrait and the
     * quiz pop-ups that force portrait, and read by most layout, chat and dialog code.
     */
    private boolean isPortrait = true;
    private boolean isFakeLive = false;
    /**
     * Created while the activity is constructed on the main thread, so posted tasks run there;
     * onDestroy removes all of its callbacks.
     */
    private Handler handler = new Handler();
    /**
     * Work deferred while in picture-in-picture; flushTodoQueue runs it when the window returns to
     * full size.
     */
    private LinkedList<TodoEntity> todoQueue = new LinkedList<>();
    private int themeId = 0;
    private boolean isChatInputShowing = false;
    /**
     * Indices of the highlighted chapter and knowledge point; -1 means no list is loaded or the
     * position lies before the first start time.
     */
    private int currentChapterIndex = -1;
    private int currentKnowledgeIndex = -1;
    /**
     * Selected speed index; -1 means none chosen yet, and showSpeedDialog turns it into 0 before
     * opening.
     */
    private int speedNumber = -1;
    private List<GenseeChatEntity> chatMessages = new ArrayList<>();
    /**
     * Chapter start times in whole seconds, one per chapter, appended by onChapterList and
     * onPointChapterList; an empty time string becomes 0.
     */
    private List<Integer> chapterTimes = new ArrayList<>();
    private boolean giftViewVisible = false;
    /**
     * Whether quiz requests may go out: set at once for supplier 3 in initPlayer, otherwise by
     * setQuizzesAvailable or onQuizzesPublished. Read by the delayed check in setupPlayer and by
     * onQuizzesClick.
     */
    private boolean isPlayerReady = false;
    /**
     * Once true it stays true unless setHasUnfinishedQuizzes clears it; onQuizzesListLoaded never
     * sets it back to false.
     */
    private boolean hasUnfinishedQuizzes = false;
    private Map<String, AnimationDrawable> animationCache = new HashMap<>();
    private List<UserSendGiftEntity> giftList = new ArrayList<>();
    /**
     * Single thread for the viewing-event task; shut down in onDestroy, after which startStatTimer
     * skips scheduling.
     */
    private ScheduledThreadPoolExecutor scheduledExecutor = new ScheduledThreadPoolExecutor(1);
    // Reports a "viewing" event every minute while the video is playing
    private Runnable statRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the executor's thread rather than the main thread, reading the current
            // course fields at each tick.
            TrackUtils2.trackPlayEvent(NewVideoOnliveActivity.this, getStatCourseType(), "" + teachUnitId,
                    getSupplierName(supplier), "ONLIVE".equals(playStatus) ? "online" : "replay", courseOnShowId,
                    "viewing", "", "", "", "");
        }
    };
    /**
     * True while the teacher window is closed; in landscape adjustWindowLayout keeps the small
     * window hidden while it is set.
     */
    private boolean isFullScreenStatus = false;
    private boolean isMoreOpened = false;
    /**
     * Mirror of the "closeChat" preference: true after enableChatView, false after
     * disableChatView, and passed to the float fragment as "iscloseChatView".
     */
    private boolean isChatClosed = false;

    /**
     * An explicit live type wins; the cached course's flag decides only when it is empty. Example:
     * liveType null with course flag "newLive" gives true, while liveType "other" gives false even
     * if the course says "newLive".
     */
    private void updateFakeLive(String liveType) {
        if (TextUtils.isEmpty(liveType)) {
            if (courseEntity != null && !TextUtils.isEmpty(courseEntity.getIsFakeLive())) {
                isFakeLive = "newLive".equals(courseEntity.getIsFakeLive());
            } else {
                isFakeLive = false;
            }
        } else {
            isFakeLive = "newLive".equals(liveType);
        }
    }

    /**
     * Each entity goes into both the ordered list and the map keyed by its sequence;
     * onPromoteProgress scans the list to pick a key and then reads the entity from the map.
     */
    private void savePromotes(ArrayList<PromoteEntity> promoteBeans) {
        for (PromoteEntity promoteEntity : promoteBeans) {
            promoteSequences.add(Long.valueOf(promoteEntity.getSequence()));
            Log.e(TAG, "savePromoteToLocal: " + promoteEntity.getSequence());
            promoteMap.put(promoteEntity.getSequence(), promoteEntity);
        }
    }

    /**
     * Finds each fragment dialog by the tag it was shown with in the support fragment manager and
     * dismisses it allowing state loss, so this also works after the state has been saved, as in
     * picture-in-picture or around a rotation. Plain Dialog objects are not covered here;
     * dismissOpenDialogs handles those.
     */
    private void dismissAllDialogs() {
        DialogFragment moreDialog = (VideoMoreDialog) getSupportFragmentManager().findFragmentByTag("VideoMoreDialog");
        if (moreDialog != null) {
            moreDialog.dismissAllowingStateLoss();
        }
        DialogFragment evaluationDialog = (VideoEvaluationDialog) getSupportFragmentManager()
                .findFragmentByTag("VideoEvaluationDialog");
        if (evaluationDialog != null) {
            evaluationDialog.dismissAllowingStateLoss();
        }
        DialogFragment speedDialog = (VideoSpeedPlayNewDialog) getSupportFragmentManager()
                .findFragmentByTag("VideoSpeedPlayNewDialog");
        if (speedDialog != null) {
            speedDialog.dismissAllowingStateLoss();
        }
        DialogFragment feedbackDialog = (VideoFeedbackNewDialog) getSupportFragmentManager()
                .findFragmentByTag("VideoFeedbackNewDialog");
        if (feedbackDialog != null) {
            feedbackDialog.dismissAllowingStateLoss();
        }
        DialogFragment quizzesDialog = (VideoQuizzNewDialog) getSupportFragmentManager()
                .findFragmentByTag("VideoQuizzNewDialog");
        if (quizzesDialog != null) {
            quizzesDialog.dismissAllowingStateLoss();
        }
        DialogFragment htmlDialog = (VideoQuizzNewHtmlDialog) getSupportFragmentManager()
                .findFragmentByTag("VideoQuizzNewHtmlDialog");
        if (htmlDialog != null) {
            htmlDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Reads the input on the main thread. Spaces are stripped only for the emptiness test; the
     * text sent is the unstripped chat text. Example: "  " strips to empty and just clears the
     * box, "hi there" is sent as typed, and a null or empty text makes the player show its
     * empty-message notice.
     */
    private void sendChatMessage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String content = binding.activityVideoChatroomEtMessage.getChatText();
                String rawText = binding.activityVideoChatroomEtMessage.getRichText();
                if (content != null && content.length() >= 1) {
                    String msg = content.replaceAll(" ", "");
                    if (!TextUtils.isEmpty(msg) && !"\n".equals(msg)) {
                        sendChat(binding.activityVideoChatroomEtMessage.getChatText(), rawText);
                        binding.activityVideoChatroomEtMessage.setText("");
                        if (chatFragment != null) {
                            chatFragment.setInputText("");
                        }
                        return;
                    }
                    binding.activityVideoChatroomEtMessage.setText("");
                    return;
                }
                if (player != null) {
                    player.showMessage("发送信息不能为空");
                }
            }
        });
    }

    /**
     * The adapter is handed over on the main thread and only when the chat fragment exists, so
     * messages that arrive before it is created leave the adapter unattached.
     */
    private void setChatAdapter(final BaseAdapter adapter) {
        if (chatFragment != null && adapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chatFragment.setChatAdapter(adapter);
                }
            });
        }
    }

    /**
     * cancel(false) lets a report that is already running finish. isTimerScheduled stays true, so
     * startStatTimer does nothing until resume clears it.
     */
    private void cancelStatTimer() {
        ScheduledFuture<?> future = refreshFuture;
        if (future != null) {
            future.cancel(false);
        }
    }

    /**
     * Switches message layout between portrait and landscape and redraws; without an adapter there
     * is nothing to redraw.
     */
    private void refreshChatAdapter(final boolean portrait) {
        if (chatAdapter == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.setPortrait(portrait);
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called before showChatRoom, so the chosen tab comes first and chat second. Type 1 adds
     * knowledge points and type 2 chapter positioning; other values only switch the tab layout on.
     * The more-operation fragment is told which list backs its chapter control.
     */
    private void showKnowledgeTab(int type) {
        binding.activityNewVideoRlChatLayout.setVisibility(View.GONE);
        binding.knowledgeImTabLayout.setVisibility(View.VISIBLE);
        switch (type) {
            case 1:
                pagerAdapter.addFragment(knowledgeFragment, "知识点");
                currentFragment = knowledgeFragment;
                knowledgeFragment.setKnowledgeList(knowledgeList);
                moreOperationFragment.setChapterSource("knowledgeList");
                break;
            case 2:
                pagerAdapter.addFragment(positioningFragment, "章节定位");
                currentFragment = positioningFragment;
                positioningFragment.setChapterList(chapterEntities);
                moreOperationFragment.setChapterSource("chapterEntities");
                break;
            default:
                break;
        }
    }

    /**
     * Orientation 0 is portrait and 1 landscape, as passed by onConfigurationChanged; each plain
     * dialog on screen is given the new value and relaid to fit.
     */
    private void updateDialogsOrientation(int orientation) {
        if (playSettingDialog != null && playSettingDialog.isShowing()) {
            playSettingDialog.setOrientation(orientation);
            playSettingDialog.refreshLayout();
        }
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.setOrientation(orientation);
            shareDialog.refreshLayout();
        }
        if (feedbackDialog != null && feedbackDialog.isShowing()) {
            feedbackDialog.setOrientation(orientation);
            feedbackDialog.refreshLayout();
        }
        if (screenDialog != null && screenDialog.isShowing()) {
            screenDialog.setOrientation(orientation);
            screenDialog.refreshLayout();
        }
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.setOrientation(orientation);
            networkDialog.refreshLayout();
        }
    }

    /**
     * Used in onDestroy. Fragment dialogs are checked with isAdded and dismissed allowing state
     * loss; plain dialogs are checked with isShowing and dismissed directly.
     */
    private void dismissOpenDialogs() {
        if (moreDialog != null && moreDialog.isAdded()) {
            moreDialog.dismissAllowingStateLoss();
        }
        if (quizzesDialog != null && quizzesDialog.isAdded()) {
            quizzesDialog.dismissAllowingStateLoss();
        }
        if (feedbackDialog != null && feedbackDialog.isShowing()) {
            feedbackDialog.dismiss();
        }
        if (screenDialog != null && screenDialog.isShowing()) {
            screenDialog.dismiss();
        }
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        if (playSettingDialog != null && playSettingDialog.isShowing()) {
            playSettingDialog.dismiss();
        }
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
        }
    }

    /**
     * Adds a fragment into the single chat container, skipping one already added or a page that is
     * closing. Visibility changes happen on the calling thread; the transaction runs on the main
     * thread and executePendingTransactions makes it take effect at once, so from the main thread
     * the fragment is attached before this returns.
     */
    private void addChatFragment(final Fragment fragment) {
        if (isDestroyed() || isFinishing()) return;
        if (fragment == null || fragment.isAdded()) return;
        binding.activityNewVideoRlChatLayout.setVisibility(View.VISIBLE);
        binding.knowledgeImTabLayout.setVisibility(View.GONE);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.activity_new_video_rl_chat_layout, fragment);
                fragmentTransaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
        });
    }

    private void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(NewVideoOnliveActivity.this, msg);
            }
        });
    }

    /**
     * Free courses other than 16bit start with the introduction in the chat container. The
     * right-bottom buttons and the teacher window stay hidden until onPlaySuccess shows the window
     * and, for live video, swaps the introduction for live chat.
     */
    private void initIntroFragment() {
        chapterTabs = new TextView[2];
        tabIndicators = new View[2];
        chapterTabs[0] = binding.activityNewVideoTabIntrodText;
        chapterTabs[1] = binding.activityNewVideoTabChatText;
        tabIndicators[0] = binding.activityNewVideoTabIntrodView;
        tabIndicators[1] = binding.activityNewVideoTabChatView;
        binding.activityNewVideoRightBottomFeedBackBtn.setVisibility(View.GONE);
        binding.activityNewVideoRightBottomLayout.setVisibility(View.GONE);
        binding.activityNewVideoRightBottomQuizzesBtn.setVisibility(View.GONE);

        binding.activityNewVideoRlWindowLayout.setVisibility(View.INVISIBLE);

        introFragment = new VideoIntroductionFragment();
        Bundle data = new Bundle();
        // teachUnitId is narrowed to int for the fragment argument.
        data.putInt("courseId", (int) teachUnitId);
        data.putInt("courseStatus", courseStatus);
        data.putBoolean("isFreeVideo", isFreeCourse);
        data.putBoolean("isPointVideo", "POINT".equals(playStatus));
        introFragment.setArguments(data);
        addChatFragment(introFragment);
    }

    /**
     * Action 1 is the one handled: a quiz request that onQuizzesPublished queued while in
     * picture-in-picture. Other actions are dropped.
     */
    private void handleTodo(TodoEntity entity) {
        if (entity == null) return;
        if (entity.getAction() == 1) {
            presenter.requestQuizzes((int) teachUnitId, quizzesGroupId);
        }
    }

    /**
     * Adds or clears just the FLAG_FULLSCREEN bit and writes the attributes back, leaving the
     * window's other flags as they were.
     */
    private void setFullscreenFlag(boolean fullscreen) {
        if (fullscreen) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
        }
    }

    /**
     * Reuses the chat fragment made by showChatRoomDefault if there is one and adds it as the next
     * pager tab; this title is the text the tab listener in onKnowledgeList compares against.
     */
    private void showChatRoom() {
        if (chatFragment == null) {
            chatFragment = new VideoChatRoomFragment();
        }
        chatFragment.setPointMode();
        chatFragment.setZalreRexMode();
        chatFragment.setListener(this);
        pagerAdapter.addFragment(chatFragment, "聊天区");
    }

    private int getScreenHeight() {
        WindowManager windowManager = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Pins the quiz icon to the bottom right and lifts it 90 dp in landscape or 50 dp in portrait.
     */
    private void updateQuizzesIconPosition(final boolean portrait) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.activityNewVideoIvQuizzess.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                if (!portrait) {
                    params.setMargins(0, 0, 0, (int) DisplayUtils.dp2px(NewVideoOnliveActivity.this, 90.0f));
                } else {
                    params.setMargins(0, 0, 0, (int) DisplayUtils.dp2px(NewVideoOnliveActivity.this, 50.0f));
                }
                binding.activityNewVideoIvQuizzess.setLayoutParams(params);
            }
        });
    }

    /**
     * Invitation to finish a quiz, never shown for POINT makeup lessons or POINT short clips.
     * show=true adds it once, leaving one already found by tag alone, and dismissing it opens the
     * quiz dialog; show=false dismisses it if present. Example: a POINT video with shortVideoId 12
     * and no cached course returns at once.
     */
    private void showFinishTestDialog(boolean show) {
        boolean isMissedPoint = "POINT".equals(playStatus) && isMakeMissed;
        boolean isShortVideo = "POINT".equals(playStatus) && shortVideoId > 0
                && (courseEntity == null || courseEntity.getShortVideoEntity() != null);
        if (isMissedPoint || isShortVideo) return;
        DialogFragment dialog = (InvitationFinishTestDialog) getSupportFragmentManager()
                .findFragmentByTag("InvitationFinishTestDialog");
        if (show) {
            if (dialog == null) {
                InvitationFinishTestDialog finishTestDialog = new InvitationFinishTestDialog();
                finishTestDialog.setDismissListener(new InvitationFinishTestDialog.DismissListener() {
                    @Override
                    public void onDismiss() {
                        showQuizzesDialog();
                    }
                });
                finishTestDialog.show(getSupportFragmentManager(), "InvitationFinishTestDialog");
            }
        } else {
            if (dialog == null) {
                return;
            }
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Live or non-point course: courseOnShowId comes from the course's own show id and
     * shortVideoId is left at 0.
     */
    private void loadCourseInfo() {
        courseName = courseEntity.getCourseName();
        courseOnShowId = courseEntity.getCourseOnShowId();
        teachUnitId = courseEntity.getCourseId();
        quizzesGroupId = courseEntity.getQuizzesGroupId();
        trainingFlag = courseEntity.getIsTraining() == null ? 0 : courseEntity.getIsTraining().intValue();
    }

    private void showChatRoomForLive() {
        chatFragment = new VideoChatRoomFragment();
        if ("POINT".equals(playStatus)) {
            chatFragment.setPointMode();
        } else {
            chatFragment.setLiveMode();
        }
        if (supplier == 1) {
            chatFragment.setZalreRexMode();
        } else if (supplier == 3) {
            chatFragment.setMelsanorMode();
        }
        chatFragment.setFreeCourseMode();
        chatFragment.setListener(this);
        addChatFragment(chatFragment);
    }

    /**
     * Point course: the show id is the play webcast id, a short-clip id is taken if present, and a
     * makeup lesson may replace the supplier code from its own provider name.
     */
    private void loadPlayInfo() {
        courseName = courseEntity.getCourseName();
        courseOnShowId = courseEntity.getPlayWebcastId();
        teachUnitId = courseEntity.getCourseId();
        quizzesGroupId = courseEntity.getQuizzesGroupId();
        trainingFlag = courseEntity.getIsTraining() == null ? 0 : courseEntity.getIsTraining().intValue();
        shortVideoId = courseEntity.getShortVideoEntity() == null ? 0 : courseEntity.getShortVideoEntity().getVideoId();
        // 补课使用
        if (isMakeMissed && !TextUtils.isEmpty(courseEntity.getLiveProviderMakeUp())) {
            // Maps the makeup provider name to the same codes getSupplierName uses; an unknown
            // name keeps the supplier from the intent.
            switch (courseEntity.getLiveProviderMakeUp()) {
                case "talk-fun":
                    supplier = 1;
                    break;
                case "baijia":
                    supplier = 2;
                    break;
                case "gensee":
                    supplier = 0;
                    break;
                case "melsanor":
                    supplier = 3;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Wires the click targets to onClick and watches the soft keyboard. The keyboard listener
     * keeps the landscape chat bar just above the keyboard, hides the finish-test invitation while
     * typing, and attaches the marquee finish callbacks.
     */
    private void bindListeners() {
        binding.activityNewVideoCloseTeacher.setOnClickListener(this);
        binding.activityNewVideoRightBottomFeedBackBtn.setOnClickListener(this);
        binding.activityNewVideoTabIntrod.setOnClickListener(this);
        binding.activityNewVideoTabChat.setOnClickListener(this);
        binding.activityVideoChatroomBtnSend.setOnClickListener(this);
        binding.activityNewVideoIvQuizzess.setOnClickListener(this);

        binding.activityNewVideoIvMoreOperation.setOnClickListener(this);
        binding.activityNewVideoGiftFullScreenAnimLayout.setOnClickListener(this);

        KeyboardHeightUtils.observe(this, new KeyboardHeightUtils.KeyboardListener() {
            @Override
            public void onHide(int keyboardHeight) {
                // Keyboard gone: the chat bar closes, and during live video the float controls
                // come back.
                isChatInputShowing = false;
                binding.activityVideoChatLayout.setVisibility(View.GONE);
                if (isPortrait) {
                    binding.activityNewVideoIvMoreOperation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 100);
                }
                if (floatFragment != null && "ONLIVE".equals(playStatus)) {
                    floatFragment.showControls();
                }
            }

            @Override
            public void onShow(int keyboardHeight) {
                if (isChatInputShowing && !isPortrait) {
                    // Places the chat bar 69 dp above the keyboard's top edge. Example: screen
                    // 2000 px, keyboard 800 px, density 3 (69 dp = 207 px) gives y = 993.
                    int y = getScreenHeight() - keyboardHeight - (int) DisplayUtils.dp2px(NewVideoOnliveActivity.this, 69.0f);
                    binding.activityVideoChatLayout.setY(y);
                    if (isPlaybackSuccess && currentQuizzesPaper != null) {
                        showFinishTestDialog(false);
                    }
                } else if (!isChatInputShowing && isPortrait && isPlaybackSuccess && currentQuizzesPaper != null) {
                    showFinishTestDialog(false);
                }
                // In portrait the more-operation icon is hidden while the keyboard is open.
                if (isPortrait) {
                    binding.activityNewVideoIvMoreOperation.setVisibility(View.GONE);
                }
            }
        }, false);

        binding.tvNotifyOnliveActivity.setOnFinishListener(this);
        binding.tvNotifyOnliveActivityLand.setOnFinishListener(this);
    }

    /**
     * Makeup lessons show a missed-class fragment keyed by the makeup webcast id when the course
     * is cached, otherwise by courseOnShowId; it receives this page as its feedback target after
     * being added.
     */
    private void showMissedFragment() {
        missedFragment = new NewVideoMissedFragment();
        Bundle data = new Bundle();
        // 补课使用 一个单独的id
        data.putString("classNumber", courseEntity != null ? courseEntity.getPlayWebcastIdForMakeUp() : courseOnShowId);
        missedFragment.setArguments(data);
        addChatFragment(missedFragment);
        missedFragment.setFeedbackDialog(this);
    }

    /**
     * Free takes precedence over makeup, so a free makeup course reports "openCourse".
     */
    private String getStatCourseType() {
        if (isFreeCourse) {
            return "openCourse";
        }
        if (isMakeMissed) {
            return "teachunit-makeup";
        }
        return "teachUnit";
    }

    /**
     * A 27 × 88.5 dp icon centred on the right edge for landscape.
     */
    private void setMoreIconLandscape() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) DisplayUtils.dp2px(this, 27.0f),
                (int) DisplayUtils.dp2px(this, 88.5f));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        binding.activityNewVideoIvMoreOperation.setLayoutParams(params);
    }

    /**
     * Opens the quiz screen by route for the last paper in the list. recordId is parsed as an int,
     * with 0 when empty; orientation is 0 in portrait and 1 in landscape. Does nothing before a
     * paper list has loaded.
     */
    private void openQuizzesRoute() {
        if (latestQuizzesPaper == null) {
            return;
        }
        ARouter.getInstance().build("/course/NewVideoQuizzesDialog")
                .withInt("teachUnitId", (int) teachUnitId)
                .withInt("from", 1)
                .withInt("orientation", isPortrait ? 0 : 1)
                .withInt("recordId", TextUtils.isEmpty(latestQuizzesPaper.getRecordId()) ? 0 : Integer.parseInt(latestQuizzesPaper.getRecordId()))
                .withString("paperCode", latestQuizzesPaper.getPaperId())
                .withString("courseName", latestQuizzesPaper.getPaperName())
                .withString("relId", quizzesGroupId)
                .withBoolean("isOnlive", "ONLIVE".equals(playStatus))
                .withBoolean("isNewQuizzes", isNewQuizzes)
                .navigation(this);
    }

    /**
     * Three outcomes: no group id gives a notice; a non-numeric group id opens the web quiz built
     * from a URL; a numeric one opens the native dialog, but only once papers are loaded. Other
     * option dialogs are dismissed first so two never overlap.
     */
    private void showQuizzesDialog() {
        if (isFinishing() || isDestroyed()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(quizzesGroupId)) {
                    if (player != null) {
                        player.showMessage("老师暂未配置随堂考");
                    }
                    return;
                }
                if (!StringUtils.isNumeric(quizzesGroupId)) {
                    String url = ApiHost.getTikuHost()
                            + "/tiku-war-ws/quizzesInterface/readyQuizzes.action?field1="
                            + teachUnitId + "&groupId=" + quizzesGroupId
                            + "&systemNumber=PORTAL&channelSource=CS_APP_ANDROID&paperTypeCode=QUIZZES&userNumber="
                            + AccountUtils.getStuId(NewVideoOnliveActivity.this);
                    // The web dialog is created once and then reused, so its URL keeps the group
                    // id and student id of its first build.
                    if (htmlQuizzesDialog == null) {
                        htmlQuizzesDialog = (VideoQuizzNewHtmlDialog) VideoQuizzNewHtmlDialog.Factory.newInstance(url);
                    }
                    dismissAllDialogs();
                    htmlQuizzesDialog.show(getSupportFragmentManager(), "VideoQuizzNewHtmlDialog");
                    return;
                }
                if (!CollectionUtils.isEmpty(quizzesPapers)) {
                    dismissAllDialogs();
                    // Built again on each call, so its arguments follow the current quizzesPapers.
                    quizzesDialog = (VideoQuizzNewDialog) VideoQuizzNewDialog.Factory.newInstance((int) teachUnitId,
                            quizzesGroupId, "ONLIVE".equals(playStatus),
                            (ArrayList<QuizzesPaperEntity>) quizzesPapers, isNewQuizzes);
                    // Showing after the state has been saved throws in DialogFragment.show, and
                    // that exception is swallowed here.
                    try {
                        quizzesDialog.show(getSupportFragmentManager(), "VideoQuizzNewDialog");
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Loading screen for free courses: status 1 means not started, with no spinner; 2 to 4 mean
     * loading. Other codes leave the layout's defaults.
     */
    private void setLoadingImages(final int courseStatus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (courseStatus) {
                    case 1:
                        binding.activityNewVideoImage.setImageResource(R.drawable.new_video_point_loading);
                        binding.activityNewPptLoadingLayout.setImageResource(R.drawable.new_video_point_teacher_ppt_loading);
                        binding.activityNewImmediatelyText.setText("课程尚未开始，请稍后再来吧～");
                        binding.activityNewVideoLoadingImage.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        binding.activityNewVideoImage.setImageResource(R.drawable.new_video_onlive_loading);
                        binding.activityNewPptLoadingLayout.setImageResource(R.drawable.new_video_onlive_teacher_ppt_loading);
                        binding.activityNewImmediatelyText.setText("视频正在加载中，请稍等~");
                        binding.activityNewVideoLoadingImage.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Hides the keyboard from whichever view holds focus; with no focused view, or no input method
     * service, nothing happens.
     */
    private void hideKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Size of the loading image: 125 dp wide when isDefault (portrait), 220 dp otherwise.
     * Not-started courses (status 1 free, 0 paid) use 97 or 170 dp heights; others use 117 dp in
     * portrait and 170 dp (free) or 206 dp (paid) in landscape. The params are changed in place
     * without setLayoutParams, so the size applies at the view's next layout.
     */
    private void setWindowSize(boolean isDefault) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.activityNewVideoImage.getLayoutParams();
        if (isFreeCourse) {
            if (courseStatus == 1) {
                if (isDefault) {
                    params.width = (int) DisplayUtils.dp2px(this, 125.0f);
                    params.height = (int) DisplayUtils.dp2px(this, 97.0f);
                } else {
                    params.width = (int) DisplayUtils.dp2px(this, 220.0f);
                    params.height = (int) DisplayUtils.dp2px(this, 170.0f);
                }
            } else {
                if (isDefault) {
                    params.width = (int) DisplayUtils.dp2px(this, 125.0f);
                    params.height = (int) DisplayUtils.dp2px(this, 117.0f);
                } else {
                    params.width = (int) DisplayUtils.dp2px(this, 220.0f);
                    params.height = (int) DisplayUtils.dp2px(this, 170.0f);
                }
            }
        } else {
            if (courseStatus == 0) {
                if (isDefault) {
                    params.width = (int) DisplayUtils.dp2px(this, 125.0f);
                    params.height = (int) DisplayUtils.dp2px(this, 97.0f);
                } else {
                    params.width = (int) DisplayUtils.dp2px(this, 220.0f);
                    params.height = (int) DisplayUtils.dp2px(this, 170.0f);
                }
            } else {
                if (isDefault) {
                    params.width = (int) DisplayUtils.dp2px(this, 125.0f);
                    params.height = (int) DisplayUtils.dp2px(this, 117.0f);
                } else {
                    params.width = (int) DisplayUtils.dp2px(this, 220.0f);
                    params.height = (int) DisplayUtils.dp2px(this, 206.0f);
                }
            }
        }
    }

    /**
     * Logs an enable or close event on the calling thread, then changes visibility on the main
     * thread.
     */
    private void setWindowVisible(final boolean isShow) {
        if (isShow) {
            TrackUtils.StatisticsManager.trackWithId("enablevideo", "replayspage", getStatCourseId());
        } else {
            TrackUtils.StatisticsManager.trackWithId("closevideo", "replayspage", getStatCourseId());
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.activityNewVideoRlWindowLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Loading screen for paid courses: status 0 means not started, 1 and 4 mean loading; 2, 3 and
     * any other code leave the layout's defaults.
     */
    private void setLoadingState(final int courseStatus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (courseStatus) {
                    case 0:
                        binding.activityNewVideoImage.setImageResource(R.drawable.new_video_point_loading);
                        binding.activityNewPptLoadingLayout.setImageResource(R.drawable.new_video_point_teacher_ppt_loading);
                        binding.activityNewImmediatelyText.setText("课程尚未开始，先去预习吧");
                        binding.activityNewVideoLoadingImage.setVisibility(View.GONE);
                        break;
                    case 1:
                    case 4:
                        binding.activityNewVideoImage.setImageResource(R.drawable.new_video_onlive_loading);
                        binding.activityNewPptLoadingLayout.setImageResource(R.drawable.new_video_onlive_teacher_ppt_loading);
                        binding.activityNewImmediatelyText.setText("视频正在加载中，请稍等~");
                        binding.activityNewVideoLoadingImage.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Picks how to start. A finished download (status 4) plays locally: supplier 0 from its path,
     * supplier 1 from its stored token (online if there is none), supplier 3 still asks for play
     * parameters, supplier 2 does nothing. Without one, Wi-Fi starts at once and other networks
     * wait on the connectivity receiver.
     */
    private void setupPlayer() {
        VodDownLoadMyEntity offlineRecord;
        if (isMakeMissed) {
            offlineRecord = downloadManager.findByClassNumber(courseEntity == null ? courseOnShowId : courseEntity.getPlayWebcastIdForMakeUp());
        } else {
            offlineRecord = downloadManager.findByClassNumber(courseOnShowId);
        }
        // The 16bit flag is set only on a SixteenBitPresenter and only for the "16bit" subject.
        if (presenter instanceof SixteenBitPresenter && "16bit".equals(subjectsName)) {
            presenter.setSixteenBit(true);
        }
        if (offlineRecord != null && offlineRecord.getNStatus() == 4) {
            // 已下载的课程走本地播放
            switch (supplier) {
                case 0:
                    if (player != null) {
                        player.play(offlineRecord.getLocalPath(), "");
                    }
                    break;
                case 1:
                    String token = offlineRecord.getToken();
                    if (TextUtils.isEmpty(token)) {
                        startPlayback();
                    } else {
                        if (player != null) player.play(token, courseOnShowId);
                    }
                    break;
                case 3:
                    // melsanor still requests play parameters, and shortVideoId > 0 flags a short
                    // video.
                    presenter.requestPlayParams(courseOnShowId, stuId, userNumber, teachUnitId, 0, isFreeCourse,
                            courseStatus, isMakeMissed, courseEntity == null ? courseOnShowId : courseEntity.getPlayWebcastIdForMakeUp(), shortVideoId > 0);
                    break;
                default:
                    break;
            }
        } else {
            if (AccountUtils.isWifiConnected(this)) {
                startPlayback();
            } else {
                registerNetworkReceiver();
            }
        }

        binding.activityNewVideoRlWindowLayout.setCallBack(this);
        // && binds tighter than ||, so the height cap applies to every "gensee" video and to
        // "baijia" only for POINT videos.
        if ("gensee".equals(getSupplierName(supplier)) ||
                "baijia".equals(getSupplierName(supplier)) && "POINT".equals(playStatus)) {
            binding.activityNewVideoRlWindowLayout.setMaxHight(binding.activityNewVideoRlMainvideo.getLayoutParams().height);
        }
        // After 2 s the quizzes state is checked, but only if the player is ready by then.
        // melsanor is ready from initPlayer; the others become ready once setQuizzesAvailable or
        // onQuizzesPublished reports it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isPlayerReady) {
                    presenter.checkQuizzesStatus((int) teachUnitId, quizzesGroupId, supplier);
                }
            }
        }, 2000);
    }

    /**
     * Requests portrait and sets isPortrait at once, before the configuration change arrives.
     */
    private void setPortrait() {
        setOrientation(1);
        isPortrait = true;
    }

    /**
     * Reads the launch extras. The CourseEntity comes from CacheManager under the key newIntent
     * stores it with, not from the intent. With a cached course, ids and attendance come from it;
     * without one they come from plain extras, and isFreeCourse is read only in that case.
     */
    private void readIntentData() {
        Intent data = getIntent();
        if (data == null) return;
        courseEntity = (CourseEntity) CacheManager.getInstance().get("NewVideoOnliveActivitycourseEntity");
        courseStatus = data.getIntExtra("courseStatus", 1);
        playStatus = data.getStringExtra("newVideoStatus");
        subjectsName = data.getStringExtra("courseSubjectsName");
        supplier = data.getIntExtra("newVideoSupplier", 0);
        isMakeMissed = data.getBooleanExtra("isMakeMissed", false);
        trainingFlag = data.getIntExtra("courseisTraining", 0);
        isAttended = data.getBooleanExtra("newVideoIsAttend", false);
        attendClassTeacher = data.getStringExtra("attendClassTeacher");

        // isCourseReady picks the loader: point courses use loadPlayInfo, all others
        // loadCourseInfo.
        if (courseEntity != null) {
            if (!isCourseReady()) {
                loadCourseInfo();
            } else {
                loadPlayInfo();
            }
            // Attendance from the course replaces the "newVideoIsAttend" extra read above; a null
            // value counts as not attended.
            isAttended = courseEntity.getAttend() != null ? courseEntity.getAttend().booleanValue() : false;
        } else {
            courseOnShowId = data.getStringExtra("courseOnShowId");
            courseName = data.getStringExtra("productionName");
            teachUnitId = data.getLongExtra("teachUnitId", 0);
            quizzesGroupId = data.getStringExtra("quizzesGroupId");
            isFreeCourse = data.getBooleanExtra("courseFreeTalkTrue", false);
            ShortVideoEntity shortVideoEntity = data.getParcelableExtra("newVideoShortVideo");
            shortVideoId = shortVideoEntity != null ? shortVideoEntity.getVideoId() : 0;
        }

        //是否是伪直播
        updateFakeLive(data.getStringExtra("course_type_live"));

        // Account ids and the download store are read after courseOnShowId is settled, since the
        // attendance record below is keyed by that id.
        stuId = AccountUtils.getStuId(this);
        userNumber = AccountUtils.getUserNumber(this);
        downloadManager = new VodDownloadDaoUtil(this);
        attendRecord = AccountUtils.getAttendRecord(this, courseOnShowId);

        // Free and paid courses read courseStatus with different codes, so each has its own
        // loading screen.
        if (isFreeCourse) {
            setLoadingImages(courseStatus);
        } else {
            setLoadingState(courseStatus);
        }

        themeId = R.style.TransparentDialogTheme;

        // Tags crash reports with supplier, class number and mode so a report can be matched to
        // the kind of lesson.
        CrashReport.putUserData(this, "supplier", getSupplierName(supplier));
        CrashReport.putUserData(this, "classNumber", courseOnShowId);
        CrashReport.putUserData(this, "free", isFreeCourse ? "yes" : "no");
        CrashReport.putUserData(this, "playStatus", playStatus);
        CrashReport.putUserData(this, "isMakeMissed", isMakeMissed ? "yes" : "no");

        if (courseEntity != null) {
            binding.newVideoPromote.videoPromoteCourseName.setText(courseEntity.getCourseName());
            binding.newVideoPromote.videoPromoteTeacherName.setText(courseEntity.getCourseTeacherName());
        } else {
            binding.newVideoPromote.videoPromoteCourseName.setText(courseName);
            binding.newVideoPromote.videoPromoteTeacherName.setText(attendClassTeacher);
        }

        // Creating the view model here stores it in this activity's ViewModelStore, so a later
        // request for VideoEvaluationViewModel from this activity receives this instance built
        // with teachUnitId; the return value is not kept.
        ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new VideoEvaluationViewModel(NewVideoOnliveActivity.this, teachUnitId);
            }
        }).get(VideoEvaluationViewModel.class);
    }

    private void initFloatFragment() {
        // The "closeChat" preference defaults to true, except for POINT videos where it defaults
        // to false, so a user who never toggled chat starts differently on each kind.
        isChatClosed = AppPreferences.getInstance(this).getBoolean("closeChat", true);
        if ("POINT".equals(playStatus)) {
            isChatClosed = AppPreferences.getInstance(this).getBoolean("closeChat", false);
        }
        floatFragment = new NewVideoFloatFragment();
        Bundle data = new Bundle();
        data.putString("courseName", courseName);
        data.putBoolean("setLandOrPort", isPortrait);
        data.putBoolean("isPointVideo", "POINT".equals(playStatus));
        data.putBoolean("successOpen", isPlaybackSuccess);
        data.putBoolean("ivPlay", isPlaying);
        data.putBoolean("iscloseChatView", isChatClosed);
        data.putBoolean("isFreeCourse", isFreeCourse);
        data.putBoolean("isGensee", "gensee".equals(getSupplierName(supplier)));
        data.putInt("speedNumber", speedNumber);
        data.putBoolean("isMissedPoint", isMakeMissed);
        // "isSplitFragment" is true only when the cached course carries a short-video entity.
        data.putBoolean("isSplitFragment", courseEntity != null && courseEntity.getShortVideoEntity() != null);
        floatFragment.setArguments(data);
        floatFragment.setOrientationHelper(orientationHelper);
        floatFragment.setListener(controlListener);
        floatFragment.setCourseName(courseName);
        // The float fragment goes through the platform fragment manager, not the support one in
        // fragmentManager; executePendingTransactions attaches it before onCreate moves on.
        this.getFragmentManager()
                .beginTransaction()
                .replace(binding.activityNewVideoRlFloat.getId(), floatFragment)
                .commitAllowingStateLoss();
        this.getFragmentManager().executePendingTransactions();
    }

    /**
     * Builds the float layer and the tab fragments, then chooses what fills the chat container: a
     * free 16bit course gets live chat unless it is POINT, other free courses the introduction,
     * makeup lessons the missed-class view, and paid courses the default chat room.
     */
    private void initFragments() {
        initFloatFragment();
        initPositioningFragment();
        initKnowledgeFragment();
        initMoreOperationFragment();
        initPromoteFragment();

        if (isFreeCourse) {
            if ("16bit".equals(subjectsName)) {
                if (!"POINT".equals(playStatus)) {
                    chatFragment = new VideoChatRoomFragment();
                    chatFragment.setLiveMode();
                    chatFragment.setZalreRexMode();
                    chatFragment.setListener(this);
                    addChatFragment(chatFragment);
                }
            } else {
                initIntroFragment();
            }
        } else if (isMakeMissed) {
            showMissedFragment();
        } else {
            showChatRoomDefault();
        }
    }

    /**
     * Visibility changes on the main thread. On show the input gets focus and the keyboard is
     * requested; with no input method service the bar stays visible without a keyboard.
     */
    private void showChatInput(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.activityVideoChatLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
        if (show) {
            binding.activityVideoChatroomEtMessage.setFocusable(true);
            binding.activityVideoChatroomEtMessage.setFocusableInTouchMode(true);
            binding.activityVideoChatroomEtMessage.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            imm.showSoftInput(binding.activityVideoChatroomEtMessage, 0);
        }
    }

    private void initKnowledgeFragment() {
        knowledgeFragment = new KnowledgeListFragment();
        knowledgeFragment.setKnowledgeListener(this);
    }

    /**
     * Portrait: the teacher window sits below the divider with 10 and 15 dimen margins, fixed in
     * place, and is shown if it was gone. Landscape: it floats at the bottom right of the main
     * video, 55 dp up and 16 dp in, can be dragged, and stays hidden while the teacher window is
     * closed. Translations are reset so a dragged window starts from its anchor.
     */
    private void adjustWindowLayout(boolean isForPortrait) {
        if (isForPortrait) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.activityNewVideoRlWindowLayout.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.activity_new_video_v_divider);
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
            params.bottomMargin = (int) DisplayUtils.dp2px(this, 0.0f);
            params.topMargin = (int) getResources().getDimension(R.dimen.dimen10);
            params.leftMargin = (int) getResources().getDimension(R.dimen.dimen15);
            binding.activityNewVideoRlWindowLayout.setLayoutParams(params);
            binding.activityNewVideoRlWindowLayout.setTranslationY(0);
            binding.activityNewVideoRlWindowLayout.setTranslationX(0);
            binding.activityNewVideoRlWindowLayout.setCanDrag(false);

            if (binding.activityNewVideoRlWindowLayout.getVisibility() == View.GONE) {
                setWindowVisible(true);
            }
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(binding.activityNewVideoRlWindowLayout.getLayoutParams());
            params.removeRule(RelativeLayout.BELOW);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.activity_new_video_mainvideo);
            params.addRule(RelativeLayout.ALIGN_PARENT_END, R.id.activity_new_video_mainvideo);
            params.bottomMargin = (int) DisplayUtils.dp2px(this, 55.0f);
            params.rightMargin = (int) DisplayUtils.dp2px(this, 16.0f);
            binding.activityNewVideoRlWindowLayout.setLayoutParams(params);
            binding.activityNewVideoRlWindowLayout.setTranslationY(0);
            binding.activityNewVideoRlWindowLayout.setTranslationX(0);
            binding.activityNewVideoRlWindowLayout.setCanDrag(true);
            setWindowVisible(!isFullScreenStatus);
        }
    }

    /**
     * Arguments fix the panel's options at creation; later state such as playback success, gift
     * and exam availability reaches it through setters.
     */
    private void initMoreOperationFragment() {
        moreOperationFragment = new NewVideoMoreOperationFragment();
        Bundle data = new Bundle();
        data.putBoolean("videoIsPoint", "POINT".equals(playStatus));
        data.putBoolean("videoIsFreeVideo", isFreeCourse);
        data.putBoolean("is16bit", "16bit".equals(subjectsName));
        data.putBoolean("giftViewVisible", giftViewVisible);
        data.putBoolean("successOpen", isPlaybackSuccess);
        data.putBoolean("isMakeMissed", isMakeMissed);
        data.putBoolean("lineVisibleisGone", false);
        data.putInt("supplier", supplier);
        data.putLong("shortVideoId", shortVideoId);
        data.putBoolean("isHideEvaluateTeacher", getIntent().getBooleanExtra("isHideEvaluateTeacher", false));
        moreOperationFragment.setArguments(data);
        moreOperationFragment.setVideoListener(this);
        moreOperationFragment.setFeedbackDialog(this);
    }

    /**
     * Forwards raw sensor angles to orientationHelper, which initPlayer creates in onCreate before
     * onStart enables this listener.
     */
    private void initOrientationListener() {
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                orientationHelper.onOrientationChanged(orientation);
            }
        };
    }

    /**
     * Schedules the viewing event with no delay and then once a minute. Once the executor has been
     * shut down the call is skipped, and a rejected schedule is swallowed.
     */
    private void startStatTimer() {
        if (!isTimerScheduled) {
            isTimerScheduled = true;
            cancelStatTimer();
            if (!scheduledExecutor.isShutdown()) {
                try {
                    refreshFuture = scheduledExecutor.scheduleAtFixedRate(statRunnable, 0, 1, TimeUnit.MINUTES);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * The presenter is chosen by supplier and by whether this is a POINT video, both set by
     * readIntentData, so that must run first.
     */
    private void initPresenter() {
        presenter = VideoPresenter.create(this, this, supplier, "POINT".equals(playStatus));
    }

    /**
     * Keeps typed chat text across rotations: toward portrait it moves the landscape bar's
     * non-empty text into the chat fragment, toward landscape it copies the fragment's text into
     * the bar. POINT videos are skipped.
     */
    private void syncChatText(boolean toPortrait) {
        if ("POINT".equals(playStatus)) {
            return;
        }
        if (toPortrait) {
            EditText messageInput = binding.activityVideoChatroomEtMessage;
            if (messageInput != null && !TextUtils.isEmpty(messageInput.getText().toString())) {
                if (chatFragment != null) {
                    chatFragment.setInputText(binding.activityVideoChatroomEtMessage.getText().toString());
                }
            }
        } else {
            if (chatFragment != null) {
                binding.activityVideoChatroomEtMessage.setText(chatFragment.getInputText());
            }
        }
    }

    private void initPromoteFragment() {
        promoteFragment = new PromotListFrgment();
        promoteFragment.setPromoteListener(this);
    }

    /**
     * Paid-course chat. POINT supplier 0 gets a point-mode chat at once; POINT supplier 3 first
     * loads short or point video info and its fragment joins later as a tab. Other POINT suppliers
     * create the fragment but neither add it nor load info. Non-POINT videos get live chat set for
     * the supplier.
     */
    private void showChatRoomDefault() {
        binding.activityNewVideoRlChatLayout.setVisibility(View.VISIBLE);
        binding.activityNewVideoFreeViewLayout.setVisibility(View.GONE);
        chatFragment = new VideoChatRoomFragment();
        if ("POINT".equals(playStatus)) {
            if (supplier == 0) {
                chatFragment.setPointMode();
                chatFragment.setListener(this);
                addChatFragment(chatFragment);
            } else if (supplier == 3) {
                // Short and POINT melsanor videos load their info first. The chat fragment created
                // above is not added here; showChatRoom later reuses it as a tab.
                if (!isMakeMissed && shortVideoId > 0) {
                    presenter.loadShortVideoInfo(teachUnitId, shortVideoId);
                    return;
                }
                presenter.loadPointVideoInfo(teachUnitId);
            }
        } else {
            chatFragment.setLiveMode();
            if (supplier == 1) {
                chatFragment.setZalreRexMode();
            } else if (supplier == 3) {
                chatFragment.setMelsanorMode();
            }
            chatFragment.setListener(this);
            addChatFragment(chatFragment);
        }
    }

    /**
     * Chapter list fragment; it gets the supplier and unit id and reports back to this page as its
     * point listener.
     */
    private void initPositioningFragment() {
        positioningFragment = new PointVideoPositioningFragment();
        Bundle data = new Bundle();
        data.putInt("supplier", supplier);
        data.putLong("teacherUnitId", teachUnitId);
        positioningFragment.setArguments(data);
        positioningFragment.setPointListener(this);
    }

    /**
     * Removes both the main and the document loading overlays; called from onPlaySuccess.
     */
    public void hideLoading() {
        binding.activityNewVideoLoadingLayout.setVisibility(View.GONE);
        binding.activityNewPptLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * Creates the player for the selected supplier. The NewVideoEntity carries class number,
     * course flags and short-video parameters; for makeup lessons the class number is the separate
     * makeup webcast id when the course is cached.
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initPlayer() {
        // orientationHelper must exist before initFragments and onStart, which both hand it on or
        // use it.
        orientationHelper = new OrientationHelper(this);

        NewVideoEntity param = new NewVideoEntity();
        if (isMakeMissed) {
            // 补课使用 一个单独的id
            param.setClassNumber(courseEntity == null ? courseOnShowId : courseEntity.getPlayWebcastIdForMakeUp());
        } else {
            param.setClassNumber(courseOnShowId);
        }
        param.setFakeLive(isFakeLive);
        param.setCourseName(courseName);
        param.setIsTraining(trainingFlag);
        param.setPoint("POINT".equals(playStatus));
        param.setQuizzesGroupId(quizzesGroupId);
        param.setSubjectName(subjectsName);
        param.setTeachUnitId("" + teachUnitId);
        param.setShortVideoParams(courseEntity == null
                ? (ShortVideoEntity) getIntent().getParcelableExtra("newVideoShortVideo")
                : courseEntity.getShortVideoEntity());

        // Gensee needs its own SDK views, built on the application context and added here.
        // talk-fun and melsanor render into the layout containers. Supplier 2 sets no provider and
        // no views.
        switch (supplier) {
            case 0:
                param.setLiveProvider("gensee");
                GSDocViewGx docView = new GSDocViewGx(getApplicationContext());
                GSVideoView videoView = new GSVideoView(getApplicationContext());
                binding.activityNewVideoRlDocviewLayout.addView(docView);
                binding.activityNewVideoRlWindow.addView(videoView);
                param.setPptView(docView);
                param.setVideoView(videoView);
                break;
            case 1:
                param.setLiveProvider("talk-fun");
                param.setPptView(binding.activityNewVideoRlDocviewLayout);
                param.setVideoView(binding.activityNewVideoRlWindow);
                break;
            case 3:
                param.setLiveProvider("melsanor");
                param.setPptView(binding.activityNewVideoRlDocviewLayout);
                param.setVideoView(binding.activityNewVideoRlWindow);
                // melsanor can take quiz requests from the start; see the delayed check in
                // setupPlayer.
                isPlayerReady = true;
                break;
            default:
                break;
        }

        // Registered now, before the player is built; addChatLayoutListener attaches nothing
        // unless the chat bar is visible at this moment.
        addChatLayoutListener();
        // LivePlayer.create can return null, so the listener and fragment manager are set only on
        // a real player.
        player = LivePlayer.create(this, param);
        if (player != null) {
            player.setPlayerListener(this);
            player.setFragmentManager(fragmentManager);
        }

        // The quiz manager singleton keeps this page registered until onDestroy unregisters it.
        quizzesManager = QuizzesManager.getInstance();
        quizzesManager.register(this);
        // The pager adapter must exist before onKnowledgeList or showChatRoom add tabs to it.
        initPagerAdapter();

        // Clips the small teacher window to its outline shape on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.activityNewVideoRlWindowLayout.setOutlineProvider(new VideoOutlineProvider());
            binding.activityNewVideoRlWindowLayout.setClipToOutline(true);
        }
    }

    private void initPagerAdapter() {
        pagerAdapter = new KnowledgeOrImPagerAdapter(getSupportFragmentManager());
    }

    /**
     * Gifts are appended on the main thread; returning to portrait and onPause both clear the
     * list.
     */
    private void addGift(final UserSendGiftEntity gift) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                giftList.add(gift);
                giftList.size();
            }
        });
    }

    /**
     * The course counts as a point course when playStatus is "POINT" or, failing that, when the
     * cached course is one per CourseTypeUtils. Example: playStatus "ONLIVE" with no cached course
     * gives false.
     */
    private boolean isCourseReady() {
        if (TextUtils.isEmpty(playStatus) || !"POINT".equals(playStatus)) {
            if (courseEntity == null || !CourseTypeUtils.isPointCourse(courseEntity)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts online playback: supplier 0 plays directly with empty arguments, suppliers 1 and 3
     * ask the presenter for play parameters (only 3 passes the short-clip flag), and supplier 2
     * does nothing.
     */
    private void startPlayback() {
        switch (supplier) {
            case 0:
                if (player != null) player.play("", "");
                break;
            case 1:
                presenter.requestPlayParams(courseOnShowId, stuId, userNumber, teachUnitId, 0, isFreeCourse,
                        courseStatus, isMakeMissed, courseEntity == null ? courseOnShowId : courseEntity.getPlayWebcastIdForMakeUp(), false);
                break;
            case 3:
                presenter.requestPlayParams(courseOnShowId, stuId, userNumber, teachUnitId, 0, isFreeCourse,
                        courseStatus, isMakeMissed, courseEntity == null ? courseOnShowId : courseEntity.getPlayWebcastIdForMakeUp(),
                        shortVideoId > 0);
                break;
            default:
                break;
        }
    }

    /**
     * End of a replay: pause and show the replay overlay on the float layer.
     */
    private void pauseOnFinish() {
        pause();
        if (floatFragment != null) {
            floatFragment.showReplayLayout();
        }
    }

    /**
     * The entity must be non-null, since its fake-live flag is read. It is parked in CacheManager
     * rather than put in the intent, and readIntentData fetches it under the same key. NEW_TASK
     * with CLEAR_TASK starts the page in a fresh task, which also lets a non-activity context
     * launch it.
     */
    public static Intent newIntent(Context context, CourseEntity entity, int courseStatus, String subjectsName,
                                   String videoStatus, boolean isMakeMissed, String liveProvider) {
        Intent intent = new Intent();
        intent.setClass(context, NewVideoOnliveActivity.class);
        Bundle bundle = new Bundle();
        CacheManager.getInstance().put("NewVideoOnliveActivitycourseEntity", entity);
        bundle.putInt("courseStatus", courseStatus);
        bundle.putString("newVideoStatus", videoStatus);
        intent.putExtra("courseSubjectsName", subjectsName);
        bundle.putInt("newVideoSupplier", LiveRoomLauncher.getSupplierCode(liveProvider));
        bundle.putBoolean("isMakeMissed", isMakeMissed);
        bundle.putString("course_type_live", entity.getIsFakeLive());
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Shown only for short clips with a knowledge id while the page is alive. Exercise opens the
     * exercise, or its result if the work is finished; next just pauses. Both buttons close this
     * page.
     */
    private void showShortVideoFinishDialog() {
        if (shortVideoId <= 0) {
            return;
        }
        final ShortVideoEntity shortVideo = courseEntity != null ? courseEntity.getShortVideoEntity()
                : (ShortVideoEntity) getIntent().getParcelableExtra("newVideoShortVideo");
        if (shortVideo != null && shortVideo.getKnowledgeId() != 0 && !isFinishing() && !isDestroyed()) {
            new ShortVideoFinishDialog(this, new ShortVideoFinishDialog.OnActionListener() {
                @Override
                public void onExercise(Dialog dialog) {
                    TrackUtils.StatisticsManager.trackWithId("click_exercise", "replayspage",
                            String.valueOf(shortVideo.getKnowledgeId()));
                    dialog.cancel();
                    if (!shortVideo.getFinishWork()) {
                        LiveRoomLauncher.openExercise(shortVideo.getKnowledgeId(), 0, "QUESTION_CHIP_EXERCISE");
                    } else {
                        LiveRoomLauncher.openExerciseResult(shortVideo.getKnowledgeId(), "QUESTION_CHIP_EXERCISE");
                    }
                    closePage();
                }

                @Override
                public void onNext(Dialog dialog) {
                    TrackUtils.StatisticsManager.trackWithId("click_next_short", "replayspage",
                            String.valueOf(shortVideo.getKnowledgeId()));
                    dialog.cancel();
                    pause();
                    closePage();
                }
            }).show();
            TrackUtils.StatisticsManager.trackWithId("short_over_popup", "replayspage", String.valueOf(shortVideo.getKnowledgeId()));
        }
    }

    /**
     * Despite the name it shows the close button, then schedules it to hide 3 s later.
     */
    private void hideCloseTeacher() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.activityNewVideoCloseTeacher.setVisibility(View.VISIBLE);
            }
        });
        scheduleHideCloseTeacher();
    }

    /**
     * Attached only when the chat bar is visible at setup. On each layout pass it compares the
     * root height with the visible frame; a gap of 200 px or less is taken as no keyboard and
     * closes the bar. Example: root 2000, visible bottom 1850 → gap 150 → closed.
     */
    private void addChatLayoutListener() {
        if (binding.activityVideoChatLayout.getVisibility() == View.VISIBLE) {
            binding.activityVideoChatroomLeftView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Rect rect = new Rect();
                            binding.activityVideoChatroomLeftView.getWindowVisibleDisplayFrame(rect);
                            // Keyboard is closed when the hidden part of the window is small
                            if (binding.activityVideoChatroomLeftView.getRootView().getHeight() - rect.bottom <= 200) {
                                showChatInput(false);
                            }
                        }
                    });
        }
    }

    /**
     * Restarts the 3 s countdown: an earlier timer is cancelled, so only the last tap counts. The
     * task runs on the Timer's own thread, and onHideCloseTeacherTimeout hands the view change to
     * the main thread.
     */
    private void scheduleHideCloseTeacher() {
        try {
            if (hideCloseTimer != null) {
                hideCloseTimer.cancel();
                hideCloseTimer.purge();
            }
            hideCloseTimer = new Timer();
            hideCloseTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    onHideCloseTeacherTimeout();
                }
            }, 3000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the side panel. The static ChatToggleDialog.chatOpen is seeded from isChatClosed, the
     * icon changes after 300 ms, and the panel fragment is added only if not already added. In
     * landscape with an open quiz the finish-test invitation is hidden while the panel is open.
     */
    private void openMoreOperation() {
        ChatToggleDialog.chatOpen = isChatClosed;
        isMoreOpened = true;
        binding.activityNewVideoIvMoreOperation.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.activityNewVideoIvMoreOperation.setImageResource(R.drawable.activity_new_video_iv_more_operation3);
            }
        }, 300);

        if (moreOperationFragment != null && !moreOperationFragment.isAdded()) {
            moreOperationFragment.setPortrait(isPortrait);
            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.translate_new_video_from_right_into, R.anim.translate_new_video_from_right_out)
                    .add(R.id.fl_more_operation_act_new_video, moreOperationFragment)
                    .commitAllowingStateLoss();
            moreOperationFragment.setOperable(isPlaybackSuccess);
            if (isPlaybackSuccess && currentQuizzesPaper != null && !isPortrait) {
                showFinishTestDialog(false);
            }
        }
    }

    /**
     * Grey for every tab, then red and an indicator on the chosen one; position must be 0 or 1,
     * the size of the two arrays.
     */
    private void selectTab(int position) {
        if (chapterTabs == null) return;
        for (int i = 0; i < chapterTabs.length; i++) {
            chapterTabs[i].setTextColor(Color.parseColor("#848484"));
            tabIndicators[i].setVisibility(View.GONE);
        }
        chapterTabs[position].setTextColor(Color.parseColor("#ce0000"));
        tabIndicators[position].setVisibility(View.VISIBLE);
    }

    /**
     * Unregisters only if setupPlayer registered a receiver.
     */
    private void unregisterNetworkReceiver() {
        if (connectionReceiver != null) {
            unregisterReceiver(connectionReceiver);
        }
    }

    /**
     * Finds the chapter holding playPosition: chapter i runs from its start to the next start, the
     * last to the end. Example: starts [0, 60, 180] s and playPosition 75000 ms → 75 s → index 1;
     * 200000 ms → index 2; starts [10, …] with 5000 ms → -1.
     */
    private void updateChapterPosition() {
        if (chapterTimes.size() > 0) {
            int currentPosition = -1;
            for (int i = 0; i < chapterTimes.size(); i++) {
                if (i < chapterTimes.size() - 1) {
                    if (chapterTimes.get(i) <= playPosition / 1000 && playPosition / 1000 < chapterTimes.get(i + 1)) {
                        currentPosition = i;
                        break;
                    }
                } else {
                    if (playPosition / 1000 >= chapterTimes.get(i)) {
                        currentPosition = i;
                        break;
                    }
                }
            }
            // updateKnowledgePosition keeps its own index, currentKnowledgeIndex. The highlight is
            // pushed only when the index changes.
            if (currentPosition != currentChapterIndex) {
                currentChapterIndex = currentPosition;
                if (positioningFragment != null && positioningFragment.isAdded()) {
                    positioningFragment.setSelectedPosition(currentChapterIndex);
                }
                if (pointDialog != null && pointDialog.isShowing()) {
                    pointDialog.setSelectedPosition(currentChapterIndex);
                }
            }
        }
    }

    /**
     * Called from the Timer thread, so the view change goes through the main thread.
     */
    private void onHideCloseTeacherTimeout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.activityNewVideoCloseTeacher.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same interval scan as updateChapterPosition, over knowledge start times. Example: starts [0,
     * 30] s, playPosition 29999 ms → 29 s → index 0; 30000 ms → index 1.
     */
    private void updateKnowledgePosition() {
        if (knowledgeList != null && knowledgeList.size() > 0) {
            int currentPosition = -1;
            for (int i = 0; i < knowledgeList.size(); i++) {
                if (i < knowledgeList.size() - 1) {
                    if (knowledgeList.get(i).getStartTime() <= playPosition / 1000 && playPosition / 1000 < knowledgeList.get(i + 1).getStartTime()) {
                        currentPosition = i;
                        break;
                    }
                } else {
                    if (playPosition / 1000 >= knowledgeList.get(i).getStartTime()) {
                        currentPosition = i;
                        break;
                    }
                }
            }
            if (currentPosition != currentKnowledgeIndex) {
                currentKnowledgeIndex = currentPosition;
                if (knowledgeFragment != null && knowledgeFragment.isAdded()) {
                    knowledgeFragment.setSelectedPosition(currentKnowledgeIndex);
                }
                if (knowledgeDialog != null && knowledgeDialog.isShowing()) {
                    knowledgeDialog.setSelectedPosition(currentKnowledgeIndex);
                }
            }
        }
    }

    /**
     * Listens for connectivity broadcasts while playback waits on a non-Wi-Fi network; the
     * receiver reports through this page's NetworkChangeListener methods.
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        connectionReceiver = new ConnectionChangeReceiver();
        connectionReceiver.setListener(this);
        registerReceiver(connectionReceiver, filter);
    }

    /**
     * Removes the introduction before live chat replaces it; skipped if the page is closing.
     */
    private void removeIntroFragment() {
        if (isFinishing() || isDestroyed()) return;
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(introFragment).commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * The entity is stored even in picture-in-picture, but the fragment is attached only outside
     * it. The static promote header is hidden while the list is up.
     */
    private void showPromote(PromoteEntity promoteEntity) {
        promoteFragment.setPromoteEntity(promoteEntity);
        if (isPipMode()) {
            return;
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.promote_view_layout, promoteFragment);
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        binding.newVideoPromote.getRoot().setVisibility(View.GONE);
        binding.promoteViewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Skipped in picture-in-picture, which leaves the promote list as it was.
     */
    private void hidePromote() {
        if (isPipMode()) {
            return;
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(promoteFragment);
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        binding.newVideoPromote.getRoot().setVisibility(View.VISIBLE);
        binding.promoteViewLayout.setVisibility(View.GONE);
    }

    /**
     * Drains the queue in order; each item is removed before it is handled.
     */
    private void flushTodoQueue() {
        while (todoQueue.size() > 0) {
            handleTodo(todoQueue.poll());
        }
    }

    /**
     * Sends study progress for POINT videos once the duration is known. The ratio is rounded to
     * two decimals with a dot whatever the locale, so parseDouble reads it back. Example: 45000 /
     * 60000 → "0.75" → sent; 200 / 60000 → "0.00" → not sent. Only values above 0 and at most 1
     * are sent, with no callback.
     */
    private void saveStudyProgress() {
        if (!"POINT".equals(playStatus)) {
            return;
        }
        if (videoDuration == 0) {
            return;
        }
        DecimalFormat format = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        format.setDecimalFormatSymbols(symbols);
        double progress = Double.parseDouble(format.format((float) playPosition / videoDuration));
        if (!(progress > 1.0) && !(progress <= 0.0)) {
            // "makeup" takes precedence over "fragment" for a makeup short clip; onDuration picks
            // the type by the same rule.
            String videoType = isMakeMissed ? "makeup" : shortVideoId > 0 ? "fragment" : "normal";
            RequestBuilder builder = RequestFactory.newRequest();
            builder.url(ApiHost.getStudyRecordHost() + "/studyRecord/insertStudyRecord");
            builder.putParams("stuId", stuId);
            builder.putLong("teachUnitId", teachUnitId);
            builder.putParams("studyProgress", progress);
            builder.putParams("watchDevice", "android");
            builder.putParams("videoType", videoType);
            if (shortVideoId > 0) {
                builder.putLong("shortVideoId", shortVideoId);
            }
            builder.build().execute(null);
        }
    }

    /**
     * Knowledge points win when present and the video is not a short clip, then chapters, then a
     * toast. A new dialog is built each time, opened on the current highlighted index.
     */
    @Override
    public void showPositionDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!CollectionUtils.isEmpty(knowledgeList) && shortVideoId <= 0) {
                    if (knowledgeDialog != null) {
                        knowledgeDialog = null;
                    }
                    knowledgeDialog = new KnowledgeDialog(NewVideoOnliveActivity.this,
                            R.style.TransparentDialogTheme, knowledgeList, supplier, currentKnowledgeIndex);
                    knowledgeDialog.show();
                } else if (!CollectionUtils.isEmpty(chapterEntities)) {
                    if (pointDialog != null) {
                        pointDialog = null;
                    }
                    pointDialog = new PointVideoPositionDialog(NewVideoOnliveActivity.this,
                            R.style.TransparentDialogTheme, chapterEntities, supplier, NewVideoOnliveActivity.this,
                            currentChapterIndex, teachUnitId);
                    pointDialog.show();
                } else {
                    ToastUtils.show(NewVideoOnliveActivity.this, "暂无知识点");
                }
            }
        });
    }

    /**
     * The finish-test invitation follows the landscape controls for paid courses with an open quiz
     * paper: shown with them and hidden with them.
     */
    @Override
    public void onControlsVisibilityChanged(boolean visible) {
        if (binding.activityNewVideoIvQuizzess != null && !isFreeCourse && currentQuizzesPaper != null && !isPortrait) {
            showFinishTestDialog(visible);
        }
    }

    /**
     * Non-Wi-Fi warning. Before the first successful open, declining closes the page and accepting
     * starts playback; after it, continuing only closes the dialog and declining destroys the
     * player and closes the page.
     */
    @Override
    public void showMobileNetworkDialog() {
        if (!isPlaybackSuccess) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialogBuilder builder = new AlertDialogBuilder(NewVideoOnliveActivity.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您现在处于非Wifi网络环境中,开启视频会消耗您的流量并会影响视频的加载速度哦");
                    builder.setNegativeText("省点流量吧");
                    builder.setPositiveText("任性开启");
                    builder.setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closePage();
                        }
                    });
                    builder.setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startPlayback();
                        }
                    });
                    builder.create().show();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialogBuilder builder = new AlertDialogBuilder(NewVideoOnliveActivity.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您现在处于非Wifi网络环境中,开启视频会消耗您的流量并会影响视频的加载速度哦");
                    builder.setNegativeText("省点流量吧");
                    builder.setPositiveText("继续观看");
                    builder.setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    builder.setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (player != null) player.onDestroy();
                            closePage();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }

    /**
     * Marks the input as shown before opening it, so the keyboard listener positions the landscape
     * bar.
     */
    @Override
    public void showChatInputBox() {
        isChatInputShowing = true;
        showChatInput(true);
    }

    /**
     * Removes every bean with the given id from the promote active at currentPromoteSequence; with
     * no active promote nothing happens.
     */
    @Override
    public void removePromoteBean(String id) {
        PromoteEntity promoteEntity = promoteMap.get(currentPromoteSequence);
        if (promoteEntity == null) {
            return;
        }
        Iterator<PromoteBean> iterator = promoteEntity.getPromoteBeans().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId().equals(id)) {
                iterator.remove();
            }
        }
    }

    /**
     * Stores false for chat in the field and the preference; enableChatView is the true side.
     */
    public void disableChatView() {
        TrackUtils.StatisticsManager.trackWithId("click_close_comments", "replayspage", getStatCourseId());
        if (floatFragment != null) floatFragment.setChatVisible(false);
        isChatClosed = false;
        AppPreferences.getInstance(this).putBoolean("closeChat", Boolean.FALSE);
    }

    /**
     * Logs quit and stops the viewing task; the page itself finishes only when in
     * picture-in-picture.
     */
    @Override
    public void onQuitClick() {
        TrackUtils2.trackPlayEvent(this, getStatCourseType(), "" + teachUnitId, getSupplierName(supplier),
                "ONLIVE".equals(playStatus) ? "online" : "replay", courseOnShowId, "quit", "", "", "", "");
        cancelStatTimer();
        finishIfInPip();
    }

    @Override
    public void onMarqueeFinish() {
        binding.tvNotifyOnliveActivity.setVisibility(View.GONE);
        binding.tvNotifyOnliveActivityLand.setVisibility(View.GONE);
    }

    /**
     * Remembered for the next panel build and pushed to the panel if it exists.
     */
    @Override
    public void setGiftViewVisible(boolean visible) {
        giftViewVisible = visible;
        if (moreOperationFragment != null) moreOperationFragment.setGiftEnabled(visible);
    }

    @Override
    public void updateProgress(int duration, int position) {
        if (floatFragment != null) floatFragment.updateProgress(duration, position);
    }

    /**
     * Removes the panel with the same slide animation and restores the closed icon. In landscape
     * with an open quiz the finish-test invitation comes back.
     */
    public void closeMoreOperation() {
        if (moreOperationFragment == null) return;
        isMoreOpened = false;
        binding.activityNewVideoIvMoreOperation.setImageResource(R.drawable.activity_new_video_iv_more_operation2);
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.translate_new_video_from_right_into,
                        R.anim.translate_new_video_from_right_out)
                .remove(moreOperationFragment)
                .commitAllowingStateLoss();
        moreOperationFragment.clearMaskColor();
        if (isPlaybackSuccess && currentQuizzesPaper != null && !isPortrait) {
            showFinishTestDialog(true);
        }
    }

    @Override
    public void onGiftReceived(UserSendGiftEntity gift) {
        addGift(gift);
    }

    /**
     * Stores the list and flags, takes the last paper as latestQuizzesPaper and the first with a
     * non-empty status other than COMPLETE or MARKING as currentQuizzesPaper. No open paper or a
     * POINT video opens the quiz dialog; otherwise the dialog opens only for a manual load after
     * status "s", else the quiz route.
     */
    @Override
    public void onQuizzesListLoaded(List<QuizzesPaperEntity> quizzesList, boolean isNewQuizzes, boolean manual) {
        this.isNewQuizzes = isNewQuizzes;
        this.quizzesPapers = quizzesList;
        if (quizzesList != null && quizzesList.size() > 0) {
            latestQuizzesPaper = quizzesList.get(quizzesList.size() - 1);
            for (int i = 0; i < quizzesList.size(); i++) {
                QuizzesPaperEntity quiz = quizzesList.get(i);
                if (quiz != null && !TextUtils.isEmpty(quiz.getQuizzesPaperStatusCode())
                        && !"COMPLETE".equals(quiz.getQuizzesPaperStatusCode())
                        && !"MARKING".equals(quiz.getQuizzesPaperStatusCode())) {
                    // currentQuizzesPaper and hasUnfinishedQuizzes keep earlier values when a
                    // later list has no open paper.
                    hasUnfinishedQuizzes = true;
                    currentQuizzesPaper = quiz;
                    break;
                }
            }
        }
        if (hasUnfinishedQuizzes) {
            showFinishTestDialog(true);
        }
        if (currentQuizzesPaper == null) {
            showQuizzesDialog();
        } else if ("POINT".equals(playStatus)) {
            showQuizzesDialog();
        } else {
            if (quizzesStatusPlaceholder != null && quizzesStatusPlaceholder.equals("s") && manual) {
                showQuizzesDialog();
            } else {
                openQuizzesRoute();
            }
        }
    }

    /**
     * Landscape only: moves the icon back to the right edge and hides it while the controls are
     * hidden.
     */
    public void resetMoreIcon() {
        if (!isPortrait) {
            setMoreIconMargin(0);
            if (isMoreOperationOpenFlag) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.activityNewVideoIvMoreOperation.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * hideCloseTeacher already schedules the hide; the second call restarts the same 3 s timer.
     */
    @Override
    public void onWindowClick() {
        hideCloseTeacher();
        scheduleHideCloseTeacher();
    }

    /**
     * First successful open. Marks the float layer, side panel and more dialog operable, reports
     * play times and load time, starts the viewing task, drops the loading overlays and unlocks
     * rotation. Free live courses other than 16bit swap the introduction for live chat here.
     */
    @Override
    public void onPlaySuccess(boolean isOnlive, final int times) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isPlaybackSuccess = true;
                openTime = System.currentTimeMillis();
                if (floatFragment != null) {
                    floatFragment.setSuccessOpen(true);
                    floatFragment.setSeekVisible(true);
                }
                if (moreOperationFragment != null) {
                    moreOperationFragment.setOperable(isPlaybackSuccess);
                }
                if (moreDialog != null) {
                    moreDialog.setPlaySuccess(isPlaybackSuccess);
                }
                if (presenter != null) {
                    presenter.reportPlayTimes((int) teachUnitId, times);
                }
                if (isFreeCourse) {
                    if ("ONLIVE".equals(playStatus) && !"16bit".equals(subjectsName)) {
                        removeIntroFragment();
                        showChatRoomForLive();
                    }
                    binding.activityNewVideoRlWindowLayout.setVisibility(View.VISIBLE);
                }
                // Load time is measured from the latest startTime, which onResume may have moved
                // after onCreate.
                String loadTime = String.valueOf(System.currentTimeMillis() - startTime);
                TrackUtils2.trackPlayEvent(NewVideoOnliveActivity.this, getStatCourseType(), "" + teachUnitId,
                        getSupplierName(supplier), "ONLIVE".equals(playStatus) ? "online" : "replay",
                        courseOnShowId, "loadSucc", loadTime, "", "", "");
                startStatTimer();
                hideLoading();
                orientationHelper.locked = false;
                if (floatFragment != null && "POINT".equals(playStatus)) {
                    floatFragment.setPlayIcon(R.drawable.new_video_float_icon_pause);
                }
            }
        });
    }

    /**
     * The player's teacher view is hidden only when the windows are not swapped; the small window
     * is hidden either way and isFullScreenStatus flips.
     */
    public void closeTeacherWindow() {
        if (player != null && !isScreenSwapped) {
            player.hideTeacherWindow();
        }
        setWindowVisible(false);
        isFullScreenStatus ^= true;
    }

    /**
     * Play parameters arrive here: live passes the second value as given; replays use the class
     * number, or the makeup webcast id for a cached makeup lesson.
     */
    @Override
    public void startPlay(String valueData, String valueTime) {
        if (player != null) {
            if ("ONLIVE".equals(playStatus)) {
                player.play(valueData, valueTime);
            } else if (isMakeMissed) {
                player.play(valueData, courseEntity == null ? courseOnShowId : courseEntity.getPlayWebcastIdForMakeUp());
            } else {
                player.play(valueData, courseOnShowId);
            }
        }
    }

    /**
     * Quiz result pop-up, dropped while closing, while the quiz dialog is up, while stopped, while
     * a result screen shows, in picture-in-picture, or when its init stamp is nonzero and not
     * later than startTime. Otherwise rotation is forced to portrait and unlocked before the
     * dialog opens.
     */
    @Override
    public void onQuizzesResult(long init, final String quizzesContent) {
        if (isFinishing() || isDestroyed()) return;
        if (quizzesDialog != null && quizzesDialog.isAdded()) return;
        if (isStopped) return;
        if (QuestionResultState.isShowing) return;
        if (isPipMode()) return;
        if (init == 0 || init > startTime) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isPortrait) {
                        isPortrait = true;
                        if (orientationHelper != null) {
                            orientationHelper.switchToPortrait();
                            orientationHelper.locked = false;
                        }
                    } else if (orientationHelper != null) {
                        orientationHelper.switchToPortrait();
                        orientationHelper.locked = false;
                    }
                    // false marks this as a result; onQuizzesInvite passes true for an invitation.
                    new InteractionDialog(NewVideoOnliveActivity.this, R.style.TransparentDialogTheme, false,
                            teachUnitId, quizzesContent).show();
                }
            });
        }
    }

    public void dismissChatToggleDialog() {
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
        }
    }

    /**
     * At most one more dialog at a time; its options, including the current speed and playback
     * success, are fixed when it is built.
     */
    @Override
    public void showMoreDialog() {
        if (isFinishing() || isDestroyed()) return;
        boolean isShortVideo = courseEntity != null && courseEntity.getShortVideoEntity() != null;
        if (moreDialog != null && moreDialog.isAdded()) {
            return;
        }
        moreDialog = VideoMoreDialog.Factory.newInstance(teachUnitId, "POINT".equals(playStatus),
                isMakeMissed, isShortVideo, quizzesGroupId, isPlaybackSuccess, speedNumber);
        moreDialog.setListener(speedChangeListener);
        moreDialog.show(getSupportFragmentManager(), "VideoMoreDialog");
    }

    /**
     * Stats id: the unit id without a cached course, the course id for a normal course, or the
     * knowledge id for a short clip.
     */
    public String getStatCourseId() {
        if (courseEntity == null) {
            return String.valueOf(teachUnitId);
        }
        if (courseEntity.getShortVideoEntity() == null) {
            return String.valueOf(courseEntity.getCourseId());
        }
        return String.valueOf(courseEntity.getShortVideoEntity().getKnowledgeId());
    }

    public void setNewQuizzes(boolean isNewQuizzes) {
        this.isNewQuizzes = isNewQuizzes;
    }

    protected List<GenseeChatEntity> getChatMessages() {
        return chatMessages;
    }

    /**
     * Records the chosen line, also in a static ChatToggleDialog field while that dialog shows,
     * and switches the player to it.
     */
    @Override
    public void onLineSelected(int position) {
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.setSelectedIndex(position);
            ChatToggleDialog.selectedIndex = position;
        }
        volumeLevel = position;
        if (player != null) player.switchLine(position);
    }

    public String getCourseIdString() {
        if (courseEntity == null) {
            return String.valueOf(teachUnitId);
        }
        return String.valueOf(courseEntity.getCourseId());
    }

    @Override
    public void onCloseClick() {
        closePage();
    }

    /**
     * Only a PlatformPlayer takes platform parameters; with other players the call has no effect.
     */
    @Override
    public void onPlatformInit(final PlatformInitParam initParam) {
        if (player instanceof PlatformPlayer) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((PlatformPlayer) player).initPlatform(initParam);
                }
            });
        }
    }

    @Override
    public void onFeedbackClick() {
        showFeedbackDialog();
    }

    /**
     * Stops the per-second loading-speed timer and the spinner started by showLoadingSpeed.
     */
    @Override
    public void hideLoadingSpeed() {
        binding.tvLoadingNewVideo.setVisibility(View.GONE);
        if (loadingTimer != null) {
            loadingTimer.cancel();
            loadingTimer = null;
        }
        binding.ivLoadingNewVideo.setVisibility(View.GONE);
        binding.ivLoadingNewVideo.clearAnimation();
    }

    /**
     * Portrait icon: right edge, 91 dp above the bottom.
     */
    public void setMoreIconPortrait() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) DisplayUtils.dp2px(this, 27.0f),
                (int) DisplayUtils.dp2px(this, 88.5f));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 0, (int) DisplayUtils.dp2px(this, 91.0f));
        binding.activityNewVideoIvMoreOperation.setLayoutParams(params);
    }

    @Override
    public void setPlaying(boolean continuePlay) {
        isPlaying = continuePlay;
    }

    /**
     * Landscape icon with a right margin given in dp; 0 puts it against the edge.
     */
    public void setMoreIconMargin(int margin) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) DisplayUtils.dp2px(this, 27.0f),
                (int) DisplayUtils.dp2px(this, 88.5f));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(0, 0, (int) DisplayUtils.dp2px(this, margin), 0);
        binding.activityNewVideoIvMoreOperation.setLayoutParams(params);
    }

    /**
     * Starts the knowledge load, then converts chapter times to whole seconds. Example: "125.9" →
     * 125. Each call appends, so a repeated list adds its times again.
     */
    @Override
    public void onPointChapterList(List<ChapterEntity> chapterEntities) {
        presenter.loadChapterKnowledge(teachUnitId);
        this.chapterEntities = chapterEntities;
        if (chapterEntities != null && chapterEntities.size() > 0) {
            for (int i = 0; i < chapterEntities.size(); i++) {
                chapterTimes.add(TextUtils.isEmpty(chapterEntities.get(i).getTime()) ? 0
                        : (int) Float.parseFloat(chapterEntities.get(i).getTime()));
            }
        }
    }

    /**
     * Controls hidden: in landscape the window goes full screen, and the icon is hidden when its
     * end margin is 0, that is, against the edge.
     */
    public void onControlsHidden() {
        isMoreOperationOpenFlag = true;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.activityNewVideoIvMoreOperation.getLayoutParams();
        if (params == null) return;
        if (!isPortrait && params.getMarginEnd() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.activityNewVideoIvMoreOperation.setVisibility(View.GONE);
                }
            });
        }
        if (!isPortrait) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setFullscreenFlag(true);
                }
            });
        }
    }

    /**
     * In picture-in-picture the page closes on completion. Short clips with a knowledge id get the
     * end dialog; other short clips and all makeup or POINT videos pause on the replay overlay;
     * anything else does nothing.
     */
    @Override
    public void onPlayComplete() {
        TrackUtils.StatisticsManager.trackWithId("viedo_over", "replayspage", getStatCourseId());
        if (isPipMode()) {
            finish();
        } else if (shortVideoId > 0) {
            ShortVideoEntity shortVideoEntity = courseEntity != null ? courseEntity.getShortVideoEntity()
                    : (ShortVideoEntity) getIntent().getParcelableExtra("newVideoShortVideo");
            if (shortVideoEntity != null && shortVideoEntity.getKnowledgeId() != 0) {
                showShortVideoFinishDialog();
            } else {
                pauseOnFinish();
            }
        } else if (isMakeMissed || "POINT".equals(playStatus)) {
            pauseOnFinish();
        }
    }

    /**
     * Portrait requested by the player; isPortrait is updated without waiting for the
     * configuration change.
     */
    @Override
    public void onRequestPortrait() {
        orientationHelper.switchToPortrait();
        isPortrait = true;
    }

    @Override
    public void onExitClick() {
        TrackUtils2.trackPlayEvent(this, getStatCourseType(), "" + teachUnitId, getSupplierName(supplier),
                "ONLIVE".equals(playStatus) ? "online" : "replay", courseOnShowId, "quit", "", "", "", "");
        cancelStatTimer();
        finishIfInPip();
    }

    /**
     * Availability reported by the player; enabling also turns on the exam entry in the panel.
     */
    @Override
    public void setQuizzesAvailable(boolean available) {
        isPlayerReady = available;
        if (available) {
            if (moreOperationFragment != null) {
                moreOperationFragment.setExamEnabled(true);
            }
        }
    }

    public void unlockOrientation() {
        if (orientationHelper != null) {
            orientationHelper.locked = false;
        }
    }

    public void setQuizzesPapers(List<QuizzesPaperEntity> quizzesPapers) {
        this.quizzesPapers = quizzesPapers;
    }

    /**
     * Orientation dialog rebuilt each time with the current orientation and shown only while the
     * page is alive.
     */
    @Override
    public void showScreenDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (screenDialog != null) {
                    screenDialog = null;
                }
                screenDialog = new VideoOrientationDialog(NewVideoOnliveActivity.this,
                        R.style.TransparentDialogTheme, isPortrait ? 0 : 1, (int) teachUnitId);
                if (!isFinishing() && !isDestroyed()) {
                    screenDialog.show();
                }
            }
        });
    }

    @Override
    public void onBackToPortrait() {
        setPortrait();
    }

    @Override
    public void onNetworkUnavailable() {
        showToast(getResources().getString(R.string.network_unavailable));
    }

    @Override
    public void onLoadError(String error) {
        onLoadFailed(error);
    }

    /**
     * Appends history to the shared list. The first batch creates the adapter, in SDK mode for
     * suppliers 1 to 3, and hands it to the chat fragment; later batches only redraw and scroll to
     * the last message.
     */
    @Override
    public void onChatHistory(final List<GenseeChatEntity> messages) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatMessages.addAll(messages);
                if (floatFragment != null) {
                    floatFragment.refreshChatList();
                }
                if (chatAdapter == null) {
                    chatAdapter = new VideoChatAdapter(NewVideoOnliveActivity.this);
                    if (supplier == 1 || supplier == 2 || supplier == 3) {
                        chatAdapter.setSdkMode();
                    }
                    if (chatMessages == null) return;
                    chatAdapter.setData(chatMessages);
                    setChatAdapter(chatAdapter);
                    return;
                }
                chatAdapter.setPortrait(isPortrait);
                chatAdapter.notifyDataSetChanged();
                if (chatFragment != null && chatMessages.size() > 1) {
                    chatFragment.setSelection(chatMessages.size() - 1);
                }
            }
        });
    }

    /**
     * Logs a load failure with its reason to the play-event tracker.
     */
    @Override
    public void onLoadFailed(String reason) {
        TrackUtils2.trackPlayEvent(this, getStatCourseType(), "" + teachUnitId, getSupplierName(supplier),
                "ONLIVE".equals(playStatus) ? "online" : "replay", courseOnShowId, "loadFail", "", reason, "", "");
    }

    /**
     * Sets the flag and shows or hides the invitation to match it.
     */
    public void setHasUnfinishedQuizzes(boolean hasUnfinished) {
        hasUnfinishedQuizzes = hasUnfinished;
        showFinishTestDialog(hasUnfinished);
    }

    /**
     * The viewing task is stopped in every case; the player is paused and the pause logged only
     * after a successful open.
     */
    @Override
    public void pause() {
        cancelStatTimer();
        if (!isPlaybackSuccess) {
            return;
        }
        if (player != null) player.pause();
        if (floatFragment != null) floatFragment.setPlayIcon(R.drawable.new_video_float_icon_play);
        isPlaying = false;
        pauseTime = System.currentTimeMillis();
        TrackUtils2.trackPlayEvent(this, getStatCourseType(), "" + teachUnitId, getSupplierName(supplier),
                "ONLIVE".equals(playStatus) ? "online" : "replay", courseOnShowId, "pause", "", "", "", "");
        getApplicationContext();
        TrackUtils.StatisticsManager.trackWithId("click_pause", "replayspage", getStatCourseId());
    }

    @Override
    public void requestKnowledge() {
        if (presenter != null) presenter.loadKnowledgeList(teachUnitId);
    }

    /**
     * The unmute toast is skipped on the first report, so joining while not muted shows nothing.
     */
    @Override
    public void onChatMuted(boolean muted) {
        isMuted = muted;
        if (!muted && muteCount != 0) {
            ToastUtils.show(this, "您的禁言已被取消，请畅所欲言");
        }
        muteCount++;
    }

    /**
     * Quiz publication. Sets readiness, and if fresh (init 0 or later than startTime) and no quiz
     * screen is up, enables the exam entry and, for paid non-makeup courses, requests quizzes,
     * queuing the request while in picture-in-picture. A missing group id shows a notice instead.
     */
    @Override
    public void onQuizzesPublished(String quizzesStatus, long init, boolean useSdk, boolean isNew) {
        quizzesStatusPlaceholder = quizzesStatus;
        isNewQuizzes = isNew;
        isPlayerReady = true;
        if (init == 0 || init > startTime) {
            if (useSdk && "ONLIVE".equals(playStatus)) {
                TrackUtils2.trackEvent(this, "stk_received", "livepage");
            }
            if (!QuestionResultState.isShowing && !isStopped && !NewVideoQuizzesDialog.Companion.isShowing()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (moreOperationFragment != null) {
                            moreOperationFragment.setExamEnabled(true);
                        }
                        if (!isFreeCourse && !isMakeMissed) {
                            if (!TextUtils.isEmpty(quizzesGroupId)) {
                                // 如果在pip状态下,加入队列等待恢复全屏再做处理
                                if (isPipMode()) {
                                    todoQueue.add(new TodoEntity(1, ""));
                                    return;
                                }
                                presenter.requestQuizzes((int) teachUnitId, quizzesGroupId);
                            } else if (player != null) {
                                player.showMessage("老师暂未配置随堂考");
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Logs the pause length, clears isTimerScheduled so the viewing task is scheduled again, then
     * resumes the player if it had opened.
     */
    @Override
    public void resume() {
        String pauseDuration = String.valueOf(System.currentTimeMillis() - pauseTime);
        TrackUtils2.trackPlayEvent(this, getStatCourseType(), "" + teachUnitId, getSupplierName(supplier),
                "ONLIVE".equals(playStatus) ? "online" : "replay", courseOnShowId, "resume", "", "", pauseDuration, "");
        isTimerScheduled = false;
        startStatTimer();
        if (!isPlaybackSuccess) {
            return;
        }
        if (player != null) player.resume();
        if (floatFragment != null) floatFragment.setPlayIcon(R.drawable.new_video_float_icon_pause);
        isPlaying = true;
        StatService.trackCustomEvent(getApplicationContext(), "class_playbutton");
    }

    /**
     * Same guards as onQuizzesResult; the dialog opens as an invitation rather than a result.
     */
    @Override
    public void onQuizzesInvite(long init, final String quizzesContent) {
        if (isFinishing() || isDestroyed()) return;
        if (quizzesDialog != null && quizzesDialog.isAdded()) return;
        if (isStopped) return;
        if (QuestionResultState.isShowing) return;
        if (isPipMode()) return;
        if (init == 0 || init > startTime) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isPortrait) {
                        isPortrait = true;
                        if (orientationHelper != null) {
                            orientationHelper.switchToPortrait();
                            orientationHelper.locked = false;
                        }
                    } else if (orientationHelper != null) {
                        orientationHelper.switchToPortrait();
                        orientationHelper.locked = false;
                    }
                    new InteractionDialog(NewVideoOnliveActivity.this, R.style.TransparentDialogTheme, true,
                            teachUnitId, quizzesContent).show();
                }
            });
        }
    }

    /**
     * Fallback after a failed open: if this class is fully downloaded (status 4) with a numeric
     * download id, a PlatformPlayer is set up again with that id; in every other case the message
     * is shown as a toast.
     */
    @Override
    public void onPlayFailed(String msg) {
        VodDownLoadMyEntity offlineRecord;
        if (isMakeMissed) {
            offlineRecord = downloadManager.findByClassNumber(courseEntity == null ? courseOnShowId : courseEntity.getPlayWebcastIdForMakeUp());
        } else {
            offlineRecord = downloadManager.findByClassNumber(courseOnShowId);
        }
        if (offlineRecord == null) {
            ToastUtils.show(this, msg);
            return;
        }
        if (offlineRecord.getNStatus() != 4) {
            ToastUtils.show(this, msg);
            return;
        }
        String teachCodeStr = offlineRecord.getDownLoadId();
        if (TextUtils.isEmpty(teachCodeStr)) {
            ToastUtils.show(this, msg);
            return;
        }
        long teachCode;
        try {
            teachCode = Long.parseLong(teachCodeStr);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this, msg);
            return;
        }
        if (player instanceof PlatformPlayer) {
            PlatformInitParam platformInitParam = new PlatformInitParam("", -1, teachCode, "",
                    "", -1, "", -1);
            ((PlatformPlayer) player).initPlatform(platformInitParam);
        }
    }

    /**
     * Paid, non-makeup courses only. A ready player opens the quiz dialog; a POINT video not yet
     * ready is treated as a fresh publication with init 0; otherwise a notice is shown.
     */
    @Override
    public void onQuizzesClick() {
        if (!isFreeCourse && !isMakeMissed) {
            if (isPlayerReady) {
                showQuizzesDialog();
            } else if ("POINT".equals(playStatus)) {
                onQuizzesPublished(null, 0, false, isNewQuizzes);
            } else {
                if (player != null) {
                    player.showMessage("老师暂未配置随堂考");
                }
            }
        }
    }

    /**
     * The cast binds before the multiplication: "12.7" → 12 → 12000 ms.
     */
    @Override
    public void onChapterSelected(String time) {
        if (pointDialog != null && pointDialog.isShowing()) {
            pointDialog.cancel();
        }
        seekTo((int) Float.parseFloat(time) * 1000);
        if (shortVideoId > 0) {
            EventTracker.track(getApplicationContext(), "zjdw_st_lesson");
        }
    }

    /**
     * Destroys the player if one was created.
     */
    public void releasePlayer() {
        if (player != null) {
            player.onDestroy();
        }
    }

    @Override
    public void seekPlayer(int millis) {
        if (player != null) player.seekTo(millis);
    }

    @Override
    public void retryPlay() {
        if (!isPlaybackSuccess) {
            startPlayback();
        }
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Leaving a live paid lesson without attendance: the record is saved first, so this check runs
     * once per class. If less than 30 minutes (1,800,000 ms) passed since the open, a countdown
     * dialog shows the rest, e.g. opened 10 min ago → 1,200,000 ms left; otherwise the page
     * closes.
     */
    @Override
    public void onBackClick() {
        // 直播课未签到时，离开前提示剩余观看时长
        if (TextUtils.isEmpty(attendRecord) && !isFreeCourse && !isMakeMissed &&
                !isAttended && !"POINT".equals(playStatus)) {
            AccountUtils.saveAttendRecord(this, "" + courseOnShowId);
            attendRecord = courseOnShowId;
            long now = System.currentTimeMillis();
            if (openTime == -1) return;
            long attendTime = now - openTime;
            if (1800000L > attendTime) {
                CountdownDialog countdownDialog = new CountdownDialog(this, R.style.shareDialogTheme, 1800000L - attendTime);
                countdownDialog.setListener(this);
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                countdownDialog.show();
            } else {
                closePage();
            }
        } else {
            closePage();
        }
    }

    /**
     * Dropped in picture-in-picture. Otherwise appended like a history batch; the first message
     * creates and attaches the adapter.
     */
    @Override
    public void onChatMessage(final GenseeChatEntity message) {
        if (isPipMode()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatMessages.add(message);
                if (floatFragment != null) {
                    floatFragment.refreshChatList();
                }
                if (chatAdapter == null) {
                    chatAdapter = new VideoChatAdapter(NewVideoOnliveActivity.this);
                    if (supplier == 1 || supplier == 2 || supplier == 3) {
                        chatAdapter.setSdkMode();
                    }
                    if (chatMessages == null) return;
                    chatAdapter.setData(chatMessages);
                    setChatAdapter(chatAdapter);
                    return;
                }
                chatAdapter.setPortrait(isPortrait);
                chatAdapter.notifyDataSetChanged();
                if (chatFragment != null && chatMessages.size() > 1) {
                    chatFragment.setSelection(chatMessages.size() - 1);
                }
            }
        });
    }

    /**
     * True only when the app allows picture-in-picture and the activity is in that mode.
     */
    public boolean isPipMode() {
        return PipUtils.Companion.isPipEnabled(this) && isInPictureInPictureMode();
    }

    /**
     * Sets up the knowledge and chat pager: a knowledge tab if points exist and this is not a
     * short clip, else a chapter tab if chapters exist, then the chat tab. Each call attaches the
     * adapter again and adds another tab listener.
     */
    @Override
    public void onKnowledgeList(List<KnowledgeLisEntity> knowledgeList) {
        if (isFinishing() || isDestroyed()) return;
        this.knowledgeList = knowledgeList;
        if (!CollectionUtils.isEmpty(knowledgeList) && shortVideoId <= 0) {
            showKnowledgeTab(1);
        } else if (!CollectionUtils.isEmpty(chapterEntities)) {
            showKnowledgeTab(2);
        }
        showChatRoom();
        binding.knowledgeImPage.setAdapter(pagerAdapter);
        binding.knowledgeImTab.setupWithViewPager(binding.knowledgeImPage);
        binding.knowledgeImTab.setTabMode(TabLayout.MODE_FIXED);
        binding.knowledgeImTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if ("聊天区".equals(tab.getText())) {
                    TrackUtils.StatisticsManager.trackWithId("choosechat", "replayspage", getStatCourseId());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The marquee goes to the portrait or landscape view by current orientation; null or empty
     * text and picture-in-picture are ignored.
     */
    @Override
    public void showNotification(String notification) {
        if (isPipMode() || notification == null || notification.equals("")) {
            return;
        }
        if (isPortrait) {
            binding.tvNotifyOnliveActivity.setVisibility(View.VISIBLE);
            binding.tvNotifyOnliveActivity.setContent(notification);
        } else {
            binding.tvNotifyOnliveActivityLand.setVisibility(View.VISIBLE);
            binding.tvNotifyOnliveActivityLand.setContent(notification);
        }
    }

    /**
     * Controls shown: in landscape the full-screen flag is cleared so the status bar can return.
     */
    public void onControlsShown() {
        isMoreOperationOpenFlag = false;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.activityNewVideoIvMoreOperation.getLayoutParams();
        if (params == null) return;
        if (!isPortrait && params.getMarginEnd() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
        if (!isPortrait) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setFullscreenFlag(false);
                }
            });
        }
    }

    /**
     * isScreenSwapped ^= true both flips the field and yields the new value; how the two views
     * trade places depends on the player type.
     */
    @Override
    public void swapWindows() {
        boolean swapped = isScreenSwapped ^= true;
        if (player != null) {
            // With the teacher window closed, swapping it into the main area shows the teacher
            // view again.
            if (isFullScreenStatus && swapped) {
                player.showTeacherWindow();
            }
            if (player instanceof WindowSwapPlayer) {
                ((WindowSwapPlayer) player).swapWindow(binding.activityNewVideoRlWindow,
                        binding.activityNewVideoRlDocviewLayout);
            } else if (player instanceof DocSwapPlayer) {
                ((DocSwapPlayer) player).swapDocument(binding.activityNewVideoRlDocviewLayout,
                        binding.activityNewVideoRlWindow);
            } else {
                player.swapViews(binding.activityNewVideoRlDocviewLayout,
                        binding.activityNewVideoRlWindow);
            }
        }
        TrackUtils.StatisticsManager.trackWithId("click_change_screen", "replayspage", getStatCourseId());
    }

    /**
     * Clears the closed state. For live supplier 1 the container that now holds the teacher view
     * is also made visible.
     */
    @Override
    public void restoreTeacherWindow() {
        isFullScreenStatus = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (player != null && !isScreenSwapped) player.showTeacherWindow();
                if ("ONLIVE".equals(playStatus) && supplier == 1) {
                    if (isScreenSwapped) {
                        binding.activityNewVideoRlWindow.setVisibility(View.VISIBLE);
                    } else {
                        binding.activityNewVideoRlDocviewLayout.setVisibility(View.VISIBLE);
                    }
                }
                setWindowVisible(true);
            }
        });
    }

    /**
     * Built each time with the current orientation, line index and mode, and shown only while the
     * page is alive.
     */
    public void showPlaySettingDialog() {
        if (playSettingDialog != null) {
            playSettingDialog = null;
        }
        playSettingDialog = new VideoSettingDialog(this, themeId, isPortrait ? 0 : 1, volumeLevel,
                isFreeCourse, "ONLIVE".equals(playStatus));
        playSettingDialog.setListener(this);
        if (!isFinishing() && !isDestroyed()) {
            playSettingDialog.show();
        }
    }

    /**
     * Positions arrive from the player; the field and the chapter and knowledge highlights change
     * on the main thread.
     */
    @Override
    public void onProgress(final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playPosition = position;
                if (floatFragment != null) floatFragment.setCurrentPosition(position);
                updateChapterPosition();
                updateKnowledgePosition();
            }
        });
    }

    /**
     * Click router for the views bound in bindListeners. The more button is debounced by
     * DisplayUtils.canClick and toggles the panel, logging under the current page type.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_new_video_close_teacher) {
            closeTeacherWindow();
        } else if (id == R.id.activity_new_video_tab_introd) {
            binding.activityNewVideoViewpager.setCurrentItem(0);
        } else if (id == R.id.activity_new_video_tab_chat) {
            binding.activityNewVideoViewpager.setCurrentItem(1);
        } else if (id == R.id.activity_new_video_right_bottom_feed_back_btn) {
            showFeedbackDialog();
        } else if (id == R.id.activity_new_video_iv_more_operation) {
            if (DisplayUtils.canClick()) {
                if (isMoreOpened) {
                    if (isFreeCourse) {
                        TrackUtils2.trackEventWithId(this, "click_closefunction", "freeclass", (int) teachUnitId);
                    } else if ("ONLIVE".equals(playStatus)) {
                        TrackUtils2.trackEventWithId(this, "click_closefunction", "livepage", (int) teachUnitId);
                    } else {
                        TrackUtils2.trackEventWithId(this, "click_closefunction", "replaypage", (int) teachUnitId);
                    }
                    resetMoreIcon();
                    closeMoreOperation();
                } else {
                    if (isFreeCourse) {
                        TrackUtils2.trackEventWithId(this, "click_openfunction", "freeclass", (int) teachUnitId);
                    } else if ("ONLIVE".equals(playStatus)) {
                        TrackUtils2.trackEventWithId(this, "click_openfunction", "livepage", (int) teachUnitId);
                    } else if (shortVideoId > 0) {
                        TrackUtils2.trackEventWithId(this, "click_more_function", "short_replay", (int) teachUnitId);
                    } else {
                        TrackUtils2.trackEventWithId(this, "click_openfunction", "replaypage", (int) teachUnitId);
                    }
                    EventTracker.track(this, "click_more_function");
                    openMoreOperation();
                }
            }
        } else if (id == R.id.activity_video_chatroom_btn_send) {
            // Sends, then closes the bar and the keyboard.
            sendChatMessage();
            showChatInput(false);
            hideKeyboard(this);
        } else if (id == R.id.activity_new_video_iv_quizzess) {
            if ("ONLIVE".equals(playStatus)) {
                TrackUtils2.trackEventWithId(this, "click_tooltips_test", "livepage", (int) teachUnitId);
            } else {
                TrackUtils2.trackEventWithId(this, "click_tooltips_test", "replaypage", (int) teachUnitId);
            }
            if (currentQuizzesPaper == null) {
                showQuizzesDialog();
            } else {
                showQuizzesDialog();
            }
        }
    }

    /**
     * Handles rotation and is also called from onCreate with the current configuration to set the
     * first layout. In picture-in-picture it only dismisses dialogs. Portrait sets a 210 dp video;
     * landscape fills the screen. Then a new float fragment is built from current state and the
     * teacher window is relaid.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Dialogs may crash while in picture-in-picture, so dismiss them
        if (ResourceUtils.isSdkAtLeast(Build.VERSION_CODES.O) && isInPictureInPictureMode()) {
            dismissAllDialogs();
            return;
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        getWindow().setStatusBarColor(Color.parseColor("#000000"));
                        setFullscreenFlag(false);
                    }
                }
            });
            isPortrait = true;
            RelativeLayout.LayoutParams mainParam = (RelativeLayout.LayoutParams) binding.activityNewVideoRlMainvideo.getLayoutParams();
            // Portrait video is 210 dp tall at full width.
            mainParam.height = (int) DisplayUtils.dp2px(this, 210.0f);
            mainParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.activityNewVideoRlMainvideo.setLayoutParams(mainParam);
            resetPortraitLayout();
            // Gifts are cleared on each return to portrait.
            giftList.clear();
            refreshChatAdapter(true);
            if (moreOperationFragment != null && !moreOperationFragment.isAdded()) {
                setMoreIconPortrait();
            }
            updateDialogsOrientation(0);
            setWindowSize(true);
            syncChatText(true);
            // Chapter and knowledge dialogs are closed when turning to portrait.
            if (pointDialog != null && pointDialog.isShowing()) {
                pointDialog.cancel();
            }
            if (knowledgeDialog != null && knowledgeDialog.isShowing()) {
                knowledgeDialog.cancel();
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.parseColor("#80000000"));
                setFullscreenFlag(false);
            }
            // Landscape hides the keyboard and lays the video out over the whole screen, under a
            // translucent status bar.
            hideKeyboard(this);
            RelativeLayout.LayoutParams mainParam = (RelativeLayout.LayoutParams) binding.activityNewVideoRlMainvideo.getLayoutParams();
            mainParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mainParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.activityNewVideoRlMainvideo.setLayoutParams(mainParam);
            isPortrait = false;
            resetLandscapeLayout();
            refreshChatAdapter(false);
            updateDialogsOrientation(1);
            if (moreOperationFragment != null && !moreOperationFragment.isAdded()) {
                setMoreIconLandscape();
            }
            setWindowSize(false);
            syncChatText(false);
            Context context = getApplicationContext();
            EventTracker.track(context, "qpplay_st_lesson");
            StatService.trackCustomEvent(context, "class_fullscreen");
        }

        themeId = R.style.TransparentDialogTheme;
        // A fresh float fragment replaces the old one each time; its state comes only from these
        // arguments and setters, so a new field it needs must be added here and in
        // initFloatFragment.
        floatFragment = new NewVideoFloatFragment();
        Bundle data = new Bundle();
        data.putInt("duration", videoDuration);
        data.putString("courseName", courseName);
        data.putBoolean("successOpen", isPlaybackSuccess);
        data.putBoolean("setLandOrPort", isPortrait);
        data.putBoolean("isFreeCourse", isFreeCourse);
        data.putInt("endPosition", playPosition);
        data.putBoolean("ivPlay", isPlaying);
        data.putBoolean("iscloseChatView", isChatClosed);
        data.putInt("speedNumber", speedNumber);
        data.putBoolean("isGensee", "gensee".equals(getSupplierName(supplier)));
        data.putBoolean("isPointVideo", "POINT".equals(playStatus));
        data.putBoolean("isMissedPoint", isMakeMissed);
        data.putBoolean("isSplitFragment", courseEntity != null && courseEntity.getShortVideoEntity() != null);
        floatFragment.setArguments(data);
        // Progress is pushed only once the duration is known.
        if (videoDuration > 0) {
            updateProgress(videoDuration, playPosition);
            onProgress(playPosition);
        }
        floatFragment.setOrientationHelper(orientationHelper);
        floatFragment.setListener(controlListener);
        floatFragment.setDuration(videoDuration);
        floatFragment.setCourseName(courseName);
        floatFragment.setPlayIcon(isPlaying ? R.drawable.new_video_float_icon_pause : R.drawable.new_video_float_icon_play);
        getFragmentManager()
                .beginTransaction()
                .replace(binding.activityNewVideoRlFloat.getId(), floatFragment)
                .commitAllowingStateLoss();
        getFragmentManager().executePendingTransactions();
        updateQuizzesIconPosition(isPortrait);
        if (!"gensee".equals(getSupplierName(supplier)) || !"baijia".equals(getSupplierName(supplier)) || !"POINT".equals(playStatus)) {
            adjustWindowLayout(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        }
        // Fragment dialogs are dismissed after every rotation.
        dismissAllDialogs();
    }

    /**
     * Setup order matters: intent data first, then presenter, player, fragments and playback, each
     * reading what the one before set; listeners are bound last.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewVideoOnliveLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().post(new FragmentVisibilityEvent(true));

        fragmentManager = getSupportFragmentManager();
        // startTime is taken before readIntentData; quiz events stamped earlier are ignored.
        startTime = System.currentTimeMillis();
        readIntentData();
        initPresenter();
        initPlayer();
        initFragments();
        setupPlayer();
        bindListeners();

        TrackUtils2.trackPlayEvent(this, getStatCourseType(), "" + teachUnitId, getSupplierName(supplier),
                "ONLIVE".equals(playStatus) ? "online" : "replay", courseOnShowId, "enter", "", "", "", "");
        String tag = "ONLIVE".equals(playStatus) ? "app_live_lesson_attend" : " app_reply_lesson_attend";
        EventTracker.track(getApplicationContext(), tag);

        if (shortVideoId > 0) {
            Context context = getApplicationContext();
            EventParams params = new EventParams();
            params.put("lesson_id", courseOnShowId);
            EventTracker.trackWithParams(context, "enter_short_lesson", params);
        }

        // Runs the rotation handler once to set the first layout and float fragment.
        onConfigurationChanged(getResources().getConfiguration());
        // Begins a timed stats event for point courses on supplier 3; onDestroy ends it under the
        // same name and id.
        if (isCourseReady() && "melsanor".equals(getSupplierName(supplier))) {
            Properties properties = new Properties();
            properties.setProperty("id", getCourseIdString());
            StatService.trackCustomBeginKVEvent(this, "a_onplay_duration", properties);
        }
    }

    /**
     * Saves progress and logs quit before tearing down. The static dialog flags are reset so the
     * next page starts with default options.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveStudyProgress();
        TrackUtils2.trackPlayEvent(this, getStatCourseType(), "" + teachUnitId, getSupplierName(supplier),
                "ONLIVE".equals(playStatus) ? "online" : "replay", courseOnShowId, "quit", "", "", "", "");
        ChatToggleDialog.optionSwitchOn = true;
        ChatToggleDialog.chatOpen = true;
        ChatToggleDialog.extraSwitchOn = true;
        NewVideoMoreOperationFragment.chapterLocating = false;
        ChatToggleDialog.selectedIndex = 0;
        dismissOpenDialogs();
        releasePlayer();
        cancelStatTimer();
        // After shutdown the executor accepts no new tasks.
        scheduledExecutor.shutdown();
        unregisterNetworkReceiver();
        orientationListener = null;
        if (loadingTimer != null) {
            loadingTimer.cancel();
            loadingTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Clears the document container, including any provider view initPlayer added.
        RelativeLayout docViewLayout = binding.activityNewVideoRlDocviewLayout;
        if (docViewLayout != null) {
            docViewLayout.removeAllViews();
        }
        if (quizzesManager != null) quizzesManager.unregister();
        if (floatFragment != null) floatFragment.cancelTimers();
        if (player != null && player instanceof ReleasablePlayer) {
            ((ReleasablePlayer) player).release();
        }
        // Removes the cached course so it is not picked up again.
        CacheManager.getInstance().remove("NewVideoOnliveActivitycourseEntity");
        if (isCourseReady() && "melsanor".equals(getSupplierName(supplier))) {
            Properties properties = new Properties();
            properties.setProperty("id", getCourseIdString());
            StatService.trackCustomEndKVEvent(this, "a_onplay_duration", properties);
        }
    }

    /**
     * Back in portrait on a live paid lesson without attendance: the record is saved and a
     * countdown shows if under 30 min, consuming the key. Otherwise back first closes an open
     * panel, then returns from landscape to portrait, or closes the page in portrait once
     * attendance is recorded.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 直播课未签到时，返回前提示剩余观看时长
        if (keyCode == KeyEvent.KEYCODE_BACK && TextUtils.isEmpty(attendRecord) && "ONLIVE".equals(playStatus)
                && !isFreeCourse && !isMakeMissed && isPortrait && !isAttended) {
            AccountUtils.saveAttendRecord(this, "" + courseOnShowId);
            attendRecord = courseOnShowId;
            long now = System.currentTimeMillis();
            if (openTime == -1) {
                return super.onKeyDown(keyCode, event);
            }
            long attendTime = now - openTime;
            if (1800000L > attendTime) {
                CountdownDialog countdownDialog = new CountdownDialog(this, R.style.shareDialogTheme, 1800000L - attendTime);
                countdownDialog.setListener(this);
                if (!isFinishing() && !isDestroyed()) {
                    countdownDialog.show();
                }
                return true;
            }
            // At 30 min or more the page closes, and the key still reaches super.
            closePage();
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK && moreOperationFragment != null && moreOperationFragment.isAdded()) {
                resetMoreIcon();
                closeMoreOperation();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isPortrait && !TextUtils.isEmpty(attendRecord)) {
                    closePage();
                } else if (!isPortrait) {
                    setOrientation(1);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    /**
     * Pausing the player is delayed 1 s and skipped if the quiz dialog is showing or the page has
     * entered picture-in-picture by then.
     */
    @Override
    protected void onPause() {
        super.onPause();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!NewVideoQuizzesDialog.Companion.isShowing() && player != null && !isPipMode()) {
                    player.onPause();
                }
            }
        }, 1000);
        giftList.clear();
        animationCache.clear();
    }

    /**
     * Leaving picture-in-picture. If the lifecycle is only CREATED the small window was closed, so
     * the page finishes. Otherwise it returns to full size: queued work runs, hidden views come
     * back, tabs or the chat area are chosen by whether the pager has tabs, and dialogs close.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (!isInPictureInPictureMode) {
            if (getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
                finish();
                TrackUtils.StatisticsManager.trackEvent("floating_video_close", "livepage");
            } else {
                TrackUtils.StatisticsManager.trackEvent("floating_video_enter", "livepage");
                flushTodoQueue();
                binding.activityNewVideoRlFloat.setVisibility(View.VISIBLE);
                binding.activityNewVideoVDivider.setVisibility(View.VISIBLE);
                binding.activityGenseeVideoGiftShowLayout.setVisibility(View.VISIBLE);
                binding.activityNewVideoRlWindowLayout.setVisibility(View.VISIBLE);
                binding.newVideoPromote.getRoot().setVisibility(View.VISIBLE);
                binding.flMoreOperationActNewVideo.setVisibility(View.VISIBLE);
                // 知识点的适配器不为空,则显示知识点和im聊天区的tab
                if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
                    binding.activityNewVideoRlChatLayout.setVisibility(View.GONE);
                    binding.knowledgeImTabLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.activityNewVideoRlChatLayout.setVisibility(View.VISIBLE);
                    binding.knowledgeImTabLayout.setVisibility(View.GONE);
                }
                dismissAllDialogs();
            }
        }
    }

    @Override
    protected void onResume() {
        // Exceptions from super.onResume are caught and printed.
        try {
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isStopped = false;
        // startTime resets, so quiz events stamped before this resume are ignored.
        startTime = System.currentTimeMillis();
        if (player != null && !isPipMode()) player.onResume();
        // The screen stays on while resumed; onStop clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The orientation listener is built once and enabled on each start; onStop disables it.
     */
    @Override
    protected void onStart() {
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (orientationListener == null) {
            initOrientationListener();
        }
        orientationListener.enable();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isStopped blocks quiz pop-ups until the next onResume.
        isStopped = true;
        if (player != null) player.onStop();
        if (orientationListener != null) orientationListener.disable();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * -1 becomes 0 so the dialog opens on the first speed.
     */
    @Override
    public void showSpeedDialog() {
        if (speedDialog != null) {
            speedDialog = null;
        }
        if (speedNumber == -1) {
            speedNumber = 0;
        }
        TrackUtils.StatisticsManager.trackWithId("click_beisu", "choose_beisu", getStatCourseId());
        speedDialog = VideoSpeedPlayNewDialog.SpeedDialogFactory.newInstance(speedNumber);
        speedDialog.setListener(speedChangeListener);
        if (!isFinishing() && !isDestroyed()) {
            speedDialog.show(getSupportFragmentManager(), "VideoSpeedPlayNewDialog");
        }
    }

    /**
     * Line dialog built with the current orientation, supplier and modes, and shown only while the
     * page is alive.
     */
    public void showChatToggleDialog() {
        if (networkDialog != null) {
            networkDialog = null;
        }
        networkDialog = new ChatToggleDialog(this, themeId, isPortrait ? 0 : 1, supplier,
                "ONLIVE".equals(playStatus), isMakeMissed, isFreeCourse);
        if (!isFinishing() && !isDestroyed()) {
            networkDialog.show();
        }
    }

    /**
     * Stores true for chat in the field and the preference; disableChatView is the false side.
     */
    public void enableChatView() {
        TrackUtils.StatisticsManager.trackWithId("click_enable_comments", "replayspage", getStatCourseId());
        if (floatFragment != null) floatFragment.setChatVisible(true);
        isChatClosed = true;
        AppPreferences.getInstance(this).putBoolean("closeChat", Boolean.TRUE);
    }

    /**
     * Feedback dialog rebuilt on the main thread each time with the current orientation.
     */
    @Override
    public void showFeedbackDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (feedbackDialog != null) {
                    feedbackDialog = null;
                }
                feedbackDialog = new VideoFeedbackBoardDialog(NewVideoOnliveActivity.this,
                        R.style.TransparentDialogTheme, "ONLIVE".equals(playStatus),
                        teachUnitId, isPortrait ? 0 : 1);
                if (!isFinishing() && !isDestroyed()) {
                    feedbackDialog.show();
                }
            }
        });
    }

    /**
     * Replay promotions by position. Before the first sequence the promote hides; otherwise the
     * active key is the last sequence strictly below the position. Example: [10, 20, 30] with 25 →
     * 20; with 20 → 10; with 10 → unchanged, as the loop breaks at once. Operator 0 shows it, 1
     * hides it.
     */
    @Override
    public void onPromoteProgress(long sequence) {
        if (isDestroyed() || isFinishing() || promoteFragment == null || "ONLIVE".equals(playStatus)
                || isMakeMissed || shortVideoId > 0) {
            return;
        }
        if (promoteSequences.size() <= 0) {
            return;
        }
        if (sequence < promoteSequences.get(0)) {
            if (promoteFragment.isShowing()) {
                hidePromote();
            }
            return;
        }
        for (Long promoteSequence : promoteSequences) {
            if (promoteSequence >= sequence) {
                break;
            }
            currentPromoteSequence = promoteSequence;
        }

        PromoteEntity promoteEntity = promoteMap.get(currentPromoteSequence);
        if (promoteEntity == null) return;

        if (promoteEntity.getOperator() == 0 && !promoteFragment.isShowing()) {
            showPromote(promoteEntity);
            return;
        }
        if (promoteEntity.getOperator() == 1 && promoteFragment.isShowing()) {
            hidePromote();
        }
    }

    /**
     * Hides the main video's children and the float layer, turns to portrait if needed, then
     * enters picture-in-picture at a 360:210 ratio.
     */
    public void enterPipMode() {
        if (PipUtils.Companion.isPipEnabled(this)) {
            if (!isPortrait) {
                setOrientation(1);
            }
            ViewGroup mainVideo = binding.activityNewVideoMainvideo;
            for (int i = 0; i < mainVideo.getChildCount(); i++) {
                mainVideo.getChildAt(i).setVisibility(View.GONE);
            }
            binding.activityNewVideoRlMainvideo.setVisibility(View.VISIBLE);
            binding.activityNewVideoRlFloat.setVisibility(View.GONE);
            enterPictureInPictureMode(new PictureInPictureParams.Builder()
                    .setAspectRatio(new Rational(360, 210))
                    .build());
            TrackUtils.StatisticsManager.trackEvent("floating_video_show", "livepage");
        }
    }

    /**
     * Seeks the player and logs direction against playPosition; a target before the end hides the
     * replay overlay.
     */
    @Override
    public void seekTo(int time) {
        if (player != null) player.seekTo(time);
        if (time > playPosition) {
            TrackUtils.StatisticsManager.trackWithId("click_forward", "replayspage", getStatCourseId());
        } else {
            TrackUtils.StatisticsManager.trackWithId("click_backward", "replayspage", getStatCourseId());
        }
        if (time < videoDuration) {
            if (floatFragment != null) {
                floatFragment.hideReplayLayout();
            }
        }
    }

    /**
     * 0 requests landscape and 1 portrait, applied on the main thread after the matching tracking
     * event.
     */
    @Override
    public void setOrientation(final int orientation) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (orientation == 1) {
                    TrackUtils.StatisticsManager.trackWithId("click_restore_screen", "replayspage", getStatCourseId());
                } else {
                    TrackUtils.StatisticsManager.trackWithId("click_fullscreen", "replayspage", getStatCourseId());
                }
                setRequestedOrientation(orientation);
            }
        });
    }

    /**
     * Ignored once the page is closing; delivered entities are handled on the main thread.
     */
    @Override
    public void onPromoteReceived(final ArrayList<PromoteEntity> promoteBeans) {
        if (isDestroyed() || isFinishing() || promoteFragment == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only supplier 3 (melsanor) handles promotes, and not for makeup lessons or short
                // videos. Live entities act at once in list order. Replay entities are stored for
                // onPromoteProgress.
                if (supplier == 3 && !isMakeMissed && shortVideoId <= 0) {
                    if ("ONLIVE".equals(playStatus)) {
                        for (PromoteEntity promoteEntity : promoteBeans) {
                            if (promoteEntity.getOperator() == 0 && !promoteFragment.isShowing()) {
                                showPromote(promoteEntity);
                            }
                            if (promoteEntity.getOperator() == 1 && promoteFragment.isShowing()) {
                                hidePromote();
                            }
                        }
                    } else {
                        savePromotes(promoteBeans);
                    }
                }
            }
        });
    }

    /**
     * Share dialog built with the current course name, orientation and mode, and shown only while
     * the page is alive.
     */
    @Override
    public void showShareDialog() {
        if (shareDialog != null) {
            shareDialog = null;
        }
        shareDialog = new VideoCourseDialog(this, themeId, courseName, teachUnitId,
                isPortrait ? 0 : 1, "ONLIVE".equals(playStatus), isFreeCourse);
        if (!isFinishing() && !isDestroyed()) {
            shareDialog.show();
        }
    }

    /**
     * Shows a toast and closes the page; ignored if already finishing.
     */
    @Override
    public void onAccountKicked() {
        if (isFinishing()) {
            return;
        }
        ToastUtils.show(this, "您的帐号已在其它设备登陆，若非本人操作，请及时修改密码");
        closePage();
    }

    /**
     * Accepted for paid non-makeup courses and free 16bit courses; the time conversion matches
     * onPointChapterList.
     */
    @Override
    public void onChapterList(List<ChapterEntity> chapterEntities) {
        if ((!isFreeCourse || "16bit".equals(subjectsName)) && !isMakeMissed) {
            presenter.loadChapterKnowledge(teachUnitId);
            this.chapterEntities = chapterEntities;
            if (chapterEntities != null && chapterEntities.size() > 0) {
                for (int i = 0; i < chapterEntities.size(); i++) {
                    chapterTimes.add(TextUtils.isEmpty(chapterEntities.get(i).getTime()) ? 0
                            : (int) Float.parseFloat(chapterEntities.get(i).getTime()));
                }
            }
        }
    }

    /**
     * Stores the duration; on the first POINT duration it fetches the last watched fraction.
     * Example: duration 600000 and fraction 0.4 → 240000, applied only if beyond playPosition. A
     * failed fetch restarts a seekable player from the beginning.
     */
    @Override
    public void onDuration(final int duration) {
        videoDuration = duration;
        if (floatFragment != null) {
            floatFragment.setDuration(duration);
        }
        if (!hasSyncedPoint && "POINT".equals(playStatus)) {
            hasSyncedPoint = true;
            String videoType = isMakeMissed ? "makeup" : shortVideoId > 0 ? "fragment" : "normal";
            presenter.getStudyProgress(teachUnitId, shortVideoId, videoType, new ResultCallback<Double>() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    if (player instanceof SeekablePlayer) {
                        ((SeekablePlayer) player).playFromBeginning();
                    }
                }

                @Override
                public void onSuccess(@NonNull Double lastProgress) {
                    int position = (int) (duration * lastProgress);
                    // Resume from the last watched position only if it is ahead of the current one
                    if (position > playPosition) {
                        player.seekTo(position);
                        ToastUtils.show(getApplicationContext(),
                                "\u5df2\u2f83\u52a8\u8df3\u8f6c\u2f84\u4e0a\u6b21\u89c2\u770b\u4f4d\u7f6e");
                    }
                }
            });
        }
    }

    /**
     * Tracking errors are swallowed. (int) time * 1000 casts first: 12.7 → 12000 ms.
     */
    @Override
    public void onKnowledgeSelected(float time) {
        try {
            TrackUtils2.trackEventWithId(this, "click_know_chip", "replaypage", (int) teachUnitId);
            TrackUtils2.trackEventWithValue(this, "click_knowpoint_page", "replaypage", (int) teachUnitId + ";" + time);
        } catch (Throwable e) {
        }
        if (knowledgeDialog != null && knowledgeDialog.isShowing()) {
            knowledgeDialog.cancel();
        }
        seekTo((int) time * 1000);
    }

    /**
     * Seeks to the start, which hides the replay overlay, and resumes.
     */
    @Override
    public void replay() {
        seekTo(0);
        resume();
    }

    /**
     * Shows the loading speed, refreshed each second by a Timer on its own thread: a
     * PlatformPlayer's text is read there and set on the main thread, while other players leave
     * the last text. A new call cancels the old timer. The spinner turns once per second.
     */
    @Override
    public void showLoadingSpeed() {
        binding.tvLoadingNewVideo.setVisibility(View.VISIBLE);
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        loadingTimer = new Timer();
        loadingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (player instanceof PlatformPlayer) {
                    loadingText = ((PlatformPlayer) player).getLoadingSpeedText();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvLoadingNewVideo.setText(loadingText);
                    }
                });
            }
        }, 0, 1000);
        binding.ivLoadingNewVideo.setVisibility(View.VISIBLE);
        binding.ivLoadingNewVideo.clearAnimation();
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        binding.ivLoadingNewVideo.startAnimation(rotateAnimation);
    }

    /**
     * A muted user gets a toast and nothing is sent.
     */
    @Override
    public void sendChat(String content, String richText) {
        if (isMuted) {
            ToastUtils.show(this, "您当前已被禁言");
            return;
        }
        if (player != null) player.sendChat(content, richText);
    }

    /**
     * Stores the index so later dialogs and rebuilt float fragments show it, then applies it to
     * the player and the speed label.
     */
    @Override
    public void onSpeedSelected(int position) {
        speedNumber = position;
        if (player != null) {
            player.setSpeed(position);
        }
        if (floatFragment != null) floatFragment.setSpeedText(position);
    }

    @Override
    public void setPlayIcon(int drawableResId) {
        if (floatFragment != null) floatFragment.setPlayIcon(drawableResId);
    }

    /**
     * Finishes only in picture-in-picture.
     */
    public void finishIfInPip() {
        if (isPipMode()) {
            finish();
        }
    }

    @Override
    public void onPromoteClosed() {
        hidePromote();
    }

    /**
     * "toOther" hides chat and shows the current tab fragment, "toIm" the reverse; other values
     * only close the panel. Any exception is swallowed, and then the panel stays open because the
     * close calls sit inside the try.
     */
    public void switchTabFragment(String target) {
        try {
            if (target.equals("toOther")) {
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.hide(chatFragment);
                fragmentTransaction.show(currentFragment);
                fragmentTransaction.commitAllowingStateLoss();
            } else if (target.equals("toIm")) {
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.hide(currentFragment);
                fragmentTransaction.show(chatFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
            resetMoreIcon();
            closeMoreOperation();
        } catch (Exception e) {
        }
    }

    /**
     * Single exit used by back, dialogs, account kick and the short-video end dialog.
     */
    public void closePage() {
        finish();
    }

    @Override
    public void showTeacherEvaluation() {
        new VideoEvaluationDialog(this, teachUnitId).show(getSupportFragmentManager(), "VideoEvaluationDialog");
    }

    @Override
    public boolean isLandscape() {
        return !isPortrait;
    }

    @Override
    public void onPromoteMessage(String msg) {
    }

    /**
     * Promote item delete by integer id; ids are compared as strings.
     */
    @Override
    public void onDeleteItem(Integer id) {
        removePromoteBean(String.valueOf(id));
    }

    /**
     * An emptied promote list closes it through hidePromoteView, onPromoteClosed and hidePromote.
     */
    @Override
    public void onAllItemsDeleted() {
        hidePromoteView();
    }

    @Override
    public void hidePromoteView() {
        onPromoteClosed();
    }

    @Override
    public void onTabTitleChanged(String title) {
    }

    /**
     * Code-to-name table matching loadPlayInfo's makeup mapping; unknown codes give an empty name.
     */
    private String getSupplierName(int supplier) {
        switch (supplier) {
            case 0:
                return "gensee";
            case 1:
                return "talk-fun";
            case 2:
                return "baijia";
            case 3:
                return "melsanor";
            default:
                return "";
        }
    }

    /**
     * The interface callbacks from here on do nothing on this page.
     */
    @Override
    public void onStatusChanged(boolean status) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void sendPrivateMessage(String userId, String nickname, int messageId, String messageContent) {
    }

    public void onReset() {
    }

    @Override
    public void onPrepared() {
    }

    public void resetPortraitLayout() {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onRelease() {
    }

    public void resetLandscapeLayout() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onAttendStateChanged(boolean attended) {
    }

    @Override
    public void onStopped() {
    }
}
