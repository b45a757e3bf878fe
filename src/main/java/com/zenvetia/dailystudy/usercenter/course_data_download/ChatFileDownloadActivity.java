/*
 * Shows one chat file and drives its download. onCreate inflates the layout and sets the title,
 * then builds the CommodityCardHelper that prepareDownload needs. prepareDownload turns the
 * message into an index record and a courseware record, saves both and starts the download. Each
 * new state passed to updateStatus redraws the text, progress bar and status icon. updateStatus
 * also stores the state in download, which onClick reads to pause, resume, retry or open the file.
 * Status codes follow the labels in getStatusButtonIcon: 1 waiting, 2 paused, 3 downloading, 4
 * done, 5 error.
 */
package com.zenvetia.dailystudy.usercenter.course_data_download;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvetia.appblogic.databinding.ActivityChatFileDownloadBinding;
import com.zenvetia.core.greendao.dao.ChatMessageToUserEntity;
import com.zenvetia.core.greendao.dao.DownloadCoursewareEntity;
import com.zenvetia.core.greendao.dao.DownloadIndexEntity;
import com.zenvetia.core.ui.base.BaseActivity;
import com.zenvetia.core.ui.ShakingAnimator;

import java.math.BigDecimal;

import app.res.DrawableIds;
import app.res.StringResources;
import app.res.ViewIds;

import app.common.DensityUtils;
import app.common.TimeUtils2;
import app.common.ToastUtils;

import download.CommodityCardHelper;

import app.resources3.DrawableRes2;
import app.resources3.LayoutRes;
import app.resources3.ViewIdRes;

@Route(path = "/message/ChatFileDownloadActivity")
public class ChatFileDownloadActivity extends BaseActivity implements View.OnClickListener{

    private ActivityChatFileDownloadBinding binding;

    @Autowired
    ChatMessageToUserEntity message;

    private CommodityCardHelper downloadManager;

    /**
     * Latest state received by updateStatus. It stays null until the first update with a non-null
     * status, and onClick ignores every tap until then.
     */
    private DownloadIndexEntity download;

    /**
     * Built with 2000 in onCreate; onClick drops any tap for which isFastClick reports true.
     */
    private ShakingAnimator clickLimiter;

    /**
     * Paused, error and unknown codes all share the resume icon, while downloading shows the pause
     * icon; this matches what a tap on the status button does in onClick.
     */
    private int getStatusButtonIcon(int status) {
        switch (status) {
            // 等待下载
            case 1:
                return DrawableIds.chat_file_down_wait;

            // 已暂停
            case 2:
                return DrawableIds.chat_file_down_resume;

            // 下载中
            case 3:
                return DrawableIds.chat_file_down_pause;

            // 下载完成
            case 4:
                return DrawableRes2.down_loading_done_old;

            // 下载出错
            case 5:
                return DrawableIds.chat_file_down_resume;

            default:
                return DrawableIds.chat_file_down_resume;
        }

    }

    /**
     * Tests suffixes in the order written and stops at the first match, so "notes.docx" gives the
     * word icon. endsWith is case-sensitive, so "A.PDF" falls through to the generic file icon. It
     * is called with the file name, not the URL.
     */
    public static int getFileIconRes(String uriStr) {
        if (TextUtils.isEmpty(uriStr)){
            return DrawableIds.iv_group_file_file;
        } else if (uriStr.endsWith("pdf")) {
            return DrawableIds.iv_group_file_pdf;
        } else if (uriStr.endsWith("ppt")) {
            return DrawableIds.iv_group_file_ppt;
        } else if (uriStr.endsWith("doc") || uriStr.endsWith("docx") ) {
            return DrawableIds.iv_group_file_word;
        } else if (uriStr.endsWith("xls") || uriStr.endsWith("xlsx")) {
            return DrawableIds.iv_group_file_excel;
        } else if (uriStr.endsWith("zip")) {
            return DrawableIds.iv_group_file_zip;
        } else if (uriStr.endsWith("rar")) {
            return DrawableIds.iv_group_file_rar;
        } else if (uriStr.endsWith("txt")) {
            return DrawableIds.iv_group_file_txt;
        } else if (uriStr.endsWith("mp3")) {
            return DrawableIds.iv_group_file_mp3;
        } else if (uriStr.endsWith("mp4")) {
            return DrawableIds.iv_group_file_mp4;
        } else if (uriStr.endsWith("png") || uriStr.endsWith("jpg") || uriStr.endsWith("jpeg") || uriStr.endsWith("gif") || uriStr.endsWith("bmp")) {
            return DrawableIds.iv_group_file_pic;
        } else {
            //默认使用文档图标
            return DrawableIds.iv_group_file_file;
        }
    }

