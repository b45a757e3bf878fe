/*
 * Provides a screen for adding a new delivery address or editing and deleting an existing one,
 * depending on the launch intent. The companion's createIntent writes the intent extras, and
 * readIntentExtras reads them back into the screen's fields. initView then fills the form from
 * those fields. Tapping the area first loads the province tree through the view model. Once
 * loaded, it is flattened into three parallel lists for a three-level picker, whose choice is
 * written to tvArea as "province city county". On save, the form is checked and that text is split
 * back into its three parts for addAddress or updateAddress, and the view model's result LiveData
 * decides whether the screen closes.
 */
package com.zenvetia.mall.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.res2.DrawableIds
import app.res2.StringIds
import app.res2.ViewIds
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.DensityUtils as ValidateUtils
import com.zenvetia.mall.entity.AddressListEntity
import com.zenvetia.mall.entity.Province
import com.zenvetia.module.dailylogic.databinding.ActivityAddressEditBinding
import java.util.ArrayList
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

/**
 * The fields below hold the form state: they are filled from the intent in edit mode and
 * overwritten from the widgets by validateInput just before each save.
 */
class AddressEditActivity : BaseActivity() {
    private lateinit var binding: ActivityAddressEditBinding

    //编辑模式
    private var isEditMode: Boolean = false

    //地址ID
    private var addressId: Int = 0

    //地址区域
    private var area: String = ""

    //详细地址
    private var detailAddress: String = ""

    //收货人姓名
    private var consigneeName: String = ""

    //手机号
    private var phone: String = ""

    //是否设置为默认地址
    private var isDefault: Boolean = false

    //性别 0:男 1:女
    private var gender: Int = 0

    /**
     * Created on first use through ViewModelProvider, so it is shared across configuration changes
     * for this activity.
     */
    private val viewModel: AddressViewModel by lazy {
        ViewModelProvider(this).get(AddressViewModel::class.java)
    }

    /**
     * Parallel picker data filled by setProvinceData. cityList[i] holds the cities of
     * provinces[i], and countyList[i][j] holds the counties of city j of province i.
     */
    private var provinces: List<Province> = listOf()
    private var cityList: MutableList<List<Province>> = mutableListOf()
    private var countyList: MutableList<List<List<Province>>> = mutableListOf()

    /**
     * Copies the current widget values into the fields, then checks them in a fixed order. Only
     * the first failing check shows a toast, and it returns false; the saved flag is copied but
     * never checked.
     */
    private fun validateInput(): Boolean {
        area = binding.tvArea.text.toString().trim()
        detailAddress = binding.etDetailAddress.text.toString().trim()
        consigneeName = binding.etConsigneeName.text.toString().trim()
        phone = binding.etPhone.text.toString().trim()
        isDefault = binding.cbDefault.isChecked

        when {
            area.isEmpty() -> {
                ToastUtils.showToast(this, getString(StringIds.daily_selece_addr))
                return false
            }

            detailAddress.isEmpty() -> {
                ToastUtils.showToast(this, getString(StringIds.daily_address_detail))
                return false
            }

            consigneeName.isEmpty() -> {
                ToastUtils.showToast(this, getString(StringIds.daily_consignee_name))
                return false
            }

            phone.isEmpty() -> {
                ToastUtils.showToast(this, getString(StringIds.daily_input_phone_number))
                return false
            }

            // Runs only when phone is non-empty, because the earlier branch returns first.
            !ValidateUtils.isPhoneNumber(phone) -> {
                ToastUtils.showToast(this, getString(StringIds.daily_input_correct_phone_number))
                return false
            }
        }
        return true
    }

    /**
     * In add mode, only isEditMode is read, and every other field keeps its default. The keys must
     * match those written by createIntent.
     */
    private fun readIntentExtras() {
        val extras = intent
        isEditMode = extras?.getBooleanExtra("isEditMode", false) ?: false

        if (isEditMode) {
            addressId = extras?.getIntExtra("id", 0) ?: 0
            area = extras?.getStringExtra("area") ?: ""
            detailAddress = extras?.getStringExtra("address") ?: ""
            consigneeName = extras?.getStringExtra("name") ?: ""
            gender = extras?.getIntExtra("sex", 0) ?: 0
            phone = extras?.getStringExtra("phone") ?: ""
            isDefault = extras?.getBooleanExtra("isDefault", false) ?: false

        }
        setToolbarTitle(if (isEditMode) getString(StringIds.address_edit_text) else getString(StringIds.address_add_text))
    }

    /**
     * Province data that is null or empty shows a load-failure toast and leaves provinces empty,
     * so the next area tap asks for the data again.
     */
    private fun observeViewModel() {
        viewModel.provinceData().observe(this) {
            if (!it.isNullOrEmpty()) {
                setProvinceData(it)
            } else {
                ToastUtils.showToast(this, getString(StringIds.daily_load_address_fail))
            }
        }
        viewModel.saveResult().observe(this) {
            if (it == true) {
                ToastUtils.showToast(this, getString(StringIds.daily_save_sucess))
                // RESULT_OK lets the caller know a save happened; the delete path below finishes
                // without setting a result.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ToastUtils.showToast(this, getString(StringIds.daily_save_fail))
            }
        }
        viewModel.deleteResult().observe(this) {
            if (it == true) {
                ToastUtils.showToast(this, getString(StringIds.daily_delete_sucess))
                finish()
            } else {
                ToastUtils.showToast(this, getString(StringIds.daily_delete_fail))
            }
        }
    }

