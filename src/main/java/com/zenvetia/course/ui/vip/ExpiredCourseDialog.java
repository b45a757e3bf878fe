package com.zenvetia.course.ui.vip;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import router.RouteNavigator;
import tab.CourseType;

/**
 * Tells that a lesson (courseId) is past its service period. Watching (download false) goes on to
 * the home screen's quality-course tab, where the course now stands; for a download there is
 * nothing to go to, and the button only closes the dialog.
 */
public class ExpiredCourseDialog extends Dialog {

    public ExpiredCourseDialog(final Context context, int theme, String message, String courseId, final boolean download) {
        super(context, theme);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(padding, padding, padding, padding);
        content.addView(text);
        TextView button = new TextView(context);
        button.setText(download ? "知道了" : "前往观看");
        button.setTextColor(0xFFCE0000);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (!download) {
                    RouteNavigator.getInstance().build("/app/HomeActivity")
                            .withBoolean("isSwitchTab", true)
                            .withInt("targetIndex", CourseType.QUALITY_COURSE.ordinal())
                            .navigation(context);
                }
            }
        });
        content.addView(button);
        setContentView(content);
    }
}
