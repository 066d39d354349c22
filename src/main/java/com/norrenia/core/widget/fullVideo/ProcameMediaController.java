/*
 * Drives the on-screen state of an Aliyun-backed video. It inflates a control layout into a
 * parent, maps the player's position onto a seek bar, and switches a center area between a loading
 * spinner and a text notice. Playback events come in from outside through setOnPrepared,
 * setOnError and the position setters. Network changes come in through the NetworkChangeManager
 * singleton it joins on construction. The shared isPlaying flag decides whether a network change
 * pauses or restarts playback through the IVideoPlayer view.
 */
package com.norrenia.core.widget.fullVideo;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.norrenia.core.R;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.core.widget.ILiveVideoController;
import com.norrenia.core.widget.ProLoadingView;
import com.norrenia.core.widget.liveroom.IVideoPlayer;
import com.norrenia.videoijkplayer.NetChecker;
import com.norrenia.videoijkplayer.aliyunplayer.AliyunRenderView;
import com.norrenia.videoijkplayer.media.IMediaController;
import com.norrenia.videoijkplayer.util.NetworkChangeManager;
import com.norrenia.videoijkplayer.util.NetworkChangeReceiver;
import com.norrenia.videoijkplayer.util.NetworkUtil;

import java.util.ArrayList;

public class ProcameMediaController implements IMediaController, NetworkChangeReceiver.OnNetworkChangeListener {

    private static final int   MESSAGE_SHOW_PROGRESS         = 2;
    private static final int   MESSAGE_SEEK_NEW_POSITION     = 4;
    protected      Context            context;
    protected View controllerView;
    private ILiveVideoController     liveVideoController;
    private SeekBar                  seekBar;
    private RelativeLayout           video_controller_rl;
    private View                     centerView;
    private ProLoadingView           loading;
    private TextView                 centerText;
    private FrameLayout              videoControllerLayout;
    private NetChecker       netChecker;
    /**
     * Chooses stop and restart (true) or pause and start (false) when the network drops or comes
     * back; it defaults to live.
     */
    private boolean isLive              = true;
    private String  videoThumbImage;
    /**
     * Set while the network is reported disconnected, so that setOnError can prefix its message
     * with the disconnect notice.
     */
    private boolean isNetNotConnected   = false;
    private ArrayList<IPlayer.OnPreparedListener> onPreparedListenerList = new ArrayList<>();
    /**
     * Cached from setCurrentPosition; setProgress reads it instead of asking the player.
     */
    private long    currentPosition     = 0;
    /**
     * Passed unchanged to the seek bar's secondary progress, so callers must give it in the seek
     * bar's own scale.
     */
    private int     bufferedPosition    = 0;
    /**
     * Refreshed from the player on every setProgress call and read when the user releases the bar;
     * a value of 0 or less turns off both the mapping and the seek.
     */
    private long    duration;
    private boolean isPlaying           = false;
    protected AliyunRenderView player;
    protected IVideoPlayer            playerView;


    /**
     * Joins the network manager right away, so removeNetChangeListener must be called when this
     * controller is discarded, or onChange keeps firing. The layout is inflated without a root and
     * then added to parent.
     */
    public ProcameMediaController(Context context, ViewGroup parent) {
        this.context = context;
        NetworkChangeManager.getInstance().addOnNetworkChangeListener(this);
        controllerView = LayoutInflater.from(context).inflate(R.layout.pcamo_video_control, null);
        parent.addView(controllerView);
        initView();
    }

    public void setControllerRlGone() {
        video_controller_rl.setVisibility(View.GONE);
    }

