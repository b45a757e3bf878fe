/*
 * Builds all its content in the constructor: a title row with the course name, the replay row, a
 * courseware row when the course has a make-up PDF url, and a cancel row. Every row that acts
 * dismisses the dialog before its work starts. The replay choice turns the course into a
 * CoursewareEntity through videoOf and hands it to DownloadHelper in its initial state. The
 * courseware choice starts a PdfDownloader whose listener shows a toast once the file has arrived.
 */
package com.zenvetia.course.ui.vip;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.greendao.dao.CourseEntity;
import com.zenvetia.core.greendao.dao.DownloadCoursewareEntity;
import com.zenvetia.core.greendao.entity.CoursewareEntity;
import com.zenvetia.course.ui.Download.DownloadStateButton;
import com.zenvetia.course.ui.video.CoursewareDownloadListener;
import com.zenvetia.course.ui.video.PdfDownloader;
import com.zenvetia.dailystudy.DownloadHelper;

/**
 * A lesson's downloads: its replay video (handed to DownloadHelper, which keeps it in My
 * Downloads and starts the video downloader) and, when the lesson has one, its make-up courseware
 * PDF (PdfDownloader). Either choice closes the dialog.
 */
public class CourseDownloadDialog extends Dialog {

    public CourseDownloadDialog(Activity activity, int theme, CourseEntity course, String productionName) {
        // Uses the course's own subject id and no class type.
        this(activity, theme, course, productionName, course.getSubjectId(), null);
    }

    public CourseDownloadDialog(final Activity activity, int theme, final CourseEntity course, final String productionName,
                                final int subjectId, String classType) {
        super(activity, theme);
        // The rows stack vertically on white, in the order they are added below.
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        content.addView(row(activity, course.getCourseName()));
        TextView video = row(activity, "下载回放视频");
        // Without a play webcast id the row is disabled, and a tap on it starts nothing.
        video.setEnabled(!TextUtils.isEmpty(course.getPlayWebcastId()));
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog is gone before the download starts.
                dismiss();
                DownloadHelper.INSTANCE.startDownload(activity, videoOf(course, productionName, subjectId),
                        DownloadStateButton.State.INITIAL, null);
            }
        });
        content.addView(video);
        // Only a null url leaves this row out; an empty string still adds it.
        if (course.getPdfUrlForMakeUp() != null) {
            TextView courseware = row(activity, "下载课件");
            courseware.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    new PdfDownloader(activity, new CoursewareDownloadListener() {
                        @Override
                        public void onCoursewareDownloaded(DownloadCoursewareEntity file) {
                            // The toast is the only sign shown that the courseware has arrived.
                            ToastUtils.show(activity, "课件已下载");
                        }
                    }).download(course.getPdfUrlForMakeUp());
                }
            });
            content.addView(courseware);
        }
        TextView cancel = row(activity, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Cancel only closes the dialog and starts nothing.
        content.addView(cancel);
        setContentView(content);
    }

    /** The replay as DownloadHelper downloads a video. */
    private static CoursewareEntity videoOf(CourseEntity course, String productionName, int subjectId) {
        CoursewareEntity video = new CoursewareEntity();
        // Marked as a video; the course id fills both the course id and the teacher unit id.
        video.setType("video");
        video.setCourseId(String.valueOf(course.getCourseId()));
        video.setCourseName(course.getCourseName());
        video.setCourseOnShowId(course.getCourseOnShowId());
        video.setTeacherUnitId(String.valueOf(course.getCourseId()));
        video.setPlayWebcastId(course.getPlayWebcastId());
        video.setLiveProvider(course.getLiveProvider());
        // A null training flag becomes 0.
        video.setTraining(course.getIsTraining() == null ? 0 : course.getIsTraining());
        video.setReplayState(course.getReplayState());
        // The production name serves as both the package name and the subject name.
        video.setPackageName(productionName);
        video.setSubjectId(subjectId);
        video.setSubjectName(productionName);
        video.setAttendClassDate(course.getAttendClassDate());
        video.setAttendClassTime(course.getAttendClassTime());
        return video;
    }

    private static TextView row(Activity activity, String text) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        // 16dp on every side, e.g. 48px at a density of 3.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return row;
    }
}
