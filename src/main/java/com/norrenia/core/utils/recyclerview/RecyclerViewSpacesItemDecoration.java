/*
 * Gives every item of a RecyclerView the same offsets, read from a map by four fixed keys; a
 * missing key means 0.
 */
package com.norrenia.core.utils.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Spaces around each row of a list, in pixels, under the keys "top_decoration",
 * "bottom_decoration", "left_decoration" and "right_decoration".
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The map is held by reference and read at each layout, so later changes to it show on the
     * next layout; it must not be null.
     */
    private final HashMap<String, Integer> spaces;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaces) {
        this.spaces = spaces;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Rect.set takes left, top, right and bottom, so the keys are looked up in that order.
        outRect.set(space("left_decoration"), space("top_decoration"), space("right_decoration"), space("bottom_decoration"));
    }

    private int space(String key) {
        Integer space = spaces.get(key);
        return space == null ? 0 : space;
    }
}