    protected void initView() {
        video_controller_rl = (RelativeLayout) findViewById(R.id.video_controller_rl);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        seekBar.setPadding(-1, PixelUtil.dp2px(context, 10), -1, PixelUtil.dp2px(context, 10));
        centerView = findViewById(R.id.center_view);
        loading = (ProLoadingView) findViewById(R.id.loading);
        centerText = (TextView) findViewById(R.id.center_txt);
        videoControllerLayout = (FrameLayout) findViewById(R.id.video_controller_layout);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the bar first re-syncs it to the cached position and refreshes
                // duration, so the drag starts from the current playback point.
                setProgress();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only once duration is known and needs player to be set; for example,
                // progress 25000 with duration 200000 seeks to 50000.
                if (duration > 0) {
                    // seek bar progress is measured in 1/100000 of the duration
                    int pos = (int) (duration * seekBar.getProgress() * 1.0f / 100000);
                    player.seekTo(pos, IPlayer.SeekMode.Accurate);
                }
            }
        });
    }

    /**
     * Pushes the cached position into the seek bar and returns it. The player must already be set
     * through setVideoPlayer, because duration is read from it on each call.
     */
    public long setProgress() {
        long position = currentPosition;
        duration = player.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                // Multiplies in long before dividing and casting, so large positions keep their
                // precision; for example, position 50000 of duration 200000 gives
                // 100000*50000/200000 = 25000.
                int pos = (int) (100000L * position / duration);
                seekBar.setProgress(pos);
            }
            seekBar.setSecondaryProgress(bufferedPosition);
        }
        return position;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setBufferedPosition(int bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
    }

    public void setIsLiveController(boolean isLiveController) {
        isLive = isLiveController;
    }

    public void setVideoThumbImage(String videoThumbImage) {
        this.videoThumbImage = videoThumbImage;
    }

    /**
     * Only shows the spinner with the notice text hidden; it does not start playback.
     */
    public void start() {
        centerText.setVisibility(View.INVISIBLE);
        centerView.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
        centerText.setVisibility(View.GONE);
    }

    public void removeNetChangeListener() {
        NetworkChangeManager.getInstance().removeOnNetworkChangeListener(this);
    }

    /**
     * Drops every earlier listener so that setOnPrepared notifies only this one;
     * addOnPreparedListenerCallback appends instead and does not check for duplicates.
     */
    public void setOnPreparedListenerCallback(IPlayer.OnPreparedListener listener) {
        onPreparedListenerList.clear();
        onPreparedListenerList.add(listener);
    }

    public void addOnPreparedListenerCallback(IPlayer.OnPreparedListener listener) {
        onPreparedListenerList.add(listener);
    }

    protected View findViewById(int id) {
        return controllerView.findViewById(id);
    }

    public void setLiveVideoPlayer(IVideoPlayer videoPlayer) {
        this.playerView = videoPlayer;
    }

    public void setVideoPlayer(AliyunRenderView player) {
        this.player = player;
    }

    /**
     * Marks playback as running, hides the center area and notifies the listeners in the order
     * they were added.
     */
    public void setOnPrepared() {
        Log.e("LiveIJK", "onPrepared -----");
        isPlaying = true;
        centerView.setVisibility(View.GONE);
        for (IPlayer.OnPreparedListener listener : onPreparedListenerList) {
            listener.onPrepared();
        }
    }

    /**
     * Replaces the spinner with the failure text and marks playback as stopped. The errorInfo
     * contents are not used.
     */
    public void setOnError(ErrorInfo errorInfo) {
        isPlaying = false;
        centerView.setVisibility(View.VISIBLE);
        centerText.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        String errorMsg = "加载失败!";
        if (isNetNotConnected) {
            errorMsg = "网络连接已断开！" + errorMsg;
        }
        centerText.setText(errorMsg);
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void hideCenterNoteView() {
        centerView.setVisibility(View.GONE);
    }

    public void showNoteText(String tips) {
        centerView.setVisibility(View.VISIBLE);
        centerText.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        centerText.setText(tips);
    }


    /**
     * Each IMediaController method from here forwards to liveVideoController and does nothing
     * while it is null; isShowing then reports false.
     */
    @Override
    public void hide() {
        if (liveVideoController != null) {
            liveVideoController.hide();
        }
    }

    @Override
    public boolean isShowing() {
        return liveVideoController != null && liveVideoController.isShowing();
    }

    @Override
    public void setAnchorView(View view) {
        if (liveVideoController != null) {
            liveVideoController.setAnchorView(view);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (liveVideoController != null) {
            liveVideoController.setEnabled(enabled);
        }
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl playerControl) {
        if (liveVideoController != null) {
            liveVideoController.setMediaPlayer(playerControl);
        }
    }

    @Override
    public void show(int timeout) {
        if (liveVideoController != null) {
            liveVideoController.show(timeout);
        }
    }

    @Override
    public void show() {
        if (liveVideoController != null) {
            liveVideoController.show();
        }
    }

    @Override
    public void showOnce(View view) {
        if (liveVideoController != null) {
            liveVideoController.showOnce(view);
        }
    }

    /**
     * The text is made INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    public void showLoading() {
        centerView.setVisibility(View.VISIBLE);
        centerText.setVisibility(View.INVISIBLE);
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChange(int idNetType) {
        if (idNetType != NetworkUtil.TYPE_NOT_CONNECTED) {
            isNetNotConnected = false;
            // On mobile data, running playback is paused when a player view is set. It resumes
            // only when the NetChecker callback reports a valid result.
            if (idNetType == NetworkUtil.TYPE_MOBILE) {
                if (isPlaying && playerView != null) {
                    playerView.pause();
                    isPlaying = false;
                }
                // The checker is created on the first mobile-data change and reused afterwards, so
                // later changes only trigger a new check.
                if (netChecker == null) {
                    netChecker = new NetChecker(context, new NetChecker.CheckCallBack() {
                        @Override
                        public void callBack(boolean valiad, Object msg) {
                            if (valiad) {
                                autoRestart();
                            }
                        }
                    });
                }
                netChecker.checkNet(null);
            } else {
                // Other connection types restart only when isPlaying is false, so a change while
                // playback runs does nothing.
                if (!isPlaying) {
                    autoRestart();
                }
            }
        } else {
            // Without a player view the disconnect is only recorded. With one, live streams are
            // stopped, on-demand videos are paused, and the disconnect notice is shown.
            isNetNotConnected = true;
            if (playerView != null) {
                if (isLive) {
                    playerView.stop();
                } else {
                    playerView.pause();
                }
                centerView.setVisibility(View.VISIBLE);
                centerText.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                centerText.setText("网络连接已断开！");
            }
        }
    }

    /**
     * Does nothing unless both the player view and the render player are set. A live stream
     * restarts and shows the spinner until something hides the center area; an on-demand video
     * resumes and hides the notice at once.
     */
    private void autoRestart() {
        if (playerView != null && player != null) {
            if (isLive) {
                playerView.restart();
                showLoading();
            } else {
                playerView.start();
                hideCenterNoteView();
            }
            isPlaying = true;
        }
    }

    public SeekBar getSeekBar() {
        return this.seekBar;
    }

}
