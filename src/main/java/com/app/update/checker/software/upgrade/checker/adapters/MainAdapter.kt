/*
 * Shows the main screen's feature cards in a RecyclerView. Each MainModel becomes an rv_items_main
 * row with its name, icon and background colour, and the listener alone decides what a tapped card
 * does.
 */
package com.app.update.checker.software.upgrade.checker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.update.checker.software.upgrade.checker.R
import com.app.update.checker.software.upgrade.checker.interfaces.RecyclerClickListeners
import com.app.update.checker.software.upgrade.checker.models.MainModel

/**
 * The main screen's feature cards: one rv_items_main row per model, in its colour, reporting taps
 * by position.
 */
class MainAdapter(
    val context: Context,
    val models: List<MainModel>,
    val listener: RecyclerClickListeners
) : RecyclerView.Adapter<MainAdapter.ViewHolder>() {

    /**
     * Looks up the two views once per holder, so rebinding a recycled row does no view search.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_icon)
        val name: TextView = view.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_items_main, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = models[position]
        holder.name.text = model.itemName
        // itemDrawable is a drawable resource id, while itemColor below is applied as a colour
        // value itself, not as a resource id.
        holder.icon.setImageResource(model.itemDrawable)
        holder.itemView.setBackgroundColor(model.itemColor)
        holder.itemView.setOnClickListener { listener.onMainItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = models.size
}
