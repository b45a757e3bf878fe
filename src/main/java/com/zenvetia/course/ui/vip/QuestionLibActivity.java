/*
 * Shows the exercise screen for one course package by placing CoursePackageDetailExerciseFragment
 * in the activity's frame. The action bar title is taken from the "coursePackageName" extra,
 * falling back to the name in the "packageDetail" parcelable and then to an empty string.
 */
package com.zenvetia.course.ui.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zenvetia.core.greendao.dao.CoursePackageEntity;
import com.zenvetia.core.ui.base.BaseActivity;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public class QuestionLibActivity extends BaseActivity{

    @Override
    protected int getActionBarLayoutId() {
        return CourseLayouts.custom_actionbar_exercise;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(CourseLayouts.activity_question_lib);
        super.onCreate(savedInstanceState);
        // replace rather than add, so the frame holds only this fragment.
        CoursePackageDetailExerciseFragment fragment = (CoursePackageDetailExerciseFragment) CoursePackageDetailExerciseFragment.newInstance();
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction().replace(CourseIds.frameLayout_questionlib, fragment).commit();
        CoursePackageEntity detailEntity = getIntent().getParcelableExtra("packageDetail");
        String coursePackageName = getIntent().getStringExtra("coursePackageName");
        // The explicit name extra wins; the parcelable is read only when that extra is null or
        // empty.
        if (TextUtils.isEmpty(coursePackageName)) {
            coursePackageName = detailEntity != null ? detailEntity.getPackageName() : "";
        }
        ((TextView) actionBarView.findViewById(CourseIds.actionbarTitle)).setText(coursePackageName);
    }
}
