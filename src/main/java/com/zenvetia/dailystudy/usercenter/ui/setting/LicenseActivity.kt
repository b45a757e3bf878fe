/*
 * Shows a license image loaded from the "url" intent extra and titles the screen from the integer
 * "licenseType" extra. In onCreate the binding is inflated and set as content before
 * super.onCreate, and loadLicenseType must run before initView because the title choice reads
 * licenseType.
 */
package com.zenvetia.dailystudy.usercenter.ui.setting

import android.os.Bundle
import com.zenvetia.appblogic.databinding.ActivityLisenceBinding
import com.zenvetia.core.ui.base.BaseActivity

class LicenseActivity : BaseActivity() {
    companion object {
        const val LICENSE_TYPE_BUSINESS = 0
        const val LICENSE_TYPE_ICP = 1
        const val LICENSE_TYPE_VALUE_ADD = 2
    }

    private lateinit var binding: ActivityLisenceBinding

    /**
     * Stays -1 when the extra is absent, which matches no constant below.
     */
    private var licenseType: Int = -1

    private fun loadLicenseType() {
        licenseType = intent.getIntExtra("licenseType", -1)
    }

    private fun initView() {
        val url = intent.getStringExtra("url")
        binding.ivLicense.setImageURI(url)
        val title = when(licenseType) {
            LICENSE_TYPE_BUSINESS -> getString(app.res.R.string.usercenter_business_license)
            LICENSE_TYPE_ICP -> getString(app.res.R.string.usercenter_net_license)
            LICENSE_TYPE_VALUE_ADD -> getString(app.res.R.string.usercenter_vaule_add_license)
            else -> null
        }
        // For an unknown or missing type (for example -1), title is null and the title text is
        // left as it was.
        title?.let{ setTitleText(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityLisenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        loadLicenseType()
        initView()
    }
}
