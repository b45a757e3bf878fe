/*
 * Flattens the letter groups into one list of rows for a RecyclerView: each group gives a letter
 * row (view type 0) followed by one province row (view type 1) per address. The count, the view
 * type and the binding all derive the same layout from cities, so they agree only while the list
 * is swapped through setCities. Province rows keep a reference back to the adapter and, when
 * tapped, pass name and id to the listener set with setOnCitySelectedListener.
 */
package com.zenvetia.dailystudy.bbs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.core.greendao.entity.CityInfoEntity;
import com.zenvetia.core.ui.base.BaseRecyclerAdapter;
import com.zenvetia.dailystudy.R;
import com.zenvetia.appblogic.databinding.ItemCityFreeCourseBinding;
import com.zenvetia.appblogic.databinding.ItemWordFreeCourseBinding;

import java.util.List;

public class HomeFreeCourseLocationAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

  private Context context;
  private List<CityInfoEntity.DatasBean> cities;
  private OnCitySelectedListener cityListener;

  public HomeFreeCourseLocationAdapter(Context context,
      List<CityInfoEntity.DatasBean> cities) {
    this.context = context;
    this.cities = cities;
    LayoutInflater.from(context);
  }

  /**
   * One row per group plus one per province. For example, group A with 1 province and group G with
   * 4 give 2 + 5 = 7 rows. A null list gives 0.
   */
  @Override public int getContentItemCount() {
    if (this.cities == null) return 0;
    int count = this.cities.size();
    for (int i = 0; i < this.cities.size(); i++) {
      count +=  this.cities.get(i).getAddressList().size();
    }
    return count;
  }


  @Override public int getContentItemViewType(int position) {
    // index runs through the flat positions in order. With A(1) then B(1), position 0 is A's
    // letter, 1 is A's province and 2 is B's letter. Positions past the last group fall back to
    // the base type.
    int index = -1;
    for (int i = 0; i < cities.size(); i++) {
      if (position == ++index) {
        return 0;
      }
      List<CityInfoEntity.DatasBean.AddressListBean> addressList =
          cities.get(i).getAddressList();
      for (int j = 0; j < addressList.size(); j++) {
        int cityPos = ++index;
        if (position == cityPos) {
          return 1;
        }
      }
    }
    return super.getContentItemViewType(position);
  }

  /**
   * Walks the same layout as getContentItemViewType, so each cast matches the holder created for
   * that position's view type.
   */
  @Override public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
    int index = -1;
    for (int i = 0; i < cities.size(); i++) {
      if (position == ++index) {
        WordViewHolder wordViewHolder = (WordViewHolder) holder;
        String word = cities.get(i).getAlifName();
        wordViewHolder.bind(word);
      }
      List<CityInfoEntity.DatasBean.AddressListBean> addressList =
          cities.get(i).getAddressList();
      for (int j = 0; j < addressList.size(); j++) {
        int cityPos = ++index;
        if (position == cityPos) {
          CityViewHolder cityViewHolder = (CityViewHolder) holder;
          CityInfoEntity.DatasBean.AddressListBean addressListBean = addressList.get(j);
          cityViewHolder.bind(addressListBean.getName(), addressListBean.getId());
        }
      }
    }
  }

  @Override public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0:
        ItemWordFreeCourseBinding wordBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_word_free_course, parent, false);
        return new WordViewHolder(wordBinding, context);
      case 1:
        ItemCityFreeCourseBinding cityBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_city_free_course, parent, false);
        CityViewHolder cityViewHolder = new CityViewHolder(cityBinding, context);
        // Province clicks reach the listener only through this back-reference; without it a tap
        // does nothing.
        cityViewHolder.adapter = this;
        return cityViewHolder;
      default:
        return null;
    }
  }

  public List<CityInfoEntity.DatasBean> getCities() {
    return cities;
  }

  /**
   * Stored per adapter instance, so each adapter reports to its own most recently set listener.
   */
  public void setOnCitySelectedListener(OnCitySelectedListener listener) {
    this.cityListener = listener;
  }

  /**
   * Replaces the list by reference and redraws every row.
   */
  public void setCities(List<CityInfoEntity.DatasBean> cities) {
    this.cities = cities;
    notifyDataSetChanged();
  }

  /**
   * 字符item类
   */
  public static class WordViewHolder extends RecyclerView.ViewHolder {
    private ItemWordFreeCourseBinding binding;

    public WordViewHolder(ItemWordFreeCourseBinding binding, Context context) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(String word) {
      binding.tvWord.setText(word);
    }
  }

  /**
   * 省市名称item类
   */
  public static class CityViewHolder extends RecyclerView.ViewHolder {
    private ItemCityFreeCourseBinding binding;
    private HomeFreeCourseLocationAdapter adapter;

    public CityViewHolder(ItemCityFreeCourseBinding binding, Context context) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * The click listener is set again on every bind, so a recycled holder reports the name and id
     * of the row it now shows.
     */
    public void bind(String cityName, int cityId) {
      binding.tvCity.setText(cityName);
      binding.tvCity.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The listener is read at click time, so a listener set after binding still receives the
          // click.
          if (adapter != null && adapter.cityListener != null) {
            adapter.cityListener.onCitySelected(cityName, cityId);
          }
        }
      });
    }
  }

  /**
   * 省市选择回调
   */
  public interface OnCitySelectedListener {
    void onCitySelected(String cityName, int cityId);
  }
}
