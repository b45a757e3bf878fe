package com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel

import androidx.lifecycle.ViewModel

/** The recommend header's banner model; the header holds it but loads its banners through ToolServiceViewModel. */
class BannerViewModel : ViewModel()
