/*
 * Binds a drawable resource to a TextView's left compound drawable.
 */
package com.norrenia.liveshop.core.binding.viewadapter.textview;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Data-binding adapters of TextView.
 */
public class TextViewAdapter {

    /** Puts the drawable left of the text; 0 removes it. */
    @BindingAdapter("drawableLeft")
    public static void setDrawableLeft(TextView textView, int drawableRes) {
        // Passing 0 for the other sides also clears any top, right or bottom drawable the view
        // had.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }
}