    private void prepareDownload() {
        // The fallback runs only when injection left message null and a "fileUrl" extra exists;
        // missing int extras become 0.
        if (message == null && getIntent().hasExtra("fileUrl")) {
            message = new ChatMessageToUserEntity();
            message.setMessageId(getIntent().getIntExtra("messageId", 0));
            message.setFileName(getIntent().getStringExtra("fileName"));
            message.setFileSize(getIntent().getIntExtra("fileSize", 0));
            message.setFileUrl(getIntent().getStringExtra("fileUrl"));
        }

        // Without a message nothing is saved or started and download stays null, so taps are
        // ignored.
        if (message == null) {
            //下载文件内容不存在
            return;
        }
        //没有下载链接
        String fileUrl = message.getFileUrl();
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }

        // Takes the text between the last slash and the last dot of the URL, e.g.
        // ".../files/abc123.pdf" gives "abc123". Without a dot after the last slash, the rest of the URL is taken.
        int nameStart = fileUrl.lastIndexOf("/") + 1;
        int nameEnd = fileUrl.lastIndexOf(".");
        String splitFileName = fileUrl.substring(nameStart, nameEnd >= nameStart ? nameEnd : fileUrl.length());
        DownloadIndexEntity indexEntity = new DownloadIndexEntity();
        indexEntity.setCreateTime(TimeUtils2.formatTime(System.currentTimeMillis()));
        indexEntity.setBundleId(message.getMessageId());
        indexEntity.setBundleName(message.getFileName());
        // Example: URL ".../files/abc123.pdf" and name "dir/report.pdf" give
        // "acme_abc123#report.pdf". A null file name makes the part after '#' the text "null",
        // because of string concatenation.
        final String downloadFileName = "acme_" + splitFileName + "#" + lastPathSegment(message.getFileName());
        indexEntity.setFileName(downloadFileName);
        indexEntity.setFilePath(message.getFileUrl());
        indexEntity.setSize((long) message.getFileSize());
        // The index record is saved before the courseware record copies its fields and before
        // startDownload uses it.
        downloadManager.saveDownloadIndex(indexEntity);

        DownloadCoursewareEntity downloadCoursewareEntity = new DownloadCoursewareEntity();
        downloadCoursewareEntity.setFileName(indexEntity.getFileName());
        downloadCoursewareEntity.setFilePath(indexEntity.getFilePath());
        downloadCoursewareEntity.setBundleId(indexEntity.getBundleId());
        downloadCoursewareEntity.setBundleName(indexEntity.getBundleName());
        // Course type, subject name and subject id 10000 are fixed for every chat file saved here.
        downloadCoursewareEntity.setCourseType("courseware");
        downloadCoursewareEntity.setSubjectName(getString(StringResources.al_chat_group_file));
        downloadCoursewareEntity.setSubjectId(10000);
        downloadManager.saveCourseware(downloadCoursewareEntity);


        // Starts the text at 0 of the message's size and the bar at 0, before any update arrives.
        binding.fileDownload.setText(getString(StringResources.al_chat_downloading, DensityUtils.formatFileSize(0L), DensityUtils.formatFileSize(Long.valueOf(message.getFileSize()))));
        binding.fileName.setText(message.getFileName());
        binding.fileDownProgress.setProgress(0);
        binding.fileTypeImg.setBackgroundResource(getFileIconRes(message.getFileName()));