    /**
     * The first area tap only requests the data, and the picker opens from setProvinceData once
     * the LiveData delivers it. Later taps open the picker directly.
     */
    private fun bindListeners() {
        binding.tvArea.setOnClickListener {
            if (provinces.isEmpty()) {
                viewModel.loadProvinceData(this)
            } else {
                showAreaPicker()
            }
        }
        // Any other checked id leaves gender unchanged.
        binding.rgSex.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == ViewIds.rb_man) {
                gender = 0
            } else if (checkedId == ViewIds.rb_woman) {
                gender = 1
            }
        }
        binding.btnSave.setOnClickListener {
            if (validateInput()) {
                // Area text is split on single spaces into province, city and county, with missing
                // parts sent as "". For example, "A B" gives "A", "B" and "". If an edit-mode area
                // was built with an empty city, "A  C" gives "A", "" and "C".
                val addr = area.split(" ")
                if (isEditMode) {
                    viewModel.updateAddress(
                        addressId,
                        consigneeName,
                        phone,
                        if (addr.isNotEmpty()) addr[0] else "",
                        if (addr.size > 1) addr[1] else "",
                        if (addr.size > 2) addr[2] else "",
                        detailAddress,
                        gender,
                        if (isDefault) 1 else 0
                    )
                } else {
                    viewModel.addAddress(
                        consigneeName,
                        phone,
                        if (addr.isNotEmpty()) addr[0] else "",
                        if (addr.size > 1) addr[1] else "",
                        if (addr.size > 2) addr[2] else "",
                        detailAddress,
                        gender,
                        if (isDefault) 1 else 0
                    )
                }
            }
        }
        // Deletion runs only after the user confirms in the dialog and always uses the addressId
        // read from the intent.
        binding.btnDelete.setOnClickListener {
            CommonDialog2.Builder(this)
                .setContent(getString(StringIds.daily_confirm_delete_address))
                .setPositiveButton(StringIds.confirm)
                .setPositiveClickListener { viewModel.deleteAddress(addressId) }
                .setNegativeButton(StringIds.cancel)
                .build()
                .show()
        }
    }

    /**
     * The picker passes the selected index at each level. Those indices are looked up in the
     * parallel lists, so the lists must keep the nesting set up by setProvinceData.
     */
    private fun showAreaPicker() {
        val pvOptions = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            binding.tvArea.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                DrawableIds.location_arrow,
                0
            )
            // Joined with single spaces so the save handler can split it back into three parts.
            val tx =
                provinces[options1].getPickerViewText() + " " +
                        cityList[options1][option2].getPickerViewText() + " " +
                        countyList[options1][option2][options3].getPickerViewText()
            binding.tvArea.text = tx
        }
            .setCancelText(getString(StringIds.cancel))
            .setSubmitText(getString(StringIds.confirm))
            .setOutSideCancelable(true)
            .build<Province>()

        pvOptions.setPicker(provinces, cityList, countyList)
        pvOptions.show()
    }

    /**
     * Stores the tree and appends one city list and one county list per province, in province
     * order. It then opens the picker, which completes the tap that started the load.
     */
    private fun setProvinceData(provinceList: List<Province>) {
        provinces = provinceList

        provinces.forEach {
            val cityList1: MutableList<Province> = ArrayList()
            val areaList1: MutableList<List<Province>> = ArrayList()
            val cityServerList = it.children
            cityServerList.forEach { city ->
                cityList1.add(city)
                areaList1.add(city.children)
            }
            cityList.add(cityList1)
            countyList.add(areaList1)
        }
        showAreaPicker()
    }

    /**
     * Edit mode shows the stored values and the delete button, and the area has only the right
     * arrow. Add mode hides delete and also shows the location icon on the left; the picker
     * callback later removes that icon.
     */
    private fun initView() {
        if (isEditMode) {
            binding.tvArea.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                DrawableIds.location_arrow,
                0
            )
            binding.tvArea.text = area
            binding.etDetailAddress.setText(detailAddress)
            binding.etConsigneeName.setText(consigneeName)
            binding.rgSex.check(
                if (gender == 0) ViewIds.rb_man else ViewIds.rb_woman
            )
            binding.etPhone.setText(phone)
            binding.cbDefault.isChecked = isDefault
            binding.btnDelete.visibility = View.VISIBLE
        } else {
            binding.tvArea.setCompoundDrawablesWithIntrinsicBounds(
                DrawableIds.location_icon,
                0,
                DrawableIds.location_arrow,
                0
            )
            binding.btnDelete.visibility = View.GONE
        }
    }

    /**
     * Extras are read before initView because initView renders them. Observers are registered
     * before the listeners that can trigger loads, saves and deletes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAddressEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        readIntentExtras()
        initView()
        observeViewModel()
        bindListeners()
    }

    /**
     * Builds the launch intent. The extras are written only in edit mode, and a null entity yields
     * id 0, empty strings and sex 0.
     */
    companion object AddressIntentFactory {
        fun createIntent(
            context: Context,
            isEditMode: Boolean = false,
            entity: AddressListEntity? = null,
        ): Intent {
            val intent = Intent(context, AddressEditActivity::class.java)
            intent.putExtra("isEditMode", isEditMode)
            if (isEditMode) {
                intent.putExtra("id", entity?.getId() ?: 0)
                // Joins the three names with spaces, in the same format the picker writes, so the
                // save handler can split them the same way.
                intent.putExtra(
                    "area",
                    (entity?.getProvinceName() ?: "") + " " +
                            (entity?.getCityName() ?: "") + " " +
                            (entity?.getCountyName() ?: "")
                )
                intent.putExtra("address", entity?.getDetailInfo() ?: "")
                intent.putExtra("name", entity?.getUserName() ?: "")
                intent.putExtra("sex", entity?.getSex() ?: 0)
                intent.putExtra("phone", entity?.getTelNumber() ?: "")
                // The entity reports the default flag as an int, and only 1 counts as default.
                intent.putExtra("isDefault", entity?.isDefault() == 1)
            }
            return intent
        }
    }
}
