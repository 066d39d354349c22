/*
 * Stand-in for the Aliyun player view (a renderer, not rebuilt here): a plain view that keeps the
 * source it is given, its play state and its position, and tells its listeners when it is
 * prepared, or of an error for a source it cannot open (no URL, or a scheme it does not play).
 * It decodes and draws no video.
 */
package com.norrenia.videoijkplayer.aliyunplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;

import java.util.Arrays;
import java.util.List;

public class AliyunRenderView extends FrameLayout {

    public enum SurfaceType {TEXTURE_VIEW, SURFACE_VIEW}

    /** Where the player stands: nothing given, prepared from a source, playing, or paused. */
    public enum State {IDLE, PREPARED, STARTED, PAUSED}

    /** The schemes of the streams and files it plays. */
    private static final List<String> PLAYED_SCHEMES = Arrays.asList("rtmp", "http", "https", "file");

    private UrlSource source;
    private State state = State.IDLE;
    private int position;
    private boolean pausedFromUser;
    private SurfaceType surfaceType;
    private IPlayer.ScaleMode scaleMode;
    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnErrorListener onErrorListener;
    /**
     * Kept but never called in this stub, unlike Aliyun's player, which calls its completion
     * listener when playback ends.
     */
    private IPlayer.OnCompletionListener onCompletionListener;

    public AliyunRenderView(Context context) {
        this(context, null);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceType(SurfaceType surfaceType) {
        this.surfaceType = surfaceType;
    }

    /**
     * Only kept here, unlike Aliyun's player, whose scale mode sets how the video fits the view.
     */
    public void setScaleModel(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
        this.state = State.IDLE;
        this.position = 0;
    }

    /** Prepares the given source; one it cannot open goes to the error listener. */
    public void prepare() {
        String uri = source == null ? null : source.getUri();
        if (uri == null || uri.isEmpty() || !PLAYED_SCHEMES.contains(String.valueOf(Uri.parse(uri).getScheme()))) {
            if (onErrorListener != null) {
                ErrorInfo info = new ErrorInfo();
                info.setMsg("cannot open: " + uri);
                onErrorListener.onError(info);
            }
            return;
        }
        state = State.PREPARED;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
    }

    public void start() {
        if (state != State.IDLE) {
            state = State.STARTED;
            pausedFromUser = false;
        }
    }

    public void pause() {
        if (state == State.STARTED) {
            state = State.PAUSED;
        }
    }

    public void pauseFromUser() {
        pausedFromUser = true;
    }

    /**
     * The seek mode is ignored and the position is simply stored; Aliyun's player uses the mode to
     * choose an accurate or a key-frame seek.
     */
    public void seekTo(int position, IPlayer.SeekMode mode) {
        this.position = position;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    /** The address being played, or null. */
    public String getPlayingUrl() {
        return source == null ? null : source.getUri();
    }

    public State getState() {
        return state;
    }

    public int getCurrentPosition() {
        return position;
    }

    public boolean isPausedFromUser() {
        return pausedFromUser;
    }
}