        // Runs last, so the views are already filled when status updates begin.
        downloadManager.startDownload(indexEntity);
    }

    /**
     * Keeps the text after the later of the last '/' or '\\'. For example, "a/b\\c.txt" gives
     * "c.txt". A name with no separator comes back whole, and null is returned as null.
     */
    private static String lastPathSegment(String name) {
        if (name == null) {
            return null;
        }
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return index >= 0 ? name.substring(index + 1) : name;
    }

    private void bindClickListeners() {
        binding.fileDownStatusImg.setOnClickListener(this);
        // Taps on the status text reach onClick but match none of its branches.
        binding.fileDownload.setOnClickListener(this);
        binding.fileTypeImg.setOnClickListener(this);
        binding.fileName.setOnClickListener(this);
    }

    /** The bar whose title setupTitle shows. */
    @Override
    protected int getActionBarLayoutId() {
        return LayoutRes.custom_actionbar_home_common;
    }

    private void setupTitle() {
        TextView titleView = (TextView) customActionBar.findViewById(ViewIdRes.actionbarTitle);
        // Must run after super.onCreate in onCreate, because it reads customActionBar from the
        // base class.
        titleView.setText(StringResources.al_chat_file_download);
    }
    /**
     *
     * @param a 被除数
     * @param b 除数
     * @param scale 百分比的精度
     * */
    public int computePercent(double a, double b, int scale) {
        try {
            if (scale < 0) {
                throw new IllegalArgumentException(
                        "The scale must be a positive integer or zero");
            }
            if (b == 0) {
                throw new IllegalArgumentException("The divisor cant be zero");
            }
            // Double.toString makes the BigDecimal hold the short decimal form of the double
            // rather than its full binary expansion.
            BigDecimal b1 = new BigDecimal(Double.toString(a));
            BigDecimal b2 = new BigDecimal(Double.toString(b));
            double res = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
            return (int)(res * 100);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Ignores a null entity or status. Otherwise it stores the entity as download before
     * redrawing, so onClick acts on this state. Each update with status 4 also asks the manager to
     * open the file.
     */
    public void updateStatus(final DownloadIndexEntity indexEntity) {
        if (null != indexEntity && null != indexEntity.getStatus()) {
            download = indexEntity;
            if (indexEntity.getStatus() == 4) {
                binding.fileDownload.setText(getString(StringResources.al_chat_download_done, DensityUtils.formatFileSize(indexEntity.getSize())));
                binding.fileDownProgress.setProgress(100);

                downloadManager.openFile(download);

            } else if (indexEntity.getStatus() == 2) {
                binding.fileDownload.setText(getString(StringResources.al_chat_download_pause, DensityUtils.formatFileSize(indexEntity.getEndPos()), DensityUtils.formatFileSize(indexEntity.getSize())));
                // Progress is endPos of size. For example, an endPos of 1536 with a size of 2048
                // gives a bar at 75.
                binding.fileDownProgress.setProgress(computePercent(indexEntity.getEndPos(), indexEntity.getSize(), 4));
            } else if(indexEntity.getStatus() == 5){
                binding.fileDownload.setText(getString(StringResources.al_chat_download_error, DensityUtils.formatFileSize(indexEntity.getEndPos()), DensityUtils.formatFileSize(indexEntity.getSize())));
                binding.fileDownProgress.setProgress( computePercent(indexEntity.getEndPos(), indexEntity.getSize(), 4) );
            } else {
                binding.fileDownload.setText(getString(StringResources.al_chat_downloading, DensityUtils.formatFileSize(indexEntity.getEndPos()), DensityUtils.formatFileSize(indexEntity.getSize())));
                binding.fileDownProgress.setProgress(computePercent(indexEntity.getEndPos(), indexEntity.getSize(), 4));
            }
            binding.fileDownStatusImg.setBackgroundResource(getStatusButtonIcon(indexEntity.getStatus()));

        }

    }


    @Override
    public void onClick(View v) {
        // Needs a known state first. Taps that clickLimiter reports as too fast are dropped.
        if (null == download || null == download.getStatus() || (null != clickLimiter && clickLimiter.isFastClick())) {
            return;
        }

        if (v.getId() == ViewIds.file_down_status_img) {
            // The icon is flipped at once rather than on the next update: toggling a running
            // download shows resume, and toggling a paused one shows pause.
            if (download.getStatus() == 3) {
                downloadManager.toggleDownload(download);
                binding.fileDownStatusImg.setBackgroundResource(DrawableIds.chat_file_down_resume);
            } else if (download.getStatus() == 2) {
                downloadManager.toggleDownload(download);
                binding.fileDownStatusImg.setBackgroundResource(DrawableIds.chat_file_down_pause);
            } else if (download.getStatus() == 4) {
                downloadManager.openFile(download);
            } else if (download.getStatus() == 5) {
                // Error state retries through toggleDownload only when the network is available;
                // otherwise it shows a tip. Waiting (1) does nothing on tap.
                if(!DensityUtils.isNetworkAvailable(this)){
                    ToastUtils.showToast(this, getString(StringResources.al_chat_download_error_tips));
                } else {
                    downloadManager.toggleDownload(download);
                }

            }
        } else if (v.getId() == ViewIds.file_type_img) {
            if (download.getStatus() == 4) {
                downloadManager.openFile(download);
            }
        } else if (v.getId() == ViewIds.file_name) {
            if (download.getStatus() == 4) {
                downloadManager.openFile(download);
            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is inflated and set as content before super.onCreate. downloadManager must
        // be created before prepareDownload, which saves through it and starts the download.
        binding = ActivityChatFileDownloadBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        setupTitle();
        downloadManager= new CommodityCardHelper(this);
        prepareDownload();
        clickLimiter = new ShakingAnimator(2000);
        bindClickListeners();

    }
}
