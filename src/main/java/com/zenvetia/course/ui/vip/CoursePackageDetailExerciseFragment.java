/*
 * Shows a course package's question libraries in a left list and the chosen library's subjects,
 * with their question counts, in a right list; tapping a subject opens its knowledge tree.
 * onCreateView builds the presenter, reads the package from the host activity's intent, wires both
 * adapters and requests the libraries. onQuestionLibsLoaded checks the first library and requests
 * its subjects, and onSubjectsLoaded then requests counts for all of them. Each request carries a
 * library index, and any callback whose index differs from selectedLibIndex is dropped. List
 * refreshes and loading-dialog work are posted through runOnUiThread.
 */
package com.zenvetia.course.ui.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvetia.core.greendao.dao.CoursePackageEntity;
import com.zenvetia.core.greendao.entity.QuestionLibraryEntity;
import com.zenvetia.core.greendao.entity.SubjectEntity;
import com.zenvetia.core.greendao.entity.SubjectQuestionCountEntity;
import com.zenvetia.core.ui.customView.LoadingDialog;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.course.databinding.CourseDetailExerciseBinding;
import com.zenvetia.course.ui.vip.exercise.ExerciseKnowledgeTreeActivity;
import com.zenvetia.course.ui.vip.exercise.QuestionLibAdapter;
import com.zenvetia.course.ui.vip.exercise.SubjectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程包详情页习题界面
 */
public class CoursePackageDetailExerciseFragment extends Fragment implements ExerciseView{

    /**
     * Subjects of the selected library, shared with subjectAdapter. Loads clear and refill this
     * list in place so the adapter keeps seeing the same object.
     */
    private List<SubjectEntity> subjects = new ArrayList<>();

    /**
     * Libraries shared with questionAdapter, refilled in place by onQuestionLibsLoaded.
     */
    private List<QuestionLibraryEntity> questionLibs = new ArrayList<>();

    private SubjectAdapter subjectAdapter;

    private QuestionLibAdapter questionAdapter;

    private Activity activity;

    /**
     * Position of a tapped subject whose counts are being fetched, so it can be opened when they
     * arrive; -1 means none is pending.
     */
    private int pendingSubjectIndex = -1;

    private CoursePackageEntity packageEntity;

    private CourseDetailExerciseBinding binding;

    /**
     * Index of the checked library, 0 at start to match the first library checked on load;
     * callbacks are compared against it to drop stale results.
     */
    private int selectedLibIndex;

    private LoadingDialog loadingDialog;

    private ExercisePresenter presenter;

    /**
     * 课程包详情页习题左侧title点击监听
     */
    private AdapterView.OnItemClickListener createQuestionItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (questionLibs == null || questionLibs.size() == 0)
                    return;

