/*
 * Lists the user's saved addresses from AddressViewModel and, when opened in select mode, returns
 * the chosen address id to the caller. The launch flags come in through createIntent's extras.
 * onCreate reads them before initView, so the adapter is built knowing the select mode and which
 * id to tick. The list is reloaded in every onResume, so adds and edits made in
 * AddressEditActivity appear on return. Row taps come back through AddressActionListener, and back
 * navigation reports -1 when the originally selected address is gone.
 */
package com.zenvetia.mall.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.res2.ColorResources
import app.res2.StringIds
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.mall.entity.AddressListEntity
import com.zenvetia.module.dailylogic.databinding.ActivityAddressListBinding

class AddressListActivity : BaseActivity(), AddressActionListener {

    private lateinit var binding: ActivityAddressListBinding
    private lateinit var adapter: AddressAdapter

    private var canSelectAddress: Boolean = false
    /**
     * Id of the address the caller currently has selected; it is 0 when the extra is absent.
     */
    private var currentAddressId: Int = 0

    private val viewModel: AddressViewModel by lazy {
        ViewModelProvider(this)[AddressViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAddressListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        setToolbarTitle(getString(StringIds.address_title))

        canSelectAddress = intent?.getBooleanExtra(KEY_CAN_SELECT_ADDRESS, false) ?: false
        currentAddressId = intent?.getIntExtra(KEY_CURRENT_ADDRESS_ID, 0) ?: 0

        initView()
        observeAddressList()
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadAddressList()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty, and rows arrive through setData once the observed list has
        // items.
        adapter = AddressAdapter(emptyList(), canSelectAddress, currentAddressId, this)
        binding.recyclerView.adapter = adapter
        val simpleItemDecoration = SimpleItemDecoration
            .Builder()
            .setHeight(
                DensityUtils.dpToPx(this, 1f).toInt()
            )
            .setColor(
                ContextCompat.getColor(this, ColorResources.color_value_f3f3f3)
            )
            .setStart(
                DensityUtils.dpToPx(this, 20f).toInt()
            )
            .setShowLast(true)
            .build()
        binding.recyclerView.addItemDecoration(
            simpleItemDecoration
        )
    }

    private fun observeAddressList() {
        viewModel.getAddressList().observe(this) { addressList ->
            if (addressList.isNullOrEmpty()) {
                // On a null or empty list the adapter keeps its previous rows, and only the
                // visibility switches to the empty view.
                binding.llEmpty.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.llEmpty.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                adapter.setData(
                    addressList
                )
            }
        }
    }

    private fun bindListeners() {
        binding.tvAddAddress.setOnClickListener {
            startActivity(
                AddressEditActivity.createIntent(
                    context = this
                )
            )
        }
    }

    override fun onEditAddress(entity: AddressListEntity) {
        startActivity(
            AddressEditActivity.createIntent(
                context = this,
                isEditMode = true,
                entity = entity
            )
        )
    }

    override fun onSelectAddress(entity: AddressListEntity) {
        // Outside select mode a row tap does nothing, and the screen stays open.
        if (canSelectAddress) {
            val intent = Intent()
            // An entity with a null id is returned as 0.
            intent.putExtra("addressId", entity.id ?: 0)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun updateSelectionResult() {
        if (!canSelectAddress) return
        val addressList = viewModel.getAddressList().value
        // A list that has not loaded yet (null value) also finds nothing here, so the caller gets
        // -1.
        val selected = addressList?.firstOrNull { it.id == currentAddressId }
        // The result is set only when the original id is missing. If it is still listed, the
        // result stays as it was, which is RESULT_CANCELED unless something else set it.
        if (selected == null) {
            // 当前地址已不在列表中
            val intent = Intent()
            intent.putExtra("addressId", -1)
            setResult(Activity.RESULT_OK, intent)
        }
    }

    override fun onBackPressed() {
        // The result must be set before finish, or the caller would not receive it.
        updateSelectionResult()
        finish()
    }

    companion object Launcher {

        private const val KEY_CAN_SELECT_ADDRESS = "canSelectAddress"

        private const val KEY_CURRENT_ADDRESS_ID = "currentAddressId"

        fun createIntent(
            context: Context,
            canSelectAddress: Boolean = false,
            currentAddressId: Int = 0
        ): Intent {
            // With the defaults the screen is browse-only and ticks no address (id 0).
            val intent = Intent(context, AddressListActivity::class.java)
            intent.putExtra(KEY_CAN_SELECT_ADDRESS, canSelectAddress)
            intent.putExtra(KEY_CURRENT_ADDRESS_ID, currentAddressId)
            return intent
        }
    }
}
