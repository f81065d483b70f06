/*
 * Turns a list of AppsModel into rv_apps_items rows through view binding. Each row shows the
 * model's icon, name, version and size, plus a button whose background and start drawable come
 * from the model and whose word comes from the screen flags. filterList swaps in a new list and
 * redraws all rows. A tap hands the row's current position and the model it was bound with to the
 * listener.
 */
package com.app.update.checker.software.upgrade.checker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.update.checker.software.upgrade.checker.R
import com.app.update.checker.software.upgrade.checker.databinding.RvAppsItemsBinding
import com.app.update.checker.software.upgrade.checker.interfaces.RecyclerClickListeners
import com.app.update.checker.software.upgrade.checker.models.AppsModel

/**
 * One rv_apps_items row per app. The flags name the screen that shows the list: the scan
 * (isSystemApp), system apps (isDeleted), installed apps (isApk) or the batch uninstaller; they
 * choose the word on the row's button.
 */
class AppsAdapter(
    val context: Context,
    var apps: List<AppsModel>,
    val listener: RecyclerClickListeners,
    val isSystemApp: Boolean,
    val isDeleted: Boolean,
    val isApk: Boolean,
    val isBatchUninstaller: Boolean
) : RecyclerView.Adapter<AppsAdapter.ViewHolder>() {

    class ViewHolder(val binding: RvAppsItemsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RvAppsItemsBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = apps[position]
        holder.binding.ivIcon.setImageDrawable(model.appOrignalIcon)
        holder.binding.tvName.text = model.appName
        holder.binding.tvVersion.text = model.appVersion
        holder.binding.tvSize.text = model.appSize
        holder.binding.btnCheck.setBackgroundResource(model.buttonBackground)
        // appIcon is a drawable resource id placed at the button's start; the three zeros leave
        // the other sides empty.
        holder.binding.btnCheck.setCompoundDrawablesWithIntrinsicBounds(model.appIcon, 0, 0, 0)
        holder.binding.btnCheck.text = context.getString(
            when {
                // The cases are checked in order, so a batch-uninstaller list shows delete even
                // when isSystemApp is also true.
                isBatchUninstaller -> R.string.delete
                isSystemApp -> R.string.check_update
                else -> R.string.check
            }
        )
        // The position is read at tap time, so it follows later moves, while the model is the one
        // captured when the row was bound.
        holder.itemView.setOnClickListener { listener.onAppsClick(holder.bindingAdapterPosition, model) }
    }

    override fun getItemCount(): Int = apps.size

    fun filterList(list: List<AppsModel>) {
        // The adapter keeps the caller's list reference and rebinds every row, with no per-item
        // change events.
        apps = list
        notifyDataSetChanged()
    }
}
