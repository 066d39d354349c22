/*
 * Defers the choice of layout manager until the RecyclerView exists, since LinearLayoutManager
 * needs its Context.
 */
package com.norrenia.liveshop.core.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout managers that a layout binds to a RecyclerView.
 */
public class LayoutManagers {

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }

    public static LayoutManagerFactory linear(final int orientation, final boolean reverseLayout) {
        // A new manager is made for each RecyclerView, because one layout manager cannot be
        // attached to two of them.
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
    }
}
