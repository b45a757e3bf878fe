/*
 * Shows a province picker built from a fixed JSON list of provinces grouped under initial letters.
 * The list is parsed with Gson and shown in a RecyclerView whose adapter flattens each group into
 * a letter row followed by its province rows, with a header view on top. The side QuickIndexView
 * and the list stay in step both ways: tapping a letter scrolls the list to that group, and
 * scrolling the list highlights the letter of the group it has reached. onCreate must read the
 * intent extras before building the list, because the header takes them, and must build the
 * adapter before loading data into it. A pick either broadcasts the province or returns it as the
 * activity result, and then the screen closes.
 */
package com.zenvetia.dailystudy.bbs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.zenvetia.core.greendao.entity.CityInfoEntity;
import com.zenvetia.calligraphy.base.BaseActivity;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.dailystudy.R;
import com.zenvetia.dailystudy.databinding.ActivityHomeFcLocationBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bbs/HomeFreeCourseLocationActivity")
public class HomeFreeCourseLocationActivity extends BaseActivity
    implements HomeFreeCourseLocationAdapter.OnCitySelectedListener {

  private ActivityHomeFcLocationBinding binding;
  /**
   * Starts empty so the adapter can be built before loadCityData replaces it with the parsed
   * groups. The groups come in the same letter order as QuickIndexView's letters.
   */
  private List<CityInfoEntity.DatasBean> cityList = new ArrayList<>();
  private HomeFreeCourseLocationAdapter adapter;
  private HomeFreeCourseLocationHeader header;
  private String currentCityName;
  /**
   * Chooses how a pick is delivered: true broadcasts it and false returns it as the activity
   * result. The header receives its own copy of this flag.
   */
  private boolean fromHomeMall = false;
  /**
   * Index into cityList of the group whose letter the side index should highlight. It moves by one
   * for each letter row reached while scrolling, and is set directly when a letter is tapped.
   */
  int wordsIndex = 0;
  /**
   * First visible position last handled by the scroll listener; it starts at -1 so the first
   * letter row seen always counts as new.
   */
  int lastFirstVisiblePosition = -1;

  private void loadCityData() {
    // Each element of datas is one group: its initial letter under alifName and its provinces
    // under addressList, each with an id and a name.
    String cityJSon = "{\"datas\":[{\"alifName\":\"A\",\"addressList\":[{\"id\":10,\"name\":\"安徽省\"}]},{\"alifName\":\"B\",\"addressList\":[{\"id\":4,\"name\":\"北京市\"}]},{\"alifName\":\"C\",\"addressList\":[{\"id\":30,\"name\":\"重庆市\"}]},{\"alifName\":\"F\",\"addressList\":[{\"id\":26,\"name\":\"福建省\"}]},{\"alifName\":\"G\",\"addressList\":[{\"id\":13,\"name\":\"广东省\"},{\"id\":14,\"name\":\"广西壮族自治区\"},{\"id\":25,\"name\":\"甘肃省\"},{\"id\":28,\"name\":\"贵州省\"}]},{\"alifName\":\"H\",\"addressList\":[{\"id\":18,\"name\":\"河北省\"},{\"id\":19,\"name\":\"河南省\"},{\"id\":21,\"name\":\"海南省\"},{\"id\":22,\"name\":\"湖北省\"},{\"id\":23,\"name\":\"湖南省\"},{\"id\":34,\"name\":\"黑龙江省\"}]},{\"alifName\":\"J\",\"addressList\":[{\"id\":6,\"name\":\"吉林省\"},{\"id\":16,\"name\":\"江苏省\"},{\"id\":17,\"name\":\"江西省\"}]},{\"alifName\":\"L\",\"addressList\":[{\"id\":29,\"name\":\"辽宁省\"}]},{\"alifName\":\"N\",\"addressList\":[{\"id\":3,\"name\":\"内蒙古自治区\"},{\"id\":9,\"name\":\"宁夏回族自治区\"}]},{\"alifName\":\"Q\",\"addressList\":[{\"id\":32,\"name\":\"青海省\"}]},{\"alifName\":\"S\",\"addressList\":[{\"id\":1,\"name\":\"上海市\"},{\"id\":7,\"name\":\"四川省\"},{\"id\":11,\"name\":\"山东省\"},{\"id\":12,\"name\":\"山西省\"},{\"id\":31,\"name\":\"陕西省\"}]},{\"alifName\":\"T\",\"addressList\":[{\"id\":8,\"name\":\"天津市\"}]},{\"alifName\":\"X\",\"addressList\":[{\"id\":15,\"name\":\"新疆维吾尔自治区\"}]},{\"alifName\":\"Y\",\"addressList\":[{\"id\":2,\"name\":\"云南省\"}]},{\"alifName\":\"Z\",\"addressList\":[{\"id\":20,\"name\":\"浙江省\"}]}]}";
    CityInfoEntity cityInfoEntity = new Gson().fromJson(cityJSon, CityInfoEntity.class);
    cityList = cityInfoEntity.getDatas();
    // Replaces the adapter's empty list and refreshes it, so the adapter must already exist when
    // this runs.
    adapter.setCities(cityList);
  }

  private void initRecyclerView() {
    adapter = new HomeFreeCourseLocationAdapter(this, cityList);
    adapter.setOnCitySelectedListener(this);
    // The header needs fromHomeMall and the current name, which is why readIntentExtras runs
    // before this method.
    header = new HomeFreeCourseLocationHeader(this, fromHomeMall);
    header.setCurrentCityName(currentCityName);
    adapter.addHeader(header);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int curIndex = layoutManager.findFirstVisibleItemPosition();
        // Only letter rows (view type 0) move the index, and each one only once while it stays
        // first visible, so small scrolls within one group change nothing.
        if (adapter.getContentItemViewType(curIndex) == 0
            && lastFirstVisiblePosition != curIndex) {
          String indexVisibilityLog = "curIndex = " + curIndex;
          lastFirstVisiblePosition = curIndex;
          // The index steps one group per letter row: forward when scrolling down, back when
          // scrolling up by more than one pixel, and never below zero. For example, starting from
          // 0, two letter rows becoming first visible while scrolling down make it 2, so the third
          // group's letter, C, is highlighted.
          if (dy > 0) {
            wordsIndex++;
          } else if (dy < -1) {
            if (wordsIndex <= 0) {
              return;
            }
            wordsIndex--;
          }
          String wordVisibilityLog =
              "===============curWordsIndex  " + wordsIndex;
          // Keeps the index within cityList before reading the letter; setListFirstIndex itself
          // ignores a repeat of the same letter.
          if (wordsIndex >= 0 && wordsIndex < cityList.size()) {
            binding.quickIndexView.setListFirstIndex(
                cityList.get(wordsIndex).getAlifName());
          }
        }
      }
    });
  }

  private void readIntentExtras() {
    // Both extras are optional: a missing name stays null, which the header ignores, and a missing
    // flag selects the result path.
    currentCityName = getIntent().getStringExtra("currentCityName");
    fromHomeMall = getIntent().getBooleanExtra("fromHomeMall", false);
  }

  private void initQuickIndex() {
    binding.quickIndexView.setOnIndexChangeListener(new QuickIndexView.OnIndexChangeListener() {
      @Override
      public void onIndexChanged(String word) {
        List<CityInfoEntity.DatasBean> cities = adapter.getCities();
        // Finds the tapped letter's group and scrolls so its letter row is at the top. It also
        // sets wordsIndex so that later scrolling counts from that group.
        if (cities != null && cities.size() > 0) {
          int scrollIndex = 0;
          for (int i = 0; i < cities.size(); i++) {
            CityInfoEntity.DatasBean cityBean = cities.get(i);
            String name = cityBean.getAlifName();
            if (name.equals(word)) {
              LinearLayoutManager layoutManager =
                  (LinearLayoutManager) binding.recyclerView.getLayoutManager();
              wordsIndex = i;
              // The pre-increment targets one row past the rows counted so far. For C, groups A
              // and B add 2 each, so scrollIndex is 4 and the list scrolls to 5, one past C's flat
              // content index, matching the single header added in initRecyclerView.
              layoutManager.scrollToPositionWithOffset(++scrollIndex, 0);
              return;
            }
            // Each earlier group occupies its letter row plus one row per province.
            scrollIndex += cityBean.getAddressList().size() + 1;
          }
        }
      }
    });
  }

  @Override
  public void initActionBar(View actionbar) {
    ImageView back = actionbar.findViewById(R.id.actionbarButtonBack);
    // Swaps in this screen's back icon and title on the shared action bar.
    back.setImageResource(R.drawable.iv_bac_home_free_course_new);
    TextView title = actionbar.findViewById(R.id.actionbarTitle);
    title.setText("选择地域（业务开展地区）");
  }

  @Override
  public void onToolbarBackPressed() {
    super.onToolbarBackPressed();
    // Records a back-click tracking event after the base back handling has run.
    TrackUtils2.trackEvent(this, "click_fanhui", "diyu_free");
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_home_fc_location);
    super.onCreate(savedInstanceState);
    // Order matters: the extras feed the header built in initRecyclerView, the index listener
    // reads the adapter, and loadCityData needs the adapter to exist.
    readIntentExtras();
    initRecyclerView();
    initQuickIndex();
    loadCityData();
  }

  @Override public void onCitySelected(String cityName, int cityId) {
    // Delivers the pick the same way as the header's selectCity: either a broadcast carrying name
    // and id, or an OK result carrying only the name. In both cases the screen then closes.
    if (fromHomeMall) {
      Intent intent = new Intent("com.freestudy.app.ACTION_SELECT_PROVINCE");
      intent.putExtra("provinceName", cityName);
      intent.putExtra("provinceId", cityId);
      sendBroadcast(intent);
    } else {
      Intent data = new Intent();
      data.putExtra("cityName", cityName);
      setResult(Activity.RESULT_OK, data);
    }
    finish();
  }
}
