/*
 * Lists the packages in a plain ListView and reports the one picked. The adapter reads the same
 * packages list the dialog was given. setSelectedPackage only redraws the rows, so the mark
 * follows whichever entity was passed in last.
 */
package com.zenvetia.course.ui.vip.vipCourse

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.zenvetia.course.entity.PackageListEntity

/**
 * The study plan's package switch: a row per package (its second project's name), the current
 * one marked; picking one closes the dialog and hands it to the listener.
 */
class PackageSelectDialog(
    context: Context,
    private val packages: List<PackageListEntity>,
    private val listener: OnPackageSelectListener
) : Dialog(context) {

    interface OnPackageSelectListener {
        fun onPackageSelected(packageEntity: PackageListEntity)
    }

    private var selected: PackageListEntity? = null
    /**
     * This is declared before the init block, which runs after it and needs it built. The standard
     * one-line layout's root is a TextView, so the cast in getView holds.
     */
    private val adapter = object : ArrayAdapter<PackageListEntity>(context, android.R.layout.simple_list_item_1, packages) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = super.getView(position, convertView, parent) as TextView
            val entity = packages[position]
            // The mark goes on the row whose entity equals the selected one. With nothing
            // selected, no row has it.
            row.text = if (entity == selected) "${entity.secondProjName} ✓" else entity.secondProjName
            return row
        }
    }

    init {
        val list = ListView(context)
        list.id = android.R.id.list
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            listener.onPackageSelected(packages[position])
        }
        setContentView(list)
    }

    fun setSelectedPackage(packageEntity: PackageListEntity?) {
        selected = packageEntity
        adapter.notifyDataSetChanged()
    }
}