                // The old library is unchecked before the new one is checked, so tapping the
                // checked library again leaves it checked.
                questionLibs.get(selectedLibIndex).setChecked(false);
                questionLibs.get(position).setChecked(true);
                questionAdapter.notifyDataSetChanged();
                QuestionLibraryEntity libraryEntity = questionLibs.get(position);
                TrackUtils2.recordEventWithId(activity, "click_tikusubject", "vipclassdetailpage", libraryEntity.getQuestionLibId());
                // Only a different library triggers a subject load; a repeat tap returns before
                // selectedLibIndex is touched.
                if(position != selectedLibIndex){
                    presenter.loadSubjects(position, questionLibs.get(position).getQuestionLibId());
                }else{
                    return;
                }
                // Storing the new index makes later callbacks for this library pass the index
                // check and drops those still arriving for the previous one.
                selectedLibIndex = position;
            }
        };
    }

    private void initPackageDetail() {
        packageEntity = activity.getIntent().getParcelableExtra("packageDetail");
    }


    private AdapterView.OnItemClickListener createSubjectItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is recorded before any check so
                // onSubjectQuestionCountsLoaded knows which subject to open.
                pendingSubjectIndex = position;
                if (subjects == null || subjects.size() == 0)
                    return;

                TrackUtils2.recordEventWithId(activity, "click_tikulist", "vipclassdetailpage", subjects.get(position).getSubjectId());
                // When the subject's total is 0, its counts are fetched again with needOpen true
                // and the subject opens when that single result arrives; otherwise its knowledge
                // tree opens at once.
                if(subjects.get(position).getTotalNum() == 0){
                    presenter.loadSubjectQuestionCounts(selectedLibIndex, true,
                            String.valueOf(subjects.get(position).getSubjectId()), 1, 1, 0, 0, 0);
                }else{
                    activity.startActivity(subjectIntent(subjects.get(position)));
                }
            }
        };
    }


    /** A subject opens its knowledge tree (the subject's exercise page). */
    private Intent subjectIntent(SubjectEntity subject) {
        return ExerciseKnowledgeTreeActivity.getStartIntent(activity, false, subject.getSubjectId(), subject.getSubjectName());
    }

    /**
     * Takes no arguments; the package is read from the host activity's intent instead.
     */
    public static Fragment newInstance() {
        return new CoursePackageDetailExerciseFragment();
    }

    /**
     * Needs binding and activity set first. subjects is replaced by a fresh list before
     * subjectAdapter is built on it.
     */
    private void initLists() {
        subjects = new ArrayList<>();
        subjectAdapter = new SubjectAdapter(activity, subjects);
        binding.rightListExercise.setAdapter(subjectAdapter);

        //设置左侧title点击监听
        binding.leftListExercise.setOnItemClickListener(createQuestionItemClickListener());

        questionAdapter = new QuestionLibAdapter(activity, questionLibs);
        binding.leftListExercise.setAdapter(questionAdapter);
        binding.rightListExercise.setOnItemClickListener(createSubjectItemClickListener());
    }

    @Override
    public void onSubjectQuestionCountsLoaded(int index, boolean needOpen, final List<SubjectQuestionCountEntity> data) {
        // Counts for a library that is no longer selected are ignored.
        if(index != selectedLibIndex)
            return;
        // Counts are matched to subjects by position, so the whole result is dropped if the list
        // sizes differ. A single count requested with needOpen belongs to the pending subject.
        boolean single = needOpen && data.size() == 1 && pendingSubjectIndex >= 0 && pendingSubjectIndex < subjects.size();
        if (!single && subjects.size() != data.size())
            return;
        // Example: with three subjects, pendingSubjectIndex 2 and one count requested with
        // needOpen, offset is 2 and data[0] fills subjects[2]; a full result of three counts uses
        // offset 0 and fills subjects 0 to 2.
        int offset = single ? pendingSubjectIndex : 0;
        for(int i = 0; i < data.size(); i++){
            int testNum = data.get(i).getTestNum();
            subjects.get(offset + i).setTestNum(testNum);
            subjects.get(offset + i).setTotalNum(data.get(i).getTotalNum());
            subjects.get(offset + i).setFinishedNum(data.get(i).getFinishedNum());
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                subjectAdapter.notifyDataSetChanged();
            }
        });
        // Only a needOpen result opens the pending subject, and the index is then cleared so a
        // later load does not reopen it; the full load from onSubjectsLoaded passes false and
        // never opens one.
        if(pendingSubjectIndex != -1 && needOpen){
             activity.startActivity(subjectIntent(subjects.get(pendingSubjectIndex)));
            pendingSubjectIndex = -1;
        }
    }

    /**
     * Skips when the activity is finishing or the fragment is detached. The dialog is created on
     * first use and reused, a call while it is showing does nothing, and a failing show is caught
     * and printed.
     */
    public void showLoading(){
        if(activity.isFinishing() || !isAdded())
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(loadingDialog != null && loadingDialog.isShowing())
                    return;
                if(loadingDialog == null)
                    loadingDialog = new LoadingDialog(activity);
                try{
                    loadingDialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onQuestionLibsLoaded(final List<QuestionLibraryEntity> data) {
        // Null data is ignored; an empty list clears the libraries and stops without loading any
        // subjects.
        if (data == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                questionLibs.clear();
                questionLibs.addAll(data);
                if (questionLibs == null || questionLibs.size() == 0)
                    return;
                // The first library is checked and its subjects are requested under the current
                // selectedLibIndex.
                questionLibs.get(0).setChecked(true);
                questionAdapter.notifyDataSetChanged();

                QuestionLibraryEntity libraryEntity = questionLibs.get(0);
                if(libraryEntity != null){
                    presenter.loadSubjects(selectedLibIndex, libraryEntity.getQuestionLibId());
                }

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; this reference is used by every other method and is set
        // before onCreateView runs.
        activity = (Activity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Adapters are wired before loadQuestionLibs so they exist when the presenter's callbacks
        // refresh them.
        binding = CourseDetailExerciseBinding.inflate(inflater, container, false);
        //初始化presenter
        presenter = new ExercisePresenter(this);
        //从Intent中获取课程包对象
        initPackageDetail();
        //初始化列表和适配器
        initLists();
        //加载列表数据
        presenter.loadQuestionLibs(packageEntity);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(loadingDialog!=null&&loadingDialog.isShowing())
            loadingDialog.dismiss();
        // The dialog is dropped on pause, so the next showLoading builds a new one.
        loadingDialog = null;
    }

    @Override
    public void onSubjectsLoaded(int index, final List<SubjectEntity> data) {
        if(selectedLibIndex != index)
            return;
        // The loading dialog is hidden before the subject list is refreshed.
        dismissLoadingOnUiThread();
        // Builds a comma-separated id list with a trailing comma, e.g. ids 5 and 8 give "5,8,".
        StringBuilder builder = new StringBuilder();
        for(SubjectEntity entity : data){
            builder.append(entity.getSubjectId()).append(",");
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                subjects.clear();
                subjects.addAll(data);
                subjectAdapter.notifyDataSetChanged();
            }
        });
        // needOpen is false, so these counts only fill in the list and open no subject.
        presenter.loadSubjectQuestionCounts(selectedLibIndex, false, builder.toString(), 1, 1, 0, 0, 0);
    }

    public void dismissLoading(){
        // Also guards a null activity, unlike showLoading.
        if(activity == null || activity.isFinishing() || !isAdded())
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onLoadFailed() {
        // A failed load only hides the dialog; the lists keep their current contents.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        });
    }

    /**
     * Posts dismissLoading, which posts its own dismissal to the UI thread again.
     */
    public void dismissLoadingOnUiThread(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        });
    }

}
