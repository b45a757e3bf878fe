/*
 * A title bar view for exam screens. It inflates its own layout into itself, sends clicks on five
 * icons to a TitleActionListener, shows the favorite state, and drives a timer from a stored base
 * time. configure sets the listener, back icon and favorite state, and hides icons by mode.
 * setTimerBase moves the base back by time already spent, and getRecordTime measures from that
 * base.
 */
package com.zenvetia.course.newExamlibrary;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvetia.course.CourseDrawables;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.databinding.NewExamTitleBinding;

/**
 * 考试导航栏。
 */

public class NewExamTitleView extends RelativeLayout implements View.OnClickListener {


    private boolean favorite;
    private TitleActionListener  listener;

    private NewExamTitleBinding binding;

    private Context context;
    /**
     * Starts at construction time, so the first setTimerBase call counts back from the moment the
     * view was built.
     */
    private long timerBase = SystemClock.elapsedRealtime();


    public NewExamTitleView(Context context) {
        this(context, null);
    }

    public NewExamTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewExamTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addBindingView();
        bindClickListeners();
    }

    private void addBindingView() {
        // Inflated without attaching, then added explicitly, so the binding's root becomes this
        // layout's only child.
        binding = NewExamTitleBinding.inflate(LayoutInflater.from(context), this, false);
        View rootView = binding.getRoot();
        addView(rootView);
    }

    private void bindClickListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.ivReportError.setOnClickListener(this);
        binding.ivFavorite.setOnClickListener(this);
        binding.ivAnswerCard.setOnClickListener(this);
        binding.ivRemove.setOnClickListener(this);
    }

    // 显示中间的标题文字，隐藏右侧图标
    public void showTitleContent() {
        binding.titleContent.setVisibility(VISIBLE);
        binding.llRightIcon.setVisibility(GONE);
    }

    //初始化
    public void configure(boolean isClosed, int mode, boolean isFav, TitleActionListener listener) {
        //本试卷是否被收藏
        this.favorite = isFav;
        this.listener = listener;

        if (isClosed) {
            binding.ivBack.setImageResource(CourseDrawables.exam_close_grey);
        } else {
            binding.ivBack.setImageResource(CourseDrawables.back_black);
        }
        setFavorite(isFav);

        // 按显示模式隐藏右侧的图标和计时
        switch (mode) {
            // Mode 0 hides the whole right group, and 2 hides the answer card and timer. Mode 3
            // does the same, shows remove and hides favorite. Any other mode leaves the layout's
            // own visibility.
            case 0:
                binding.llRightIcon.setVisibility(GONE);
                break;
            case 2:
                binding.ivAnswerCard.setVisibility(GONE);
                binding.timer.setVisibility(GONE);
                break;
            case 3:
                binding.ivAnswerCard.setVisibility(GONE);
                binding.timer.setVisibility(GONE);
                binding.ivRemove.setVisibility(VISIBLE);
                binding.ivFavorite.setVisibility(GONE);
                break;
        }
    }

    // The homework screen's form: its title in the middle, the actions in its bottom bar.
    public void initialize() {
        showTitleContent();
    }

    public void resetTimer() {
        // Moves the base to now and subtracts nothing, so the timer restarts from zero.
        timerBase = SystemClock.elapsedRealtime();
        setTimerBase(0);

    }

    //回写计时
    public void setTimerBase(long time) {
        // Each call subtracts again from the current base, so the offsets add up. For example, a
        // base of 100000 and a time of 30000 give 70000, and the timer starts showing 30 s.
        timerBase = timerBase - time;
        binding.timer.setBase(timerBase);
        binding.timer.start();
    }


    public void setFavorite(boolean isFav) {
        this.favorite = isFav;
        if (isFav) {
            binding.ivFavorite.setImageResource(CourseDrawables.exam_favorite_done);
        } else {
            binding.ivFavorite.setImageResource(CourseDrawables.exam_favorite);
        }
    }

    //获取作答时间
    public long getRecordTime() {
        // Milliseconds since the timer's base, including any offset passed to setTimerBase.
        return (SystemClock.elapsedRealtime() - binding.timer.getBase());
    }

    public void setTitle(String name) {
        binding.titleContent.setText(name);
    }

    /**
     * Each icon id maps to one listener method, and clicks are dropped while no listener is set.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == CourseIds.iv_back) {
            if (listener != null) {
                listener.onFinish();
            }

        } else if (id == CourseIds.iv_report_error) {
            if (listener != null) {
                listener.onReportErrorClick();
            }

        } else if (id == CourseIds.iv_favorite) {
            if (listener != null) {
                // Passes the current state without toggling it; the caller has to call setFavorite
                // to change the icon.
                listener.onFavoriteClick(favorite);
            }

        } else if (id == CourseIds.iv_answer_card) {
            if (listener != null) {
                listener.onAnswerCardClick();
            }

        } else if (id == CourseIds.iv_remove) {
            if (listener != null) {
                listener.onRemoveClick();
            }

        }
    }

    public interface TitleActionListener {
        void onRemoveClick();
        void onReportErrorClick();
        void onAnswerCardClick();
        void onFinish();
        void onFavoriteClick(boolean val);
    }
}
