/*
 * Lets layouts set an ImageView's image through the url, placeholderRes, errorRes and isCircle
 * attributes, and loads it with Glide using options built from whichever are set.
 */
package com.norrenia.core.common_components.bindadapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Data-binding adapter that loads an image address into an ImageView.
 */
public class ViewAdapter {

    /**
     * Loads the address; the placeholder shows while it loads and the error image if it fails
     * (0: none); isCircle crops it round. An empty address shows the placeholder.
     */
    @BindingAdapter(value = {"url", "placeholderRes", "errorRes", "isCircle"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes, int errorRes, boolean isCircle) {
        // Because requireAll is false, attributes left out of the layout arrive as 0 or false,
        // which is why 0 means none throughout.
        if (TextUtils.isEmpty(url)) {
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            }
            return;
        }
        // Each option call returns the options to use, so the result is reassigned. For example, a
        // placeholder and isCircle true with errorRes 0 give a round image with a placeholder and
        // no error image.
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            options = options.error(errorRes);
        }
        if (isCircle) {
            options = options.circleCrop();
        }
        RequestBuilder<?> request = Glide.with(imageView).load(url).apply(options);
        request.into(imageView);
    }
}
