/*
 * Shows free courses as rows with a logo, a major name and up to two features, and each row opens
 * a course detail web page when tapped. setData stores the list and the shared type and region ids
 * and redraws. onBindViewHolder hands each course and the ids to the holder's bind, which fills
 * the views and puts a click listener on the whole item layout. The listener records an event and
 * builds the detail URL from the major id, the encoded name and the stored ids. The fragment uses
 * two instances of this adapter, for type 2 and type 3, and swaps between a shortened and a full
 * list through setData.
 */
package com.zenvetia.dailystudy.bbs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.core.LiveRoomLauncher;
import com.zenvetia.core.greendao.entity.HomeFreeCourseEntiy;
import com.zenvetia.core.net.ApiHost;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.dailystudy.R;
import com.zenvetia.appblogic.databinding.ItemFreeCourseAdapter2Binding;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HomeFreeCourseAdapter2 extends RecyclerView.Adapter<HomeFreeCourseAdapter2.MyViewHolder>{
    /**
     * Empty at first so counting works before setData; after setData it is the caller's own list,
     * so clearing that list elsewhere changes what this adapter shows on the next redraw.
     */
    private List<HomeFreeCourseEntiy.CourseDetail> courseList ;
    private int typeId;
    private int regionId;

    public HomeFreeCourseAdapter2(Context context){
        courseList = new ArrayList<HomeFreeCourseEntiy.CourseDetail>();
        LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeFreeCourseAdapter2.MyViewHolder viewHolder, int i) {
       viewHolder.bind(courseList.get(i), typeId, regionId);
    }

    @NonNull
    @Override
    public HomeFreeCourseAdapter2.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemFreeCourseAdapter2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_free_course_adapter2, viewGroup, false);
        return new HomeFreeCourseAdapter2.MyViewHolder(binding, viewGroup.getContext());
    }



    /**
     * The fragment calls this again on each expand or collapse with a different list;
     * notifyDataSetChanged rebinds every row.
     */
    public void setData(List<HomeFreeCourseEntiy.CourseDetail> courseList,int typeId,int regionId){
        this.courseList = courseList;
        this.typeId = typeId;
        this.regionId = regionId;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list from setData counts as no rows.
        return courseList == null ? 0 : courseList.size();
    }



    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemFreeCourseAdapter2Binding binding;
        private Context context;
        private int typeId;
        private int regionId;

        public MyViewHolder( ItemFreeCourseAdapter2Binding binding,Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }



        /**
         * The ids go on the holder for the click handler to read; because each bind replaces the
         * listener, a recycled row always points at the course it now shows.
         */
        public void bind(final HomeFreeCourseEntiy.CourseDetail course,int typeId,int regionId) {
            this.typeId = typeId;
            this.regionId = regionId;

            binding.ivLogo.setImageURI(course.getLogoUrl());
            binding.tvMajorName.setText(course.getMajorName());
            // Only the first two features are shown, joined by one space, and any further entries
            // are ignored. A null or empty list clears the feature text.
            if(course.getMajorFeature()!=null&&course.getMajorFeature().size()!=0){
                if(course.getMajorFeature().size()==1){
                    binding.tvMajorFeature.setText(course.getMajorFeature().get(0));
                }else {
                    binding.tvMajorFeature.setText(course.getMajorFeature().get(0)+" " + course.getMajorFeature().get(1));
                }

            }else {
                binding.tvMajorFeature.setText("");
            }

            // The whole row is clickable here, while the other two adapters react only to a tap on
            // the logo.
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackUtils2.trackActionWithId(context, "click_zhuanye", "course_free", course.getMajorId() );
                    // Example: majorId 12, name "A B", typeId 2 and regionId 5 give the detail URL
                    // + "?majorId=12&majorName=A+B&typeId=2&regionId=5".
                    String link = ApiHost.getFreeCourseDetailUrl()+"?majorId="+course.getMajorId();
                    String majorName = "";
                    try{
                        // An encoding failure is swallowed, which leaves the majorName parameter
                        // out of the URL.
                        majorName = "&majorName="+ URLEncoder.encode(course.getMajorName(),"UTF-8");
                    }catch (Exception e){
                    }
                    String typeStr = "&typeId="+MyViewHolder.this.typeId;
                    String regionStr = "&regionId="+MyViewHolder.this.regionId;
                    String url=link+majorName+typeStr+regionStr;
                    LiveRoomLauncher.openWebPage(url,course.getMajorName());
                }
            });

        }
    }




}
