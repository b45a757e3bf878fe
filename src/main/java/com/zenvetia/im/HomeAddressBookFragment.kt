package com.zenvetia.im

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network2.ZenvetiaService as ApiServiceFactory
import app.res.LayoutIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.appblogic.R
import com.zenvetia.im.entity.AddressBookEntity
import com.zenvetia.im.service.GroupChatNavigator
import com.zenvetia.im.service.IMManager
import com.zenvetia.im.vm.AddressBookApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main screen's address-book tab (HomeActivity adds it when contacts are enabled): the user's
 * contacts list, chat groups (groupType 0) and head teachers (groupType 1). A group opens its group
 * chat, a teacher the one-to-one chat.
 */
class HomeAddressBookFragment : Fragment() {
    companion object {
        fun newInstance() = HomeAddressBookFragment()
    }

    private val adapter = AddressBookAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragment_home_address_book, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rv_address_book)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        loadContacts()
    }

    private fun loadContacts() {
        viewLifecycleOwner.lifecycleScope.launch {
            val param = JsonObject()
            param.addProperty("userId", UserManager.getInstance().getUserId())
            val contacts = withContext(Dispatchers.IO) {
                try {
                    ApiServiceFactory.instance.create(AddressBookApi::class.java).listContacts(param).value
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            adapter.items = contacts.orEmpty()
            adapter.notifyDataSetChanged()
        }
    }

    private class AddressBookAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<AddressBookEntity> = emptyList()

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = items[position].groupType ?: -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = when (viewType) {
                0 -> LayoutIds.item_address_book_group
                1 -> LayoutIds.item_address_book_c2c
                else -> LayoutIds.item_address_book_unknown
            }
            return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val name = holder.itemView.findViewById<TextView>(R.id.tv_address_book_name)
            when (item.groupType) {
                0 -> {
                    name.text = item.imGroupName ?: item.roundName
                    holder.itemView.findViewById<TextView>(R.id.tv_address_book_message).text = item.lastMsg
                    holder.itemView.setOnClickListener {
                        GroupChatNavigator.openGroupChat(item.imGroupId ?: "", item.imGroupName ?: "")
                    }
                }
                1 -> {
                    name.text = item.rosterName
                    holder.itemView.setOnClickListener {
                        IMManager.openC2CChat(item.imUserId ?: "", item.rosterName ?: "")
                    }
                }
                else -> name.text = item.nickname ?: item.rosterName
            }
        }
    }
}
