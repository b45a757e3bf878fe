/*
 * Shows a class's make-up courseware PDF in a WebView, together with the teacher's name, avatar,
 * recommended reading time and course time. onCreateView inflates the binding and then runs
 * loadData, which fills the shared fields from the first source that has data: a local download
 * record for the class number, the cached course, or stored play data. loadData then looks up a
 * stored courseware record by the PDF URL. If that record has a directory, the PDF is rendered at
 * once; otherwise PdfDownloader fetches it and calls back into onCoursewareDownloaded, which
 * renders it through showPdf. onAttach must run before onCreateView so that context exists, and
 * setFeedbackDialog must be called before a click can open any feedback.
 */
package com.zenvetia.course.ui.video.newVideo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvetia.core.greendao.dao.CourseEntity;
import com.zenvetia.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.zenvetia.core.greendao.dao.DownloadCoursewareEntity;
import com.zenvetia.core.greendao.dao.VideoPlayDataEntity;
import com.zenvetia.core.greendao.dao.VodDownLoadMyEntity;
import com.zenvetia.core.greendao.daoutils.VideoPlayDataEntityDaoUtil;
import com.zenvetia.core.utils.DisplayUtils;
import com.zenvetia.core.utils.cache.CacheManager;
import com.zenvetia.course.R;
import com.zenvetia.course.databinding.NewVideoPointMakeMissedLayoutBinding;
import com.zenvetia.course.download.dao.VodDownloadDaoUtil;
import com.zenvetia.course.ui.video.CoursewareDownloadListener;
import com.zenvetia.course.ui.video.PdfDownloader;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoFeedbackDialog;

import java.io.File;

public class NewVideoMissedFragment extends Fragment implements CoursewareDownloadListener, View.OnClickListener {
    private NewVideoPointMakeMissedLayoutBinding binding;
    private String classNumber;
    private CourseEntity courseEntity;
    private String courseTime;
    private DownloadCoursewareDaoUtil coursewareDaoUtil;
    private PdfDownloader pdfDownloader;
    private String readTime;
    private String teacherName;
    private VideoFeedbackDialog videoFeedbackDialog;
    /**
     * Only the cached-course branch of loadData replaces this, so the other sources give the
     * avatar image an empty URI.
     */
    private String teacherAvatar = "";
    private String pdfUrl;
    private DownloadCoursewareEntity courseware = null;
    /**
     * Set in onAttach; loadData builds every DAO helper from it and casts it to Activity for
     * PdfDownloader, so loadData needs the fragment attached to an Activity.
     */
    private Context context = null;
    private VodDownloadDaoUtil vodDownloadDaoUtil = null;
    private VideoPlayDataEntity videoPlayData = null;
    private VideoPlayDataEntityDaoUtil videoPlayDataDaoUtil = null;
    /**
     * Stays null when the attached context is not an Activity, and showPdf then draws nothing.
     */
    private Activity mActivity = null;

    @Override // com.zenvetia.course.ui.video.CoursewareDownloadListener
    public void onCoursewareDownloaded(DownloadCoursewareEntity courseware) {
        showPdf(courseware);
    }

