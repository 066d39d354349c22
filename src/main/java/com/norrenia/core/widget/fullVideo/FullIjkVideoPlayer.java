/*
 * A FrameLayout that places an AliyunRenderView as its bottom child and passes playback calls to
 * it, while a ProcameMediaController shows progress, loading and notes on top. init builds the
 * render view and controller and wires player callbacks that update isPlaying, currentPosition and
 * bufferedPosition before forwarding them to the controller and the caller's listeners. Playback
 * starts either through startplay, where a NetChecker result reaches PlayCallBack and then
 * start(url) or start(), or directly through start(url) or setUri. restart re-attaches the render
 * view and prepares the last stored url again.
 */
package com.norrenia.core.widget.fullVideo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.norrenia.core.widget.liveroom.IVideoPlayer;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.videoijkplayer.NetChecker;
import com.norrenia.videoijkplayer.aliyunplayer.AliyunRenderView;
import com.norrenia.videoijkplayer.media.Settings;

public class FullIjkVideoPlayer extends FrameLayout implements IVideoPlayer {
    private static final String TAG = "LiveIjkVideoPlayer";
    private GestureDetector gestureDetector;
    private ProcameMediaController controller;
    private AliyunRenderView aliyunRenderView;
    private Settings settings;
    private Context mContext;
    /**
     * Holds the encoded url from start(url) or setUri, which restart replays; it is null until one
     * of them runs.
     */
    private String videourl;
    /**
     * start(url), setUri and restart read this flag to decide whether the render view must be
     * stopped before a new source is loaded.
     */
    private boolean isPlaying = false;
    /**
     * Caches the last CurrentPosition info value, so getCurrentPosition returns it without asking
     * the player; it reads 0 until the first such event.
     */
    private int currentPosition;
    private int bufferedPosition = 0;
    private OnErrorListener onErrorListener;
    private int restartCount;
    private boolean isRestartOnComplete = true;

    /**
     * Created on the first startplay call and reused afterwards, so the PlayCallBack built with
     * that first call's callback is the one kept for later checks.
     */
    private NetChecker netChecker;
    private OnInfoListener onInfoListener;
    private OnCompletionListener onCompletionListener;
    public AliyunRenderView getVideoView() {
        return aliyunRenderView;
    }
    public void setVideoView(AliyunRenderView aliyunRenderView) {
        this.aliyunRenderView = aliyunRenderView;
    }

