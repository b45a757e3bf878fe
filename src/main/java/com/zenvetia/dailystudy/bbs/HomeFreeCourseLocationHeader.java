/*
 * Header view above the province list. It shows the current location name passed in plus a row of
 * hot-province shortcuts, and turns a tap on either into the same selection the activity makes for
 * list rows. It must be created with HomeFreeCourseLocationActivity as its context, because it
 * casts the context to that class to deliver the pick and finish the screen. The current location
 * is matched to a province id in DistrictData.PROVINCES.
 */
package com.zenvetia.dailystudy.bbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zenvetia.core.utils.DistrictData;
import com.zenvetia.dailystudy.R;
import com.zenvetia.appblogic.databinding.HeaderviewHomeFcLocationBinding;

public class HomeFreeCourseLocationHeader extends FrameLayout implements View.OnClickListener {

  private HomeFreeCourseLocationActivity activity;
  private HeaderviewHomeFcLocationBinding binding;

  private String currentCityName = "";
  private boolean fromHomeMall = false;

  /**
   * Runs the full setup through the other constructors before storing the flag; this works because
   * fromHomeMall is only read later, on click.
   */
  public HomeFreeCourseLocationHeader(@NonNull Context context, boolean fromHomeMall) {
    this(context, null);
    this.fromHomeMall = fromHomeMall;
  }

  @Override public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_current_location) {
      // Each entry holds a name at objects[0] and an id at objects[1]. A name shorter than two
      // characters, including the empty default, or one with no matching entry is sent with id 0.
      int len = DistrictData.PROVINCES.length;
      for (int i = 0; i < len; i++) {
        Object[] objects = DistrictData.PROVINCES[i];
        // match the province by its first two characters
        if (currentCityName.length() >= 2
            && TextUtils.equals(currentCityName.substring(0, 2), ((String)objects[0]).substring(0, 2))) {
          selectCity(currentCityName, (Integer) objects[1]);
          return;
        }
      }
      selectCity(currentCityName, 0);
    } else if (id == R.id.tv_beijing_hot) {

      // Each shortcut sends a fixed province name with the same id that province has in the
      // activity's JSON list.
      selectCity("北京市", 4);
    } else if (id == R.id.tv_guangdong_hot) {

      selectCity("广东省", 13);
    } else if (id == R.id.tv_hebei_hot) {

      selectCity("河北省", 18);
    } else if (id == R.id.tv_jiangsu_hot) {

      selectCity("江苏省", 16);
    } else if (id == R.id.tv_zhejiang_hot) {

      selectCity("浙江省", 20);
    }
  }

  /**
   * 选择地域
   */
  public void selectCity(String provinceName, int provinceId) {
    // Mirrors HomeFreeCourseLocationActivity.onCitySelected, using the activity obtained from the
    // context.
    if (fromHomeMall) {
      Intent intent = new Intent("com.freestudy.app.ACTION_SELECT_PROVINCE");
      intent.putExtra("provinceName", provinceName);
      intent.putExtra("provinceId", provinceId);
      activity.sendBroadcast(intent);
    } else {
      Intent data = new Intent();
      data.putExtra("cityName", provinceName);
      activity.setResult(Activity.RESULT_OK, data);
    }
    activity.finish();
  }

  public void setCurrentCityName(String currentCityName) {
    // A null name leaves the empty default, so tapping the location then sends id 0.
    if (currentCityName == null) return;
    this.currentCityName = currentCityName;
    binding.tvCurrentLocation.setText(currentCityName);
    Drawable drawable = getResources().getDrawable(R.drawable.location_red_free_course_new);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
  }

  public HomeFreeCourseLocationHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HomeFreeCourseLocationHeader(@NonNull Context context, @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Full width and content height, so the header fills one list row across.
    setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    // Throws ClassCastException unless the context is this activity, which selectCity relies on.
    activity = (HomeFreeCourseLocationActivity) context;
    View headerView =
        LayoutInflater.from(context).inflate(R.layout.headerview_home_fc_location, null);
    binding = DataBindingUtil.bind(headerView);
    initAttributes();
    // Listeners are set before the view is added, and all six targets route to onClick.
    bindClickListeners();
    setupViews();
    addView(headerView);
  }

  private void initAttributes() {

  }

  private void bindClickListeners() {
    binding.tvCurrentLocation.setOnClickListener(HomeFreeCourseLocationHeader.this);
    binding.tvBeijingHot.setOnClickListener(HomeFreeCourseLocationHeader.this);
    binding.tvGuangdongHot.setOnClickListener(HomeFreeCourseLocationHeader.this);
    binding.tvHebeiHot.setOnClickListener(HomeFreeCourseLocationHeader.this);
    binding.tvJiangsuHot.setOnClickListener(HomeFreeCourseLocationHeader.this);
    binding.tvZhejiangHot.setOnClickListener(HomeFreeCourseLocationHeader.this);
  }

  private void setupViews() {

  }
}
