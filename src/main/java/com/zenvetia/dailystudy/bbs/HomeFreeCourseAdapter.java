/*
 * Lists free courses as logo tiles in a RecyclerView, and tapping a tile's logo opens that
 * course's detail web page. The fragment passes a list, a type id and a region id to setData,
 * which stores them and redraws. onBindViewHolder then hands each row's course and the same two
 * ids to the holder's bind, which sets the logo and a click listener. On a click, the listener
 * records an event and builds the detail URL from the course and the ids.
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
import com.zenvetia.appblogic.databinding.ItemFreeCourseAdapterBinding;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HomeFreeCourseAdapter extends RecyclerView.Adapter<HomeFreeCourseAdapter.MyViewHolder>{
    /**
     * Starts as an empty list so getItemCount works before setData; setData then replaces it with
     * the caller's own list, not a copy.
     */
    private List<HomeFreeCourseEntiy.CourseDetail> courseList ;
    private int typeId;
    private int regionId;

    public HomeFreeCourseAdapter(Context context){
        courseList = new ArrayList<HomeFreeCourseEntiy.CourseDetail>();
        LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int i) {
       // RecyclerView binds only positions below getItemCount, so the list is non-null and the
       // index is in range here.
       viewHolder.bind(courseList.get(i), typeId, regionId);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemFreeCourseAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_free_course_adapter, viewGroup, false);
        return new HomeFreeCourseAdapter.MyViewHolder(binding, viewGroup.getContext());
    }



    /**
     * Every row shares one typeId and regionId; notifyDataSetChanged rebinds all rows because no
     * finer change is known.
     */
    public void setData(List<HomeFreeCourseEntiy.CourseDetail> courseList,int typeId,int regionId){
        this.courseList = courseList;
        this.typeId = typeId;
        this.regionId = regionId;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list, which setData accepts, shows zero rows.
        return courseList == null ? 0 : courseList.size();
    }



    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemFreeCourseAdapterBinding binding;
        private Context context;
        private int typeId;
        private int regionId;

        public MyViewHolder( ItemFreeCourseAdapterBinding binding,Context context) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
        }



        /**
         * The ids are kept on the holder because the click listener reads them from there at tap
         * time; each bind installs a new listener in place of the old one, so a recycled holder
         * opens its current course.
         */
        public void bind(final HomeFreeCourseEntiy.CourseDetail course,int typeId,int regionId) {
            this.typeId = typeId;
            this.regionId = regionId;

            binding.ivLogo.setImageURI(course.getLogoUrl());
            binding.ivLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackUtils2.trackActionWithId(context,"click_zhuanye", "course_free", course.getMajorId() );
                    // Example: majorId 12, name "A B", typeId 1 and regionId 5 give the detail URL
                    // + "?majorId=12&majorName=A+B&typeId=1&regionId=5".
                    String link = ApiHost.getFreeCourseDetailUrl()+"?majorId="+course.getMajorId();
                    String majorName = "";
                    try{
                        // If encoding throws, the empty catch leaves majorName as "" and the page
                        // still opens without that parameter.
                        majorName = "&majorName="+URLEncoder.encode(course.getMajorName(),"UTF-8");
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
