/*
 * Lists a course package's downloadable resource files, lets the user tick them and passes the
 * ticked set to a DownloadPresenter, showing the tick count on the download button. onCreate
 * inflates the binding, calls the base onCreate, then initData reads packageId and isOld from the
 * intent built by newIntent and asks the presenter to load. The presenter answers through
 * showDownloadList and the other public methods. The header toggle ticks or clears all files and
 * item taps flip one; selectedCount is kept in step by single steps or by recountSelected
 * rescanning the list.
 */
package com.zenvetia.course.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvetia.core.greendao.dao.DownloadIndexEntity;
import com.zenvetia.core.greendao.entity.DownloadIndexEntity2;
import com.zenvetia.core.ui.base.BaseActivity;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseStrings;
import com.zenvetia.course.databinding.ActivityCoursePcakgeDetailResourceBinding;
import com.zenvetia.course.ui.vip.courseDownload.DownloadCallback;

import java.util.List;

public class CoursePackageDetailResourceActivity extends BaseActivity implements DownloadCallback, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * 下载管理器的课程集合
     */
    private List<DownloadIndexEntity> downloadIndexEntityList;
    /**
     * 下载管理器的资源集合
     */
    private List<DownloadIndexEntity2> downloadIndexEntity2List;
    /**
     * 资料管理的展示页面的包id
     */
    private int packageId;
    /**
     * 资料页面对应的课程类型0新课程，1老课程
     */
    private int isOld;

    /**
     * 全选按钮
     */
    private TextView headerRightText;

    /**
     * 资料下载presenter
     */
    private DownloadPresenter downloadPresenter;
    /**
     * 下载界面的资料adapter
     */
    private ResourceAdapter resourceAdapter;
    private ActivityCoursePcakgeDetailResourceBinding binding;
    /**
     * Number of ticked files shown on the download button; moved by one on each tap and reset by
     * recountSelected or setSelectedCount.
     */
    private int selectedCount;

    /**
     * Packs the packageId and isOld extras that initData reads back.
     */
    public static Intent newIntent(Context context, int packageId, int isOld)
    {
        Intent i = new Intent();
        i.setClass(context, CoursePackageDetailResourceActivity.class);
        Bundle biddle = new Bundle();
        biddle.putInt("packageId", packageId);
        biddle.putInt("isOld", isOld);
        i.putExtras(biddle);
        return i;
    }

    /**
     * Download start and finish callbacks do nothing here.
     */
    @Override
    public void onDownloadStarted(int status) {}
    @Override
    public void onDownloadFinished(int status) {}

    /**
     * Each tick moves the count by one instead of rescanning the list.
     */
    @Override
    public void onItemSelected(){
        selectedCount++;
        updateDownloadButton();
    }


    @Override
    public void onItemUnselected(){
        selectedCount--;
        updateDownloadButton();
    }

    /**
     * A selection reset rebuilds the count from the list.
     */
    @Override
    public void onDownloadSelectionReset() {
        recountSelected();
    }

    public void showToast(final String toast) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(CoursePackageDetailResourceActivity.this, toast);
            }
        });
    }

    /**
     * 初始化
     */
    public void initData()
    {
        // Runs after the base onCreate, which is where headerView is read.
        TextView titleText = (TextView) headerView.findViewById(CourseIds.actionbarTitle);
        titleText.setText("资料");

        headerRightText = (TextView) headerView.findViewById(CourseIds.headerRightText);
        headerRightText.setText(getString(CourseStrings.recent_watch_select_all_cancel));
        headerRightText.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        if (intent != null)
        {
            // Missing extras leave both values at 0.
            packageId = intent.getIntExtra("packageId", 0);
            isOld = intent.getIntExtra("isOld",0);
        }
        downloadPresenter = new DownloadPresenter(this);
        downloadPresenter.loadResources(packageId, isOld);
    }

    @Override
    public void onClick(View v)
    {
        final int viewId = v.getId();
        if(viewId == CourseIds.headerRightText)
        {
            // The branch is chosen by the header's current text: "全选" ticks all files, any other
            // text clears them, and the text is then swapped.
            if ("全选".equals(headerRightText.getText().toString())){
                selectAllItems(true);
                headerRightText.setText("取消全选");
                // onClick runs on the UI thread, so selectAllItems has already applied the ticks
                // when recountSelected rescans them and skips the files whose status blocks
                // ticking.
                if(downloadIndexEntity2List == null){
                    return;
                }
                recountSelected();
            } else {
                selectAllItems(false);
                headerRightText.setText("全选");
                TrackUtils2.recordEvent(this, "paper_cancelall", "paperpage");
                // Clearing all sets the count straight to 0 without a rescan.
                setSelectedCount(0);
            }
        }
        else if(viewId == CourseIds.tv_select)
        {
            TrackUtils2.recordEvent(this, "paper_download", "paperpage");
            // Both lists, with their current ticks, are handed to the presenter.
            downloadPresenter.downloadResources(downloadIndexEntityList, downloadIndexEntity2List);
        }
        else if(viewId == CourseIds.tv_delete)
        {
            TrackUtils2.recordEvent(this, "paper_viewd", "paperpage");
            // Opens the download manager screen through its ARouter path.
            ARouter.getInstance().build("/course/mydownloadactivity").navigation();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // The binding is set before the base onCreate, and bindClickListeners must follow initData
        // because it uses headerRightText, which initData assigns.
        binding = ActivityCoursePcakgeDetailResourceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        initData();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base destroy runs.
        downloadPresenter.onDestroy();
    }

    public void bindClickListeners(){
        binding.tvSelect.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        headerRightText.setOnClickListener(this);
    }

    public void setSelectedCount(int count){
        selectedCount = count;
        updateDownloadButton();
    }

    public void showDownloadList(final List<DownloadIndexEntity2> downEntity2,
                                 final List<DownloadIndexEntity> downIndexEntity){
        downloadIndexEntityList = downIndexEntity;
        downloadIndexEntity2List = downEntity2;
        // The new adapter receives this activity as its DownloadCallback, so its selection events
        // reach the count methods here.
        resourceAdapter = new ResourceAdapter(CoursePackageDetailResourceActivity.this, downloadIndexEntityList,
                downloadIndexEntity2List, this);
        binding.coursePackageNewDetailResourceListview.setAdapter(resourceAdapter);
        binding.coursePackageNewDetailResourceListview.setOnItemClickListener(this);
        // The count starts at the files that come ticked.
        recountSelected();
    }

    /**
     * True shows the placeholder image and text and hides the list, bottom bar and header toggle;
     * false does the reverse.
     */
    public void setResourceContentVisible(final boolean enableUploading){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.courseDetailResourceImage.setVisibility(enableUploading ? View.VISIBLE : View.GONE);
                binding.courseDetailResourceContent.setVisibility(enableUploading ? View.VISIBLE : View.GONE);
                binding.coursePackageNewDetailResourceListview.setVisibility(enableUploading ? View.GONE : View.VISIBLE);
                binding.llBottomDelete.setVisibility(enableUploading ? View.GONE : View.VISIBLE);
                headerRightText.setVisibility(enableUploading ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Rescans all files on the UI thread, unticking blocked ones as it counts. Example: four
     * ticked files with statuses null, 2, 3 and 4 give a count of 2, and the files with status 3
     * and 4 end up unticked.
     */
    public void recountSelected(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(downloadIndexEntity2List == null)
                    return;
                selectedCount = 0;
                for(int i=0; i < downloadIndexEntity2List.size(); i++){
                    if(downloadIndexEntity2List.get(i).isCheckout()) {
                        // A file with no status counts as ticked.
                        if(downloadIndexEntity2List.get(i).getStatus() == null){
                            selectedCount++;
                            continue;
                        }
                        if(downloadIndexEntity2List.get(i).getStatus() == 4 ||
                                downloadIndexEntity2List.get(i).getStatus() == 1 ||
                                downloadIndexEntity2List.get(i).getStatus() == 3) {
                            downloadIndexEntity2List.get(i).setCheckout(false);
                            continue;
                        }
                        selectedCount++;
                    }
                }
                updateDownloadButton();
            }
        });
    }

    public void updateDownloadButton(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.tvSelect.setText("下载(" + selectedCount + ")");
            }
        });
    }

    public void notifyAdapterChanged(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(resourceAdapter == null)
                    return;
                resourceAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Files with status 1, 3 or 4 are always unticked, whatever selectAll is; every other file
     * takes the selectAll value.
     */
    public void selectAllItems(final boolean selectAll){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(downloadIndexEntity2List == null)
                    return;
                for(int i=0; i < downloadIndexEntity2List.size(); i++){
                    if(downloadIndexEntity2List.get(i).getStatus() == null) {
                        downloadIndexEntity2List.get(i).setCheckout(selectAll);
                        continue;
                    }
                    if (downloadIndexEntity2List.get(i).getStatus() == 4 ||
                            downloadIndexEntity2List.get(i).getStatus() == 1 ||
                            downloadIndexEntity2List.get(i).getStatus() == 3) {
                        downloadIndexEntity2List.get(i).setCheckout(false);
                        continue;
                    }
                    downloadIndexEntity2List.get(i).setCheckout(selectAll);
                }
                // The adapter is null until showDownloadList has run, so only the ticks change
                // then.
                if(resourceAdapter == null)
                    return;
                resourceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        downloadPresenter.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes downloadIndexEntity2List directly, matching the adapter's rows.
        DownloadIndexEntity2 resData = downloadIndexEntity2List.get(position);

        // Only status 4 blocks a tap; a file with status 1 or 3 can be ticked here, and the next
        // recountSelected unticks it.
        if ((resData.getStatus()!=null) && (resData.getStatus() == 4)){
            return;
        }

        // The count moves from the old tick state before the tick is flipped.
        if(resData.isCheckout()){
            onItemUnselected();
        } else{
            onItemSelected();
        }
        resData.setCheckout(!resData.isCheckout());
        notifyAdapterChanged();
    }

}
