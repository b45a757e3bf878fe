/*
 * Runs the free-course home screen, with four course sections, a city picker, a group-entry banner
 * and an empty state. onAttach keeps the context, and onCreateView inflates the binding and sets
 * this fragment as a binding variable. onViewCreated then creates the presenter with this
 * fragment, attaches the four adapters and the toggles, and asks the presenter for courses by
 * current location. The show methods read and write the binding, so they work only after
 * onCreateView. Sections 2 and 3 are cut to four rows when longer, and expanding one of them
 * collapses the other.
 */
package com.zenvetia.dailystudy.bbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvetia.core.greendao.entity.HomeFreeCourseEntiy;
import com.zenvetia.core.ui.FreeSelfStudyClassesDialog;
import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.core.utils.CollectionUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.dailystudy.R;
import com.zenvetia.dailystudy.databinding.FragmentHomeFreeCourseBbsBinding;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

@Route(path = "/bbs/HomeFreeCourseFragment")
public class HomeFreeCourseFragment extends Fragment implements View.OnClickListener{
    private FragmentHomeFreeCourseBbsBinding binding;
    private Context context;
    private HomeFreeCoursePresenter presenter;
    private int regionId;
    private HomeFreeCourseAdapter mainAdapter;
    private HomeFreeCourseAdapter2 secondAdapter;
    private HomeFreeCourseAdapter2 thirdAdapter;
    private HomeFreeCourseAdapter3 fourthAdapter;
    /**
     * These three flags gate the banner animation: it starts once, the first time the fragment is
     * both visible and resumed, and loaded stays true afterwards.
     */
    private boolean userVisible;
    private boolean resumed;
    private boolean loaded;
    /**
     * Full per-type lists, cleared and refilled by showCourses; types 1 and 4 pass these same
     * objects straight to their adapters.
     */
    public ObservableArrayList<HomeFreeCourseEntiy.CourseDetail> typeOneCourses = new ObservableArrayList<>();
    public ObservableArrayList<HomeFreeCourseEntiy.CourseDetail> typeTwoCourses = new ObservableArrayList<>();
    /**
     * The first four type-2 courses, shown while section 2 is collapsed and has more than four.
     */
    private List<HomeFreeCourseEntiy.CourseDetail> visibleTwoCourses = new ArrayList<>();
    public ObservableArrayList<HomeFreeCourseEntiy.CourseDetail> typeThreeCourses = new ObservableArrayList<>();
    private List<HomeFreeCourseEntiy.CourseDetail> visibleThreeCourses = new ArrayList<>();
    public ObservableArrayList<HomeFreeCourseEntiy.CourseDetail> typeFourCourses = new ObservableArrayList<>();
    /**
     * True means the shortened list is shown; showCourses resets both flags to true.
     */
    private boolean twoCollapsed = true;
    private boolean threeCollapsed = true;
    /**
     * The chosen city name, set by setCityName; when it is empty, openCityPicker passes a fixed
     * default city instead.
     */
    public ObservableField<String> cityName = new ObservableField<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to the attached context if no inflater is given.
        LayoutInflater layoutInflater = inflater == null ? LayoutInflater.from(context) : inflater;
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home_free_course_bbs, container, false);
        // Exposes this fragment to the layout's binding expressions, so the public fields and
        // methods here can be used from the layout.
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareView();
        // The presenter is built after the binding exists and before loadLocation, which is the
        // first call that needs it.
        presenter = new HomeFreeCoursePresenter(context,this);
        initRecyclerViews();
        bindClickListeners();
        loadLocation();
    }

    private void loadLocation(){
        Location location = LocationUtils.getLocation(context);
        // Starts the first load, passing the presenter whatever LocationUtils returns.
        presenter.loadCoursesByLocation(location);
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the adapters, layout managers, intents and tracking, all of which run after
        // attach.
        this.context = context;
    }

    private void prepareView(){

    }

    private void initRecyclerViews() {
        binding.rvCourse1.setLayoutManager(new LinearLayoutManager(context));
        binding.rvCourse2.setLayoutManager(new LinearLayoutManager(context));
        binding.rvCourse3.setLayoutManager(new LinearLayoutManager(context));
        // Section 4 is a two-column grid; sections 2 and 3 share the row layout of
        // HomeFreeCourseAdapter2 but have separate instances and lists.
        binding.rvCourse4.setLayoutManager(new GridLayoutManager(context,2));
        mainAdapter = new HomeFreeCourseAdapter(context);
        secondAdapter = new HomeFreeCourseAdapter2(context);
        thirdAdapter = new HomeFreeCourseAdapter2(context);
        fourthAdapter = new HomeFreeCourseAdapter3(context);
        binding.rvCourse1.setAdapter(mainAdapter);
        binding.rvCourse2.setAdapter(secondAdapter);
        binding.rvCourse3.setAdapter(thirdAdapter);
        binding.rvCourse4.setAdapter(fourthAdapter);

        // The group entry is shown, and its show event recorded in both trackers with id 2, only
        // when the group status is 0; any other value hides it.
        if (AccountUtils.getGroupStatus(getActivity())==0){
            Properties properties = new Properties();
            properties.setProperty("id","2");
            StatService.trackCustomKVEvent(getActivity(), "group_entry_show", properties);
            TrackUtils2.trackActionWithParam(getActivity(),"group_entry_show", "course_free","2");
            binding.wechatGroupEntry.setVisibility(View.VISIBLE);
        }else {
            binding.wechatGroupEntry.setVisibility(View.GONE);
        }

        binding.wechatGroupEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment dialog = new FreeSelfStudyClassesDialog();
                // The dialog needs the activity's fragment manager, so it is skipped when the
                // fragment is detached, but the click events are still recorded.
                if (getActivity()!=null){
                    dialog.show(getActivity().getSupportFragmentManager(),"");
                }
                Properties properties = new Properties();
                properties.setProperty("id","2");
                StatService.trackCustomKVEvent(getActivity(), "click_to_wechatgro", properties);
                TrackUtils2.trackActionWithParam(getActivity(),"click_to_wechatgro", "course_free","2");
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // The hint can arrive before the view exists; tryStartBanner then returns early because
        // resumed is still false.
        tryStartBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This only sets the flag; the banner start is checked when setUserVisibleHint runs, so a
        // hint that arrives after resume starts it.
        resumed = true;
    }

    private void tryStartBanner(){
        // Example: a true hint before resume returns here; a later true hint with resumed set
        // starts the animation and sets loaded, so any further hints do nothing.
        if(!userVisible || !resumed || loaded){
            return;
        }else {
            loaded = true;
            binding.wechatGroupEntry.startAnim();
        }
    }

    private void bindClickListeners(){
        binding.llClose1.setOnClickListener(this);
        binding.llClose2.setOnClickListener(this);
    }

    /**
     * 展示公开课
     */
    public void showCourses(List<HomeFreeCourseEntiy> courseList,int regionId){
        // Each group is matched by typeId 1 to 4 and replaces that type's list. Other ids are
        // skipped, a later group with the same id wins, and a type absent from courseList keeps
        // its earlier contents.
        this.regionId = regionId;
        for (int i=0; i< courseList.size();i++){
            int typeId = courseList.get(i).getTypeId();
            if (typeId==1){
                typeOneCourses.clear();
                typeOneCourses.addAll(courseList.get(i).getMajorList());
            }else if (typeId == 2){
                typeTwoCourses.clear();
                typeTwoCourses.addAll(courseList.get(i).getMajorList());
            }else if (typeId == 3){
                typeThreeCourses.clear();
                typeThreeCourses.addAll(courseList.get(i).getMajorList());
            }else if (typeId == 4){
                typeFourCourses.clear();
                typeFourCourses.addAll(courseList.get(i).getMajorList());
            }
        }

        // The type 4 header and list are only ever made visible here, never hidden.
        if (!CollectionUtils.isEmpty(typeFourCourses)){
            binding.type4Header.setVisibility(View.VISIBLE);
            binding.rvCourse4.setVisibility(View.VISIBLE);
        }

        if (!CollectionUtils.isEmpty(typeOneCourses)){
            mainAdapter.setData(typeOneCourses,1,regionId);
        }

        if (!CollectionUtils.isEmpty(typeTwoCourses)){
            // Up to four courses are all shown with the toggle hidden. Beyond four, the toggle
            // appears and only the first four go to the adapter; for example, seven courses show
            // four rows until expanded.
            if (typeTwoCourses.size()<=4){
                binding.llClose1.setVisibility(View.GONE);
                secondAdapter.setData(typeTwoCourses,2,regionId);
            }else {
                binding.llClose1.setVisibility(View.VISIBLE);
                visibleTwoCourses.clear();
                for (int i=0; i<4;i++){
                    visibleTwoCourses.add(typeTwoCourses.get(i));
                }
                secondAdapter.setData(visibleTwoCourses,2,regionId);
            }
        }

        // Section 3 follows the same four-course rule, with its own toggle and shortened list.
        if (!CollectionUtils.isEmpty(typeThreeCourses)){
            if (typeThreeCourses.size()<=4){
                binding.llClose2.setVisibility(View.GONE);
                thirdAdapter.setData(typeThreeCourses,3,regionId);
            }else {
                binding.llClose2.setVisibility(View.VISIBLE);
                visibleThreeCourses.clear();
                for (int i=0; i<4;i++){
                    visibleThreeCourses.add(typeThreeCourses.get(i));
                }
                thirdAdapter.setData(visibleThreeCourses,3,regionId);
            }
        }

        if (!CollectionUtils.isEmpty(typeFourCourses)){
            fourthAdapter.setData(typeFourCourses,4,regionId);
        }

        // New data always starts with both sections collapsed and their icons set to match.
        binding.ivClose1.setImageResource(R.drawable.iv_close1);
        binding.ivClose2.setImageResource(R.drawable.iv_close1);
        twoCollapsed = true;
        threeCollapsed = true;

    }

    /**
     * Swaps the empty layout for the scroll view; showEmptyState does the reverse.
     */
    public void showContent(){
        binding.emptyLayout.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);

    }

    public void openCityPicker(){
        TrackUtils2.trackAction(context,"click_diyu", "course_free");
        Intent intent = new Intent(context,HomeFreeCourseLocationActivity.class);
        if (TextUtils.isEmpty(cityName.get())){
            intent.putExtra("currentCityName","北京市");
        }else {
            intent.putExtra("currentCityName",cityName.get());
        }
        // Request code 1 is the one onActivityResult matches to receive the chosen city.
        startActivityForResult(intent,1);
    }


    /**
     * Stores the name in the observable field and reloads courses for that city through the
     * presenter.
     */
    public void setCityName(String name){
       String mName = name;
       this.cityName.set(mName);
       presenter.loadCoursesByCity(mName);
    }


    public void showEmptyState(){
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled pick, is ignored.
        if(requestCode==1 && resultCode == Activity.RESULT_OK){
            String selectCityName = data.getStringExtra("cityName");
            binding.tvCityName.setText(selectCityName);
            presenter.loadCoursesByCity(selectCityName);
            // Posting runs the scroll on a later pass of the message queue, after the layout work
            // already pending.
            binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Each toggle flips its section between the first four courses and the full list.
        // Expanding one section also collapses the other when that one has more than four courses;
        // for example, expanding section 2 while a six-course section 3 is open puts section 3
        // back to four rows.
        switch (v.getId()){
            case R.id.ll_close1:
                if (twoCollapsed){
                    TrackUtils2.trackAction(context,"click_zhankaib", "course_free");
                    twoCollapsed = false;
                    binding.ivClose1.setImageResource(R.drawable.iv_close2);
                    secondAdapter.setData(typeTwoCourses,2,regionId);

                    if (visibleThreeCourses!=null && typeThreeCourses.size()>4) {
                        threeCollapsed = true;
                        binding.ivClose2.setImageResource(R.drawable.iv_close1);
                        thirdAdapter.setData(visibleThreeCourses,3,regionId);
                    }

                }else {
                    TrackUtils2.trackAction(context,"click_zhedieb", "course_free");
                    twoCollapsed = true;
                    binding.ivClose1.setImageResource(R.drawable.iv_close1);
                    secondAdapter.setData(visibleTwoCourses,2,regionId);
                }
                break;
            case R.id.ll_close2:
                if (threeCollapsed){
                    TrackUtils2.trackAction(context,"click_zhankaiz", "course_free");
                    threeCollapsed = false;
                    binding.ivClose2.setImageResource(R.drawable.iv_close2);
                    thirdAdapter.setData(typeThreeCourses,3,regionId);
                    // Mirrors the section 2 branch: section 2 is collapsed here only when it has a
                    // shortened list.
                    if (!CollectionUtils.isEmpty(visibleTwoCourses) && typeTwoCourses.size()>4){
                        twoCollapsed = true;
                        binding.ivClose1.setImageResource(R.drawable.iv_close1);
                        secondAdapter.setData(visibleTwoCourses,2,regionId);
                    }


                }else {
                    TrackUtils2.trackAction(context,"click_zhediez", "course_free");
                    threeCollapsed = true;
                    binding.ivClose2.setImageResource(R.drawable.iv_close1);
                    thirdAdapter.setData(visibleThreeCourses,3,regionId);
                }
                break;
        }
    }


}
