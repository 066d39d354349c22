/*
 * Looks up the views of the lyout_live_small_video layout and holds them in final fields. When the
 * layout lacks a required view, it fails at once with that view's resource name. The inflate
 * methods inflate the layout and pass its root to bind, which checks each child view before
 * calling the private constructor.
 */
package com.norrenia.liveshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.liveshop.R;
import com.norrenia.videoijkplayer.aliyunplayer.AliyunRenderView;

/**
 * A view binding class for the layout 'lyout_live_small_video'.
 */
public final class LyoutLiveSmallVideoBinding implements ViewBinding {

    /**
     * The root layout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The root layout.
     */
    @NonNull
    public final FrameLayout flSmallVideoRoot;

    /**
     * Close button.
     */
    @NonNull
    public final ImageView imgSmallVideoClose;

    /**
     * The video surface view.
     */
    @NonNull
    public final AliyunRenderView smallVideo;

    private LyoutLiveSmallVideoBinding(@NonNull FrameLayout rootView,
                                       @NonNull FrameLayout flSmallVideoRoot,
                                       @NonNull ImageView imgSmallVideoClose,
                                       @NonNull AliyunRenderView smallVideo) {
        this.rootView = rootView;
        // Same object as rootView, since bind passes the cast root for both.
        this.flSmallVideoRoot = flSmallVideoRoot;
        this.imgSmallVideoClose = imgSmallVideoClose;
        this.smallVideo = smallVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LyoutLiveSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LyoutLiveSmallVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so parent only supplies layout parameters; the root
        // is added by hand below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.lyout_live_small_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LyoutLiveSmallVideoBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Each failed lookup breaks out of this labelled block to the exception below, with id
        // still holding the view that was not found.
        missingId: {
            // The root itself is the FrameLayout field, so a root of another type fails this cast
            // with a ClassCastException.
            FrameLayout flSmallVideoRoot = (FrameLayout) rootView;

            id = R.id.img_small_video_close;
            ImageView imgSmallVideoClose = rootView.findViewById(id);
            if (imgSmallVideoClose == null) {
                break missingId;
            }

            id = R.id.small_video;
            AliyunRenderView smallVideo = rootView.findViewById(id);
            if (smallVideo == null) {
                break missingId;
            }

            return new LyoutLiveSmallVideoBinding((FrameLayout) rootView, flSmallVideoRoot,
                    imgSmallVideoClose, smallVideo);
        }
        // Turns the numeric id into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
