/*
 * Binds a course-material chat message made of an optional announcement line and a file card, each
 * given a bubble background chosen by who sent the message. layoutVariableViews does all the
 * binding for a CustomCourseDataBean. It hooks both the file card and its status text to
 * openCourseData, which opens an image gallery or a file download screen depending on the file
 * type and then records a click statistic. Messages of any other type get only the shared
 * background, listener and width setup, and their views are left untouched.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvetia.calligraphy.utils.StatisticsHelper;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCourseDataBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MaxWidthFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;

import store.DataStore;
import router.RouteNavigator;

public class CustomCourseDataHolder extends MessageContentHolder {

    public static final String TAG = "CustomCourseDataHolder";

    private TextView courseMsgView;
    private View courseMsgBg;
    private TextView fileNameView;
    private TextView fileSizeView;
    private TextView fileStatusView;
    private View fileMsgLayout;

    /**
     * Child views are looked up once here and reused by every later call to layoutVariableViews.
     */
    public CustomCourseDataHolder(View itemView) {
        super(itemView);
        courseMsgView = itemView.findViewById(R.id.course_msg);
        courseMsgBg = itemView.findViewById(R.id.course_msg_layout);
        fileNameView = itemView.findViewById(R.id.file_name);
        fileSizeView = itemView.findViewById(R.id.file_size);
        fileStatusView = itemView.findViewById(R.id.file_status);
        fileMsgLayout = itemView.findViewById(R.id.file_msg_layout);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_course_data;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // we want the custom layout without any background
        msgContentFrame.setBackground(null);
        // Installs a listener whose five callbacks are all empty, so recall, re-edit, avatar taps
        // and long presses trigger nothing through this listener.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageBean) {

            }

            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean messageBean) {

            }

            @Override
            public void onUserIconLongClick(View view, int position, TUIMessageBean messageBean) {

            }

            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageBean) {

            }

            @Override
            public void onRecallClick(View view, int position, TUIMessageBean messageBean) {

            }
        });
        // The width call applies only when the frame is a MaxWidthFrameLayout, and other frame
        // types keep their own width setting.
        if (msgContentFrame instanceof MaxWidthFrameLayout) {
            ((MaxWidthFrameLayout) msgContentFrame).setMaxWidthPx(0);
        }

        if (msg instanceof CustomCourseDataBean) {
            CustomCourseDataBean courseDataBean = (CustomCourseDataBean) msg;
            if (courseDataBean.isSelf()) {
                // A custom bubble is used only when both the drawable and its constant state
                // exist; otherwise a built-in bubble resource is the fallback.
                if (properties.getRightBubble() != null && properties.getRightBubble().getConstantState() != null) {
                    // newDrawable is called once per view so the two views get separate drawable
                    // instances. If they shared one, its bounds and state would be tied together.
                    courseMsgBg.setBackground(properties.getRightBubble().getConstantState().newDrawable());
                    fileMsgLayout.setBackground(properties.getRightBubble().getConstantState().newDrawable());
                } else {
                    courseMsgBg.setBackgroundResource(R.drawable.chat_bubble_self_bg_newstyle_course);
                    fileMsgLayout.setBackgroundResource(R.drawable.chat_bubble_self_bg_newstyle_course);
                }
            } else {
                if (properties.getLeftBubble() != null && properties.getLeftBubble().getConstantState() != null) {
                    courseMsgBg.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
                    // Only this left-bubble branch copies the content frame's layout params onto
                    // both views. The self side and the fallback resources keep the params from
                    // the layout.
                    courseMsgBg.setLayoutParams(msgContentFrame.getLayoutParams());
                    fileMsgLayout.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
                    fileMsgLayout.setLayoutParams(msgContentFrame.getLayoutParams());
                } else {
                    courseMsgBg.setBackgroundResource(R.drawable.chat_bubble_other_bg_newstyle);
                    fileMsgLayout.setBackgroundResource(R.drawable.chat_bubble_other_bg_newstyle);
                }
            }

            String messageStr = "";
            // A null or empty message hides the whole announcement bubble. Otherwise the text gets
            // a colored mention prefix and is rendered as HTML so the font color applies.
            if (!TextUtils.isEmpty(courseDataBean.getMessage())) {
                messageStr = "<font color='#0062FF'>@全体 </font>" + courseDataBean.getMessage();
                courseMsgView.setText(Html.fromHtml(messageStr));
                courseMsgBg.setVisibility(View.VISIBLE);
            } else {
                courseMsgBg.setVisibility(View.GONE);
            }

            fileNameView.setText(courseDataBean.getFileName());
            try {
                // formatFileSize turns the byte count into a short, locale-aware string. Any
                // exception is swallowed and the size text is left unchanged.
                String fileSizePresent =
                    Formatter.formatFileSize(courseMsgView.getContext(), courseDataBean.getFileSize());
                fileSizeView.setText(fileSizePresent);
            } catch (Exception er) {

            }
            // Both the card and the status label open the same material, capturing the bean from
            // this bind.
            fileMsgLayout.setOnClickListener(v -> {
                openCourseData(courseDataBean);
            });

            fileStatusView.setOnClickListener(v -> {
                openCourseData(courseDataBean);
            });
        }
    }

    private void openCourseData(CustomCourseDataBean courseDataBean) {
        // File type 0 opens the gallery with a one-element URL list built from the file path.
        // Every other type opens the download screen with the id, name, size and URL.
        if (courseDataBean.getFileType() == 0) {
            RouteNavigator.getInstance().build("/gallery/DownloadDataImageGalleryActivity")
                    .withStringArrayList("urlList", new ArrayList<>(Arrays.asList(courseDataBean.getFilePath())))
                    .withString("current", courseDataBean.getFileName())
                    .withInt("current", 0)
                    .navigation();
        } else {
            RouteNavigator.getInstance().build("/message/ChatFileDownloadActivity")
                    .withInt("messageId", courseDataBean.getCourseDataId())
                    .withString("fileName", courseDataBean.getFileName())
                    .withInt("fileSize", courseDataBean.getFileSize())
                    .withString("fileUrl", courseDataBean.getFilePath())
                    .navigation();
        }

        // The statistic's value joins the stored group id, which is empty if none is stored, and
        // the course data id with a comma, so group g1 and id 42 give g1,42. It is recorded after
        // either navigation.
        StatisticsHelper.INSTANCE.recordActionWithId("click_chakan_qun", "classgroup_page", DataStore.getInstance().get("GroupId", "") + "," + courseDataBean.getCourseDataId());
    }

}