    public FullIjkVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    public FullIjkVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init(context);
    }

    /**
     * Chains through the two-argument constructor to the three-argument one with defStyleAttr 0,
     * so init runs once.
     */
    public FullIjkVideoPlayer(Context context) {
        this(context, null);
        mContext = context;
    }

    public FullIjkVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }
    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees the event first; only when it returns false does the
        // FrameLayout's default handling run.
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }
    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }
    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }
    private void init(Context context) {
        settings = new Settings(context.getApplicationContext());
        aliyunRenderView = new AliyunRenderView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        aliyunRenderView.setLayoutParams(params);
        // Index 0 keeps the render view below other children, and restart and
        // addVideoPlayToFullContainer test child 0 to find it.
        addView(aliyunRenderView, 0);
        initSettings();

        // The controller receives both this wrapper and the render view, so it can call back into
        // either.
        controller = new ProcameMediaController(context, this );
        controller.setLiveVideoPlayer(this);
        controller.setVideoPlayer(aliyunRenderView);
        aliyunRenderView.setLoop(true);
        aliyunRenderView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if(controller != null){
                    controller.setOnPrepared();
                }
            }
        });
        aliyunRenderView.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if(onInfoListener != null){
                    onInfoListener.onInfo(infoBean);
                }
                // The extra value is cast to int, so the stored position is the truncated extra
                // value.
                if(infoBean.getCode() == InfoCode.CurrentPosition){
                    currentPosition =(int) infoBean.getExtraValue();
                    if(controller != null){
                        // The position is stored on the controller before setProgress redraws, so
                        // the redraw uses the new value.
                        controller.setCurrentPosition(currentPosition);
                        controller.setProgress();
                    }
                }else if(infoBean.getCode() == InfoCode.BufferedPosition){
                    bufferedPosition = (int) infoBean.getExtraValue();
                    if(controller != null){
                        controller.setBufferedPosition(bufferedPosition);
                    }
                }
            }
        });
        // This second prepared listener on the same view replaces the first, so it also runs the
        // controller's prepared handling. On prepare it marks playback as running and hides the
        // center note.
        aliyunRenderView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                isPlaying = true;
                if(controller != null) {
                    controller.setOnPrepared();
                    controller.hideCenterNoteView();
                }
            }
        });
        aliyunRenderView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // The flag is cleared before the controller and outer listener run, so both see
                // playback as stopped.
                isPlaying = false;
                if(controller != null) {
                    controller.setOnError(errorInfo);
                }
                if(onErrorListener != null){
                    onErrorListener.onError();
                }
            }
        });
        aliyunRenderView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                isPlaying = false;
                if(onCompletionListener != null){
                    onCompletionListener.onCompletion();
                }
            }
        });
    }


    private void initSettings() {
        settings.setUsingMediaCodec(true);
    }

    public void setVideoThumbImage(String url) {
        if (controller != null){
            controller.setVideoThumbImage(url);
        }
    }

    /**
     * Unlike the position, the duration is read from the render view on each call.
     */
    public int getDuration() {
        return aliyunRenderView.getDuration();
    }
    public int getCurrentPosition() {
        return currentPosition;
    }
    public void seekTo(int time) {
        // Accurate mode seeks to the exact requested time rather than to a nearby keyframe.
        aliyunRenderView.seekTo(time, IPlayer.SeekMode.Accurate);

    }

    public void showNoteText(String msg) {
        if(controller != null) {
            controller.showNoteText(msg);
        }

    }

    public void startplay(String url, NetChecker.CheckCallBack callback){
        if(netChecker == null){
            netChecker = new NetChecker(mContext, new PlayCallBack(callback));
        }
        netChecker.checkNet(url);
    }

    /**
     *
     * @param url 直播流地址
     */

    public void start(String url) {
        // Each new url resets the restart counter to 0.
        restartCount = 0;
        // The url is encoded here once for storage, and restart reuses this stored form without
        // encoding it again.
        videourl = CommonExtensionMethods.encodeChinese(url);
        if(controller != null) {
            controller.start();
        }
        if (isPlaying) {
            aliyunRenderView.stop();
        }
        // The surface type is set before the data source and prepare, as the same steps run in
        // setUri and restart.
        aliyunRenderView.setSurfaceType( AliyunRenderView.SurfaceType.TEXTURE_VIEW);
        UrlSource source = new UrlSource();

        source.setUri(CommonExtensionMethods.encodeChinese(url));
        aliyunRenderView.setDataSource(source);
        // Preparation finishes asynchronously; isPlaying becomes true only in the prepared
        // callback, not here.
        aliyunRenderView.prepare();
        if(controller != null) {
            controller.hideCenterNoteView();
        }
    }

    /**
     * Loads a url like start(url) but leaves the restart counter and controller.start untouched.
     */
    public void setUri(String url) {
        videourl = CommonExtensionMethods.encodeChinese(url);
        if (isPlaying) {
            aliyunRenderView.stop();
        }
        aliyunRenderView.setSurfaceType(AliyunRenderView.SurfaceType.TEXTURE_VIEW);
        UrlSource source = new UrlSource();

        source.setUri(CommonExtensionMethods.encodeChinese(url));
        aliyunRenderView.setDataSource(source);
        aliyunRenderView.prepare();
        if(controller != null) {
            controller.hideCenterNoteView();
        }
    }

    public void start() {
        aliyunRenderView.start();
        // Resuming marks playback as running at once instead of waiting for a player callback.
        isPlaying = true;
        controller.hideCenterNoteView();
    }

    public void pause(){
        aliyunRenderView.pause();
        isPlaying = false;
        // Keeps the controller's play state in step with the paused player.
        controller.setPlaying(false);
    }

    public boolean isPlaying(){
        return isPlaying;

    }

    @Override
    public void stop() {
        // Stops playback and then releases the player.
        aliyunRenderView.stop();
        aliyunRenderView.release();
    }

    @Override
    public void release() {
        aliyunRenderView.release();

    }

    @Override
    public void restart() {
        // Detaches the render view when it already sits at index 0, so the following addView puts
        // it back at index 0.
        if(getChildAt(0) != null && getChildAt(0) instanceof AliyunRenderView){
            removeView(this.aliyunRenderView);
        }
        addView(this.aliyunRenderView, 0);
        if (isPlaying) {
            aliyunRenderView.stop();
        }
        aliyunRenderView.setSurfaceType(AliyunRenderView.SurfaceType.TEXTURE_VIEW);
        UrlSource source = new UrlSource();
        source.setUri(videourl);
        aliyunRenderView.setDataSource(source);
        aliyunRenderView.prepare();
        // Start is requested straight after prepare, and the controller shows loading while
        // preparation runs.
        aliyunRenderView.start();
        if(controller != null){
            controller.showLoading();
        }
    }

    public void addVideoPlayToFullContainer() {
        // Re-attaches the render view only when child 0 is missing or is not an AliyunRenderView.
        if(getChildAt(0) == null || !(getChildAt(0) instanceof AliyunRenderView)){
            addView(aliyunRenderView, 0);
        }
    }

    /**
     * Prepared callbacks are handed to the controller because the render view's own prepared
     * listener, set in init, calls controller.setOnPrepared.
     */
    public void setOnPreparedListener(IPlayer.OnPreparedListener listener){
        if(controller != null){
            controller.setOnPreparedListenerCallback(listener);
        }
    }

    public void addOnPreparedListener(IPlayer.OnPreparedListener listener){
        if(controller != null){
            controller.addOnPreparedListenerCallback( listener);
        }
    }

    protected class PlayCallBack implements NetChecker.CheckCallBack {
        private NetChecker.CheckCallBack callBack;
        public PlayCallBack(NetChecker.CheckCallBack callBack){
            this.callBack = callBack;
        }
        @Override
        public void callBack(boolean result, Object obj) {
            if(callBack != null){
                callBack.callBack(result, obj);
            }
            if(result){
                if(obj != null  && obj instanceof  String) {
                    String url = (String) obj;
                    if (!TextUtils.isEmpty(url)) {
                        start(url);
                    }
                }else {
                    start();
                }
            }
        }

    }

    public static interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    public static interface OnCompletionListener {
        void onCompletion();
    }

    public static interface OnErrorListener {
        void onError();
    }

    public void setRestartOnComplete(boolean restartOnComplete){
        this.isRestartOnComplete = restartOnComplete;
    }
    public ProcameMediaController getController(){
        return this.controller;
    }
}