    public void loadData() {
        // The cached course may be absent, which leaves courseEntity null and moves loadData to
        // the download record or play-data branches.
        CourseEntity courseEntity = (CourseEntity) CacheManager.getInstance().get("NewVideoOnliveActivitycourseEntity");
        this.courseEntity = courseEntity;
        // The arguments must hold classNumber; it keys both the play-data lookup and the
        // download-record lookup below.
        this.classNumber = getArguments().getString("classNumber");
        this.coursewareDaoUtil = new DownloadCoursewareDaoUtil(this.context);
        this.vodDownloadDaoUtil = new VodDownloadDaoUtil(this.context);
        VideoPlayDataEntityDaoUtil videoPlayDataEntityDaoUtil = new VideoPlayDataEntityDaoUtil(this.context);
        this.videoPlayDataDaoUtil = videoPlayDataEntityDaoUtil;
        this.videoPlayData = videoPlayDataEntityDaoUtil.getEntity(this.classNumber);
        VodDownLoadMyEntity vodEntity = this.vodDownloadDaoUtil.findByClassNumber(this.classNumber);
        // The sources are tried in priority order: local download record, then cached course, then
        // stored play data.
        if (vodEntity != null) {
            vodEntity.getLocalPath();
            this.pdfUrl = vodEntity.getDownLoadUrl();
            this.teacherName = vodEntity.getTeacherName();
            this.readTime = vodEntity.getReadTime();
            this.courseTime = vodEntity.getCourseTime();
        } else if (this.courseEntity != null) {
            if (this.courseEntity.getPdfUrlForMakeUp() != null) {
                // The URL is prefix plus path joined with no separator, e.g. "p/" and "x.pdf" give
                // "p/x.pdf".
                this.pdfUrl = this.courseEntity.getPdfUrlForMakeUp().getPdfUrlForMakeUpPrefix() + this.courseEntity.getPdfUrlForMakeUp().getPdfUrlForMakeUp();
                // Concatenating with an empty string turns the read time into text for the label
                // in showTeacherInfo.
                this.readTime = "" + this.courseEntity.getPdfUrlForMakeUp().getPdfReadTimeForMakeUp();
            }
            this.teacherName = this.courseEntity.getCourseTeacherName();
            this.courseTime = this.courseEntity.getAttendClassDate();
            this.teacherAvatar = this.courseEntity.getTeacherAvatar();
        } else {
            VideoPlayDataEntity videoPlayDataEntity = this.videoPlayData;
            if (videoPlayDataEntity == null) {
                this.pdfUrl = "";
                // Returning here skips the avatar, the WebView setup and the feedback click
                // listener, so the screen shows no PDF and feedback clicks do nothing.
                return;
            }
            this.teacherName = videoPlayDataEntity.getTeacherName();
            this.courseTime = this.videoPlayData.getCraetTime();
            this.readTime = this.videoPlayData.getCourseTime();
            this.pdfUrl = this.videoPlayData.getPdfUrl();
        }
        this.binding.activityZalrerexVideoReadBookImage.setImageURI(this.teacherAvatar);
        // The PDF URL is the key for the stored courseware record; the record's directory decides
        // below whether a download is needed.
        this.courseware = this.coursewareDaoUtil.getEntity(this.pdfUrl);
        WebSettings settings = this.binding.activityZalrerexVideoMakeMissedWebview.getSettings();
        // Scripts and file-URL access let the bundled asset page opened by showPdf run and read
        // the local PDF path passed to it.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccessFromFileURLs(true);
        this.binding.activityZalrerexVideoCourseFeedBackLayout.setOnClickListener(this);
        DownloadCoursewareEntity downloadCoursewareEntity = this.courseware;
        // Courseware not stored locally yet: download it and show it from the download callback
        if (downloadCoursewareEntity == null) {
            PdfDownloader downloader = new PdfDownloader((Activity) this.context, this);
            this.pdfDownloader = downloader;
            CourseEntity course = this.courseEntity;
            // A download can only start from the course entity's make-up data; without it nothing
            // is shown.
            if (course == null || course.getPdfUrlForMakeUp() == null) {
                return;
            }
            this.pdfDownloader.download(this.courseEntity.getPdfUrlForMakeUp());
        } else if (downloadCoursewareEntity.getDir() == null) {
            PdfDownloader downloader = new PdfDownloader((Activity) this.context, this);
            this.pdfDownloader = downloader;
            CourseEntity course = this.courseEntity;
            if (course == null || course.getPdfUrlForMakeUp() == null) {
                return;
            }
            this.pdfDownloader.download(this.courseEntity.getPdfUrlForMakeUp());
        } else {
            showPdf(this.courseware);
        }
    }

    public void showTeacherInfo() {
        this.binding.activityZalrerexVideoTeacherName.setText(this.teacherName);
        // The read time sits inside a fixed label; if no source set it, string concatenation puts
        // "null" in the text.
        this.binding.activityZalrerexVideoRecommendedReadTime.setText("推荐阅读" + this.readTime + "分钟");
        this.binding.activityZalrerexVideoRecommendedCourseTime.setText(this.courseTime);
    }

    public void showPdf(DownloadCoursewareEntity courseware) {
        // Besides a missing file directory, this drops callbacks that arrive while the fragment is
        // detached or after onDestroyView has cleared the binding.
        if (courseware == null || TextUtils.isEmpty(courseware.getDir()) || !isAdded() || this.binding == null) {
            return;
        }
        Activity activity = this.mActivity;
        if (activity == null || activity.isFinishing() || this.mActivity.isDestroyed()) {
            return;
        }
        // The progress view hides only once a courseware with a directory is present.
        this.binding.activityZalrerexVideoMakeMissedPro.setVisibility(View.GONE);
        // The path is plain concatenation of the courseware directory and file name, e.g. "/c/"
        // and "a.pdf" give "/c/a.pdf".
        File file = new File(DisplayUtils.getCoursewareDir() + courseware.getFileName());
        if (!file.exists()) {
            // A missing file leaves the progress view hidden with nothing loaded.
            return;
        }
        // The local path is passed unencoded as the pdf query parameter of the bundled viewer
        // page.
        this.binding.activityZalrerexVideoMakeMissedWebview.loadUrl("file:///android_asset/index.html?pdf=" + file.toString());
    }

    public void setFeedbackDialog(VideoFeedbackDialog videoFeedbackDialog) {
        this.videoFeedbackDialog = videoFeedbackDialog;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Only the feedback layout reacts, and only after setFeedbackDialog has supplied a dialog.
        if (v.getId() != R.id.activity_zalrerex_video_course_feed_back_layout || this.videoFeedbackDialog == null) {
            return;
        }
        this.videoFeedbackDialog.showFeedback();
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before loadData runs, because loadData writes into its views.
        this.binding = NewVideoPointMakeMissedLayoutBinding.inflate(getLayoutInflater());
        loadData();
        // Runs after loadData because it only displays the fields loadData filled.
        showTeacherInfo();
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes showPdf's null check ignore download callbacks that complete
        // after the view is destroyed.
        this.binding = null;
    }
}
