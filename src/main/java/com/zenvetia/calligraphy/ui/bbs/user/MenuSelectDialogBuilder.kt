/*
 * Collects the settings for a MenuSelectDialog: menu labels, a click callback for each item, the
 * cancel text and a view click listener. show then builds the dialog from the builder itself, so
 * set these values before calling show.
 */
package com.zenvetia.calligraphy.ui.bbs.user

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.zenvetia.calligraphy.base.AppContextHolder
import resources.R

/**
 * 描述： MenuSelectDialog 建造者;
 */
class MenuSelectDialogBuilder {

    internal var menuList: List<String>? = null

    internal var menuClickListener: ((MenuSelectDialog, TextView, String) -> Unit)? = null
    /**
     * This is read from the app-wide context when the builder is created, so the text follows the
     * locale in effect at that moment.
     */
    internal var cancelText: String = AppContextHolder.get().getString(R.string.MenuSelectDialog_string_cancel)
    internal var clickListener: View.OnClickListener? = null

    /**
     * 设置数据和监听
     */
    fun setMenuItems(menuList: List<String>, onMenuClickListener: (MenuSelectDialog, TextView, String) -> Unit) :MenuSelectDialogBuilder {
        this.menuList = menuList
        this.menuClickListener = onMenuClickListener
        // Returns the builder so this call can be chained before show.
        return this
    }

    fun show(manager: FragmentManager) :MenuSelectDialog{
        val dialog = MenuSelectDialog(this)
        dialog.show(manager,"MenuSelectDialog")
        return dialog
    }

}
