package com.zenvetia.module.dailylogic.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.zenvetia.dailystudy.usercenter.ui.order.MyOrderDetailEntity;
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailViewModel;
import com.zenvetia.module.dailylogic.R;
import pricing.PriceFormatter;

/**
 * Binds the order to the cards: its status, item name and paid amount on the summary card, its number and time on the
 * order card, the teacher's WeChat id on the teacher card.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

  public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        IncludeOrderDetailToolbarBinding.bind(root.findViewById(R.id.include_toolbar)),
        IncludeOrderDetailTopcardBinding.bind(root.findViewById(R.id.include_detail_topcard)),
        IncludeOrderDetailTeacherBinding.bind(root.findViewById(R.id.include_teacher)),
        IncludeOrderDetailCard2Binding.bind(root.findViewById(R.id.include_card2)),
        IncludeOrderDetailDowncardBinding.bind(root.findViewById(R.id.include_detail_downcard)));
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /** Set by each change of a variable or of the live data read; cleared when the views are bound. */
  private boolean dirty = true;

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable OrderDetailViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Override
  public void setEntity(@Nullable MyOrderDetailEntity entity) {
    mEntity = entity;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    MyOrderDetailEntity entity = mEntity;
    if (entity == null) {
      return;
    }
    topCard.tvOrderStatus.setText(entity.getOrderStatusDesc());
    topCard.tvOrderTitle.setText(entity.getItemName());
    topCard.tvOrderPrice.setText(entity.getPayAmount() == null ? "" : "\u00a5" + PriceFormatter.format(entity.getPayAmount()));
    includeCard2.tvOrderNo.setText(entity.getOrderNo());
    includeCard2.tvOrderTime.setText(entity.getCreateTime());
    String wxChatId = entity.getWxChatId() != null ? entity.getWxChatId() : entity.getRosterTeacherWxId();
    userInfo.tvWechatId.setText(wxChatId);
  }
}
