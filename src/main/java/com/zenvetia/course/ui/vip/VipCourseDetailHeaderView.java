/*
 * Builds a header view for the VIP course detail screen from a data-bound layout. It shows the
 * package name, a score, and a hint line with inline arrow images whose background and wording
 * depend on the subject type. setReportData stores the ids that the study-report click needs, and
 * that click navigates only once both ids are nonzero.
 */
package com.zenvetia.course.ui.vip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.DrawableRes;
import com.zenvetia.course.databinding.HeadviewVipCourseDetailBinding;

public class VipCourseDetailHeaderView extends FrameLayout{

    private Context context;
    private HeadviewVipCourseDetailBinding binding;
    private int subjectId;
    private String subjectName;
    private long ordDetailId;

    public VipCourseDetailHeaderView(@NonNull Context context) {
        // Both shorter constructors chain down to the three-argument one, so inflation and binding
        // happen in one place.
        this(context, null);
    }

    public VipCourseDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipCourseDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated with a null parent, so the root's XML layout params are dropped; addView below
        // gives it FrameLayout's default params instead.
        View view = LayoutInflater.from(context).inflate(CourseLayouts.headview_vip_course_detail, null);
        binding = DataBindingUtil.bind(view);
        boldScoreText();
        bindStudyReportClick();
        initHelpers();
        addView(view);
    }

    private void initHelpers(){

    }

    private void boldScoreText(){
        binding.tvScoreGetVipCourseDetail.getPaint().setFakeBoldText(true);
    }

    private void bindStudyReportClick(){
        binding.vStudyReport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackUtils2.trackEvent(context, "Click_result", "subject_details");
                // Both ids start at 0 until setReportData runs, so a tap before that is only
                // tracked and opens nothing.
                if(ordDetailId != 0 && subjectId != 0){
                    ARouter.getInstance().build("/course/ReportDetailActivity")
                            .withInt("ordDetailId", (int) ordDetailId)
                            .withInt("subjectId", subjectId)
                            .withString("subjectName", subjectName)
                            .navigation();
                }
            }
        });
    }

    /**
     * The argument is written to the package name view, not to the subjectName field.
     */
    public void setData(String subjectName){
        binding.tvCoursePackageName.getPaint().setFakeBoldText(true);
        binding.tvCoursePackageName.setText(subjectName);
    }


    public void setReportData(String subjectType, String score, long ordDetailId, String subjectName, int subjectId){
        this.subjectId = subjectId;
        this.ordDetailId = ordDetailId;
        this.subjectName = subjectName;
        // A score such as "85.0" is parsed and cast to int to show "85", while "85.5" is shown
        // unchanged. A non-numeric string ending in ".0" would throw NumberFormatException.
        if(score.endsWith(".0")){
            binding.tvScoreVipCourseDetail.setText("" + (int)Float.parseFloat(score));
        }else {
            binding.tvScoreVipCourseDetail.setText("" + score);
        }
        // Integer.valueOf throws on a null or non-numeric subjectType. Only 0 picks the
        // encouragement text with the bad background; any other number gets the praise text.
        if(Integer.valueOf(subjectType) == 0){
            // Each img src is built from a drawable resource id turned into a decimal string,
            // which the ImageGetter in fromHtml parses back.
            String htmlStr = "<img src='" + DrawableRes.arraw_left + "'>" +"建议你现在多出勤课程，"
                    + "多完成练习，开始提升吧!"
                    +  "<img src='" + DrawableRes.arraw_right + "'>";
            binding.tvHintVipCourseDetail.setText(fromHtml(htmlStr));
            binding.ivBacGoodVipCourseDetail.setImageResource(DrawableRes.iv_bac_bad_vip_course_detail);
        }else {
            String htmlStr = "<img src='" + DrawableRes.arraw_left + "'>" +"你的学习很出色，可查看"
                    + "<font color='#ff0000'>[学习报告]</font>"
                    + "，继续保持哦"  + "<img src='" + DrawableRes.arraw_right + "'>";
            binding.tvHintVipCourseDetail.setText(fromHtml(htmlStr));
            binding.ivBacGoodVipCourseDetail.setImageResource(DrawableRes.iv_bac_good_vip_course_detail);
        }
    }


    // img src holds a drawable resource id
    private Spanned fromHtml(String htmlStr){
        return Html.fromHtml(htmlStr, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int  resourceId  =  Integer.parseInt(source);
                Drawable drawable=  ResourcesCompat.getDrawable(context.getResources(),resourceId ,null);
                // Html draws an image at the bounds it is given, so they are set to the drawable's
                // intrinsic size; without bounds it would take no space.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }

        }, null);
    }
}
