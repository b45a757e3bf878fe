/*
 * Shows one comment in a post feed as a single styled line: the commenter's name in bold
 * blue-gray, an optional teacher marker, a gray full-width colon, then the comment body. The
 * constructor sizes and styles the view first, then sets the entity, and every later setEntity
 * rebuilds the whole text. Clicks go through this view's own onClick, which can drop one click
 * through the suppressClick flag before passing clicks on to the caller's listener.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import app.resources.DrawableRes2;
import app.resources.StringResourceIds;

import com.zenvetia.calligraphy.ui.bbs.ConsumeTouchListener;
import com.zenvetia.calligraphy.ui.bbs.DrawableSpan;
import com.zenvetia.calligraphy.utils.DisplayUtils;

public class PostFeedbackItemView extends AppCompatTextView implements View.OnClickListener {

    private final Context context;
    private final CountCallback feedbackCallback;
    private View.OnClickListener clickListener;

    private PostListCommentViewObject entity;
    private int horizontalPadding;
    private int verticalPadding;
    /**
     * When true, the next onClick is dropped and the flag cleared, so only one click is ever
     * swallowed per set.
     */
    private boolean suppressClick;

    public PostFeedbackItemView(Context context, PostListCommentViewObject entity, CountCallback feedbackCallback) {
        super(context, null);
        this.context = context;
        this.feedbackCallback = feedbackCallback;
        // loadDimensions must run before applyStyle, because applyStyle reads the padding fields
        // it fills; with the order reversed the padding would be zero.
        init();
        setEntity(entity);
    }

    private void loadDimensions() {
        verticalPadding = (int)DisplayUtils.dpToPx(context, 4);
        horizontalPadding = (int)DisplayUtils.dpToPx(context, 10);
    }

    private void applyStyle() {
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The params are wrapped as AbsListView.LayoutParams, the type that AbsListView-based
        // lists such as ListView expect for their item views.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(layoutParam);

        setLayoutParams(layoutParams);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The single-argument setTextSize takes scaled pixels, so this is 12sp.
        setTextSize(12);
        // Adds 3dp of extra space between lines and keeps the multiplier at 1.
        setLineSpacing(DisplayUtils.dpToPx(context, 3), 1);
    }

    private void renderText() {
        if (null == entity) return;

        String userName = entity.getCommentUserName();
        boolean isTeacher = entity.getCommentIsTeacher();
        String content = entity.getCommentContent();

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(userName);
        // INCLUSIVE_EXCLUSIVE keeps the span's end fixed, so text appended later does not pick up
        // the name color or the bold style.
        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#586A91")), 0, spanBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置加粗的字体
        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spanBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // prefix marks where the next span starts and moves forward as pieces are appended.
        int prefix = spanBuilder.length();

        if (isTeacher) {
            Drawable teacherPic = ResourcesCompat.getDrawable(context.getResources(), DrawableRes2.post_feedback_icon_teacher, null);
            // The drawable is 13dp square, shifted 5px right of the span's left edge.
            teacherPic.setBounds(5, 0, 5 + (int)DisplayUtils.dpToPx(context, 13), (int)DisplayUtils.dpToPx(context, 13));
            spanBuilder.append(context.getString(StringResourceIds.PostFeedbackItemView_string_teacher));
            int len = spanBuilder.length();
            // The span covers exactly the appended teacher string; prefix then moves past it so
            // the gray span below covers only the colon.
            spanBuilder.setSpan(new DrawableSpan(teacherPic), prefix, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            prefix = len;
        }
        spanBuilder.append("：");
        // For a name "Li" with no teacher: the name spans 0–2, the gray span covers only the colon
        // at 2–3, and the content starts at 3 with no span of its own.
        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), prefix, spanBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanBuilder.append(content);

        setText(spanBuilder);
        setOnTouchListener(new ConsumeTouchListener());
    }

    private void init() {
        loadDimensions();
        applyStyle();
    }


    // ===================
    // Overridden methods
    // ===================
    @Override
    public void onClick(View v) {
        if (suppressClick) {
            suppressClick = false;
            return;
        }

        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }


    // ======================
    // Setters
    // ======================
    public void setEntity(PostListCommentViewObject entity) {
        this.entity = entity;
        // A null entity is stored but leaves the last rendered text on screen.
        if (null == entity) return;

        renderText();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The view always registers itself as the real listener, so onClick can filter clicks
        // first; passing null still leaves the view clickable.
        super.setOnClickListener(this);
        this.clickListener = l;
    }
}
