/*
 * Finance tab of the prime post list: it adds an InvestmentHeader above the posts and has the
 * header fetch its data whenever a page loads; newInstance passes the sort tab under
 * "bundleDataExt".
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.os.Bundle
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HomePrimePostFragment
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SortTabDataObject
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel

class FinancialFragment : HomePrimePostFragment() {
  private lateinit var investmentHeader: InvestmentHeader

  companion object {
    fun newInstance(sort: SortTabDataObject): FinancialFragment {
      val bundle = Bundle()
      bundle.putParcelable("bundleDataExt", sort)
      val fragment = FinancialFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun initView() {
    super.initView()
    // sortTab must already hold a value here, or !! throws.
    investmentHeader = InvestmentHeader(requireContext(), getPostViewModel().sortTab.value!!)
    getPostAdapter().addHeaderView(investmentHeader)
  }

  override fun loadPage(viewModel: PageViewModel) {
    super.loadPage(viewModel)
    // Runs after the parent's load.
    investmentHeader.getData()
  }
}
