package dialog

/** The one loading dialog is com.zenvetia.core.ui.customView.LoadingDialog. */
typealias LoadingDialog = com.zenvetia.core.ui.customView.LoadingDialog
