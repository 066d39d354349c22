/*
 * Drives playback controls for a list of recorded files over an AliyunRenderView supplied through
 * setVideoView. The host sets the detail bean, the current index and the file list, then calls
 * start(), which hands the current file's URL to ViewAdapter.setVideo. Player callbacks update
 * isPlaying, chain to the next file on completion, wrapping to the first, and open a reload dialog
 * on error. Progress arrives through setProgress into observable fields bound to the layout. The
 * seek bar's drag state decides whether those updates are shown or held back, and releasing the
 * thumb issues a seek.
 */
package com.norrenia.liveshop.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.core.bus.RxBus;
import com.norrenia.liveshop.core.utils.CollectionUtil;
import com.norrenia.liveshop.core.utils.StringConvert;
import com.norrenia.liveshop.databinding.LayoutVideoControllerBinding;
import com.norrenia.liveshop.event.VideoPlayEvent;
import com.norrenia.liveshop.ui.binding.IjkVideo.ViewAdapter;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;
import com.norrenia.modulecommon.liveshop.model.PlaybackFileBean;
import com.norrenia.videoijkplayer.aliyunplayer.AliyunRenderView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.Iterator;
import java.util.List;

public class VideoController extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    private long totalDuration;
    private LiveInfoDetailBean infoDetailBean;
    /**
     * Position in playbackFileBeans of the file now playing. setPlaybackFileBeans reads it to pick
     * the current file, so set it before the list.
     */
    private int currentIndex;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Records file as current before the checks. Even when the detail bean is missing or the URL
     * is empty, a later start() or the reload dialog retries this file.
     */
    private void start(PlaybackFileBean file) {
        currPlayback = file;
        if (infoDetailBean == null || TextUtils.isEmpty(currPlayback.getFileUrl())) {
            return;
        }
        ViewAdapter.setVideo(videoView, infoDetailBean.getState(), currPlayback.getFileUrl(), infoDetailBean.isHorizontalScreen());
    }

    /**
     * Advances to the following file and wraps to index 0 past the end; e.g. with three files,
     * index 2 becomes 3 and then 0. Needs playbackFileBeans to be set.
     */
    private void startNext() {
        currentIndex++;
        if(currentIndex>=playbackFileBeans.size()){
            currentIndex = 0;
            currPlayback = playbackFileBeans.get(0);
        }
        start(playbackFileBeans.get(currentIndex));
    }

    /**
     * Plays currPlayback. Does nothing until setPlaybackFileBeans has received a non-empty list.
     */
    public void start() {
        if (currPlayback != null) {
            start(currPlayback);
        }
    }

    /**
     * Narrows the position to int for the player and uses accurate seek mode.
     */
    private void seekTo(long progress) {
        videoView.seekTo((int) progress,IPlayer.SeekMode.Accurate);
    }

    private LayoutVideoControllerBinding binding;
    public ObservableBoolean isPlaying = new ObservableBoolean();
    private ObservableLong currentTime = new ObservableLong();
    private ObservableLong totalTime = new ObservableLong();
    private ObservableInt progress = new ObservableInt();
    private AliyunRenderView videoView;
    /**
     * True while the user drags the seek bar. setProgress then leaves the shown time and thumb
     * where the finger put them.
     */
    private boolean seekIsDragged = false;
    private List<PlaybackFileBean> playbackFileBeans;
    private PlaybackFileBean currPlayback;

    public AliyunRenderView getVideoView() {
        return videoView;
    }

    /**
     * Registers the prepared, completion and error callbacks on the player. Passing null only
     * stores the null reference.
     */
    public void setVideoView(AliyunRenderView videoView) {
        this.videoView = videoView;
        if (videoView != null) {
            videoView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    isPlaying.set(true);
                }
            });
            videoView.setOnErrorListener(new IPlayer.OnErrorListener() {
                @Override
                public void onError(ErrorInfo errorInfo) {
                    isPlaying.set(false);
                }
            });
            videoView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    // Chains playback: the end of one file starts the next one in the list.
                    startNext();
                }
            });
            videoView.setOnErrorListener(new IPlayer.OnErrorListener() {
                @Override
                public void onError(ErrorInfo errorInfo) {
                    // An error stops playing and offers a reload dialog. Confirming replays
                    // currPlayback, the file that failed.
                    isPlaying.set(false);
                    showPlayErrorDialog();
                }
            });
        }
    }

    /**
     * 播放错误对话框
     */
    private boolean showPlayErrorDialog() {
        // Cancel only dismisses. OK dismisses and calls start(). The method always returns true,
        // and the error listener ignores the result.
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(getContext());
        dialog.setTitle("播放失败").setMessage("是否重新加载？").
                addAction(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .addAction(R.string.ok, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    start();
                }).show();
        return true;
    }

    private static final String TAG = "VideoController";

    /**
     * Adds the duration of the list's first file to current unless that file is currPlayback.
     * Returns current unchanged when nothing is current or the list is null or empty.
     */
    private int getRealCurrent(int current) {
        if (currPlayback == null || CollectionUtil.isEmpty(playbackFileBeans)) {
            return current;
        }
        int sum = 0;
        Iterator<PlaybackFileBean> iterator = playbackFileBeans.iterator();
        if (iterator.hasNext()) {
            PlaybackFileBean fileBean = iterator.next();
            if (fileBean != currPlayback) {
                sum += fileBean.getFileDuration();
            }
        }
        return sum + current;
    }


    /**
     * Returns early only when both values are zero or negative. totalDuration is updated even
     * while dragging, so a seek on release uses the newest length, but the bound fields stay
     * still. Example: current 30000 and duration 120000 give 100 * 30000 / 120000 = 25 percent.
     */
    public void setProgress(long current, long duration) {
        if (current <= 0 && duration <= 0) {
            return;
        }
        totalDuration = duration;
        if (seekIsDragged) {
            return;
        }
        // Skips the percentage when only the current time is known, avoiding division by zero.
        if (duration > 0) {
            progress.set((int) (100L * current * 1.0f / duration));
        }
        this.currentTime.set(current);
        this.totalTime.set(duration);
    }

    /**
     * A null or empty list is ignored and the previous list kept. currentIndex must lie within the
     * new list's size.
     */
    public void setPlaybackFileBeans(List<PlaybackFileBean> playbackFileBeans) {
        if (!CollectionUtil.isEmpty(playbackFileBeans)) {
            this.playbackFileBeans = playbackFileBeans;
            currPlayback = playbackFileBeans.get(currentIndex);
        }
    }

    public void setInfoDetailBean(LiveInfoDetailBean infoDetailBean) {
        this.infoDetailBean = infoDetailBean;
    }

    public VideoController(Context context) {
        this(context, null);
    }

    public VideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Binds the observable fields once, so later set() calls update the layout without
        // touching views directly.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_video_controller, this, true);
        binding.setIsPlaying(isPlaying);
        binding.setCurrentTime(currentTime);
        binding.setTotalTime(totalTime);
        binding.setProgress(progress);
        binding.seekVideoProgress.setOnSeekBarChangeListener(this);
        // Toggles based on isPlaying rather than asking the player. Pausing also calls
        // pauseFromUser, and both directions post a VideoPlayEvent on RxBus.
        binding.imageVideoPlay.setOnClickListener(view -> {
            if (videoView != null) {
                if (isPlaying.get()) {
                    videoView.pause();
                    RxBus.getDefault().post(new VideoPlayEvent(false));
                    videoView.pauseFromUser();
                    isPlaying.set(false);
                } else {
                    videoView.start();
                    RxBus.getDefault().post(new VideoPlayEvent(true));
                    isPlaying.set(true);
                }
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            binding.textCurrentDuration.setText(StringConvert.getVideoTime((long) (totalDuration * progress * 1.0f / 100)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekIsDragged = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Clears the drag flag first so that progress updates resume. It then seeks to the chosen
        // percent of totalDuration; with no known length, the release does nothing.
        seekIsDragged = false;
        if (totalDuration > 0) {
            seekTo((long) (totalDuration * seekBar.getProgress() * 1.0f / 100));
        }
    }
}
