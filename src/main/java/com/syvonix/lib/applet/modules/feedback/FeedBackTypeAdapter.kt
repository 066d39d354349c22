/*
 * A MultiType item binder that draws each FeedBackType as a text row showing its label and passes
 * taps to the caller's onClick.
 */
package com.syvonix.lib.applet.modules.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.thirdparty.multitype.ItemViewBinder

/**
 * One row of the feedback category list; a tap hands the category to [onClick].
 */
class FeedBackTypeAdapter(private val context: Context, private val onClick: (FeedBackType) -> Unit) :
    ItemViewBinder<FeedBackType, FeedBackTypeAdapter.ViewHolder>() {

    class ViewHolder(val tvType: TextView) : RecyclerView.ViewHolder(tvType)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * The cast requires the item layout's root to be a TextView.
         */
        return ViewHolder(inflater.inflate(R.layout.fin_applet_item_feedback_type, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FeedBackType) {
        holder.tvType.text = context.getString(item.label)
        // The listener is set again on every bind, so a recycled row reports the category it now
        // shows.
        holder.tvType.setOnClickListener { onClick(item) }
    }
}
