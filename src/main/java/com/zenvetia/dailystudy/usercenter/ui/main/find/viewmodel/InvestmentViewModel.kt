package com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvetia.dailystudy.usercenter.entity.MallMoneyClassBean

/**
 * The finance tab's money class, which InvestmentHeader shows once a non-empty one is posted.
 */
class InvestmentViewModel : ViewModel() {
    val moneyClassBean = MutableLiveData<MallMoneyClassBean>()
}
