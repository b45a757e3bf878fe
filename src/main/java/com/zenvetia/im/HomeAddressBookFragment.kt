/*
 * Shows the address book as a list. onViewCreated attaches the list, onResume fetches the contacts
 * on the IO dispatcher and hands them to the adapter, and a tapped row goes through open to
 * GroupChatNavigator. The row layout, the binding and the tap all check the group id before the
 * user id, so an entry is treated the same way everywhere. A failed fetch keeps the rows already
 * shown, and the empty view follows whatever list the adapter ends up with.
 */
package com.zenvetia.im

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ToastUtils
import app.network2.ZenvetiaService
import app.res.LayoutIds
import app.userinfo.UserManager
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.JsonObject
import com.tencent.qcloud.tuicore.TUILogin
import com.zenvetia.appblogic.R
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.im.entity.AddressBookEntity
import com.zenvetia.im.service.GroupChatNavigator
import com.zenvetia.im.vm.AddressBookApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main screen's address-book tab (shown where the user's settings enable contacts): the chat
 * groups and contacts of the contacts list, reloaded each time the tab shows. A group opens its
 * group chat and a contact a one-to-one chat; both need the IM login.
 */
class HomeAddressBookFragment : Fragment(LayoutIds.fragment_home_address_book) {

    /**
     * Held by the fragment rather than by its view, so its rows outlive a rebuilt view until the
     * next load replaces them. Its click callback sends each tapped entry to open.
     */
    private val adapter = AddressBookAdapter { open(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets a new layout manager but the same adapter, which still holds the rows
        // from the last load.
        view.findViewById<RecyclerView>(R.id.address_book_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HomeAddressBookFragment.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs in the view's lifecycle scope, so the load is cancelled with the view. It runs on
        // every resume, so coming back to the tab fetches the contacts again.
        viewLifecycleOwner.lifecycleScope.launch {
            val response = loadContacts()
            // On failure the adapter's current rows are put back, so an error after a good load
            // leaves the old list. A success with a null value becomes an empty list and shows the
            // empty view.
            val contacts = if (response.isSuccess()) response.value.orEmpty() else adapter.items
            adapter.items = contacts
            // The empty view shows exactly when the applied list is empty, including a failure
            // before anything has loaded.
            view?.findViewById<View>(R.id.address_book_empty)?.isVisible = contacts.isEmpty()
        }
    }

    /**
     * Any exception, from building the body or from the call, becomes an error response carrying
     * its message, so onResume never sees a throw and only inspects the response.
     */
    private suspend fun loadContacts(): RespDataJavaBean<List<AddressBookEntity>> = withContext(Dispatchers.IO) {
        try {
            val params = JsonObject().apply { addProperty("userId", UserManager.userId.value) }
            ZenvetiaService.create(AddressBookApi::class.java).listContacts(params)
        } catch (e: Exception) {
            RespDataJavaBeanError(e.message.orEmpty(), e)
        }
    }

    private fun open(entity: AddressBookEntity) {
        // Neither kind of chat can open without the IM login, so the tap only shows a toast
        // telling the user to leave the app and enter again.
        if (!TUILogin.isUserLogined()) {
            ToastUtils.showToast(requireContext(), "im未登录，请退出app重新进入")
            return
        }
        // A group id wins, as in getItemViewType, so an entry with both ids opens the group chat.
        // An entry with neither id does nothing.
        if (entity.imGroupId != null) {
            GroupChatNavigator.openGroupChat(entity.imGroupId, entity.imGroupName.orEmpty())
        } else if (entity.imUserId != null) {
            // The title is the same name the row shows: the roster name, then the nickname, then
            // an empty string.
            GroupChatNavigator.openC2CChat(entity.imUserId, entity.rosterName ?: entity.nickname.orEmpty())
        }
    }

    /** A group row, a contact row, or an empty row for an entry that is neither. */
    private class AddressBookAdapter(private val onClick: (AddressBookEntity) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Each assignment redraws every row.
         */
        var items: List<AddressBookEntity> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        /**
         * The layout ids double as view types, so onCreateViewHolder inflates the type it is
         * given. Example: imGroupId "g1" with imUserId "u1" gives the group layout.
         */
        override fun getItemViewType(position: Int): Int = when {
            items[position].imGroupId != null -> LayoutIds.item_address_book_group
            items[position].imUserId != null -> LayoutIds.item_address_book_c2c
            else -> LayoutIds.item_address_book_unknown
        }

        /**
         * The holder keeps no view references, so each bind looks its views up again.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entity = items[position]
            val view = holder.itemView
            // Unknown rows bind nothing but the click listener below.
            when (getItemViewType(position)) {
                LayoutIds.item_address_book_group -> {
                    view.findViewById<SimpleDraweeView>(R.id.address_book_avatar).setImageURI(entity.imGroupAvatar)
                    view.findViewById<TextView>(R.id.address_book_name).text = entity.imGroupName
                    view.findViewById<TextView>(R.id.address_book_message).text = entity.lastMsg
                    view.findViewById<TextView>(R.id.address_book_unread).apply {
                        // A null count counts as 0 and hides the badge. An unread of 3 shows "3".
                        isVisible = (entity.unread ?: 0) > 0
                        text = entity.unread?.toString()
                    }
                }
                LayoutIds.item_address_book_c2c -> {
                    // Falls back to headImgUrl only when avatar is null.
                    view.findViewById<SimpleDraweeView>(R.id.address_book_avatar).setImageURI(entity.avatar ?: entity.headImgUrl)
                    view.findViewById<TextView>(R.id.address_book_name).text = entity.rosterName ?: entity.nickname
                }
            }
            // Set on every row type, so an unknown row also calls open, which then does nothing.
            view.setOnClickListener { onClick(entity) }
        }
    }

    companion object {
        fun newInstance(): HomeAddressBookFragment = HomeAddressBookFragment()
    }
}
