/*
 * Binds a LayoutManagers factory to a RecyclerView's layoutManager attribute.
 */
package com.norrenia.liveshop.core.binding.viewadapter.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding adapters of RecyclerView.
 */
public class ViewAdapter {

    @BindingAdapter("layoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        // Calls the factory with this RecyclerView; the factory must not be null, or the call
        // throws.
        recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
    }
}
