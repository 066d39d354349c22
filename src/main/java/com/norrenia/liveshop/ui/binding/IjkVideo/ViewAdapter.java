/*
 * Binding adapter that sizes an AliyunRenderView for either a small live window or full screen,
 * then plays the given URL. A null URL leaves the view untouched, and an empty one applies the
 * layout without starting playback.
 */
package com.norrenia.liveshop.ui.binding.IjkVideo;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.videoijkplayer.aliyunplayer.AliyunRenderView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 直播视频播放的数据绑定适配
 */
public final class ViewAdapter {

    /**
     * Since requireAll is false, attributes may be omitted, and omitted ones take binding
     * defaults: 0, null and false.
     */
    @BindingAdapter(value = {"mode", "videoUrl", "isLittleLive"}, requireAll = false)
    public static void setVideo(AliyunRenderView renderView, int mode, String videoUrl, final boolean isLittleLive) {
            if(videoUrl ==null) return;
            renderView.setSurfaceType(AliyunRenderView.SurfaceType.TEXTURE_VIEW);
        // The small window spans the full width, sits 175dp below the parent top, and takes its
        // height from width × 9/16, so 1080px wide gives about 608px.
        if (isLittleLive) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
            layoutParams.topMargin = QMUIDisplayHelper.dp2px(renderView.getContext(), 175);
            layoutParams.dimensionRatio = "h,16:9";
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            renderView.setLayoutParams(layoutParams);
            renderView.setBackgroundColor(Color.BLACK);
            renderView.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        } else {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            renderView.setLayoutParams(layoutParams);
            renderView.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        }

        // Chinese characters are encoded before the URI is set, then the player is prepared and
        // started in that order.
        if (!TextUtils.isEmpty(videoUrl)) {
            UrlSource urlSource = new UrlSource();
            videoUrl =   CommonExtensionMethods.encodeChinese(videoUrl);
            urlSource.setUri(videoUrl);
            renderView.setDataSource(urlSource);
            renderView.prepare();

            renderView.start();
        }
    }
}
