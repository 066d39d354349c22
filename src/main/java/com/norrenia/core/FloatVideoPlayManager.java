/*
 * Shows one floating mini video player above the app and, when asked, hands playback back to a
 * full page. Callers pass a URL, a start position, an optional cover bitmap, an orientation flag
 * and a bean that records where the video came from. showFloatView builds the floating window only
 * when none exists, and setRadioFloatViewData then binds its views, starts playback and wires the
 * buttons. The window and player view are shared fields of the singleton. Each teardown path stops
 * and releases the player, then hides, clears and nulls the window, so the next show builds a
 * fresh one.
 */
package com.norrenia.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.procamera.model.FloatViewVideoBean;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.videoijkplayer.aliyunplayer.AliyunRenderView;
import com.ds.floatview.Floating;
import com.ds.floatview.FloatingWithoutLifeCycleView;
import com.ds.floatview.utils.SystemHelper;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * As a LifecycleObserver, onDestroy runs on the ON_DESTROY event of whichever lifecycle owner
 * registers this instance.
 */
public class FloatVideoPlayManager implements LifecycleObserver {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile FloatVideoPlayManager instance = null;

    /**
     * Set only by the createRadioFloatView overloads and read by the reset button; a direct
     * showFloatView call keeps whatever bean was stored before.
     */
    private FloatViewVideoBean floatViewVideoBean;


    /**
     * Reassigned from the window layout on every data bind, and still referenced after the window
     * is torn down.
     */
    private AliyunRenderView smallVideo;
    /**
     * Null means no window is showing; every teardown path checks it first, so a repeated close or
     * destroy does nothing.
     */
    private FloatingWithoutLifeCycleView videoFloatView;
    private Activity activity;
    ActivityResultLauncher<String> launcher;

    private AppCompatActivity mainActivity = null;

    /**
     * The outer null check avoids taking the lock once the instance exists, and the inner check
     * stops two racing threads from both constructing one.
     */
    public static FloatVideoPlayManager getInstance() {
        if (instance == null) {
            synchronized (FloatVideoPlayManager.class) {
                if (instance == null) {
                    instance = new FloatVideoPlayManager();
                }
            }
        }
        return instance;
    }

    private FloatVideoPlayManager() {

    }
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        // The player is stopped and released before the window is hidden and cleared, so no
        // playback outlives its view.
        if (videoFloatView != null) {
            smallVideo.stop();
            smallVideo.release();
            videoFloatView.hide();
            videoFloatView.clear();
            videoFloatView = null;
        }

    }


    public interface OnVideoPlayListener {
        void videoPlay();
    }

    private OnVideoPlayListener videoPlayListener;

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void setOnVideoPlayListener(OnVideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }

    /**
     * Same as the overload below with ifSurface false, so playback renders through a TextureView.
     */
    public void createRadioFloatView(String videoUrl, int videoUrlPosition, Bitmap overlyBitmap, boolean ifLandscape, FloatViewVideoBean bean){
        floatViewVideoBean = bean;
        showFloatView(videoUrl,videoUrlPosition,overlyBitmap,ifLandscape,false);
    }

    public void createRadioFloatView(String videoUrl, int videoUrlPosition, Bitmap overlyBitmap, boolean ifLandscape, FloatViewVideoBean bean,boolean ifSurface){
        floatViewVideoBean = bean;
        showFloatView(videoUrl,videoUrlPosition,overlyBitmap,ifLandscape,ifSurface);
    }



    /**
     * The window is built with the application instance as its context and anchored to the
     * right-bottom corner with 100 margins on both axes; an existing window is reused and only its
     * data is rebound.
     */
    public void showFloatView(String videoUrl, int videoUrlPosition, Bitmap overlyBitmap, boolean ifLandscape,boolean ifSurface) {
            if (videoFloatView == null) {
                videoFloatView = new FloatingWithoutLifeCycleView.Builder(CoreApp.getAppInstance())
                        .setGravity(Gravity.RIGHT | Gravity.BOTTOM) //靠右下显示
                        .setResId(R.layout.window_video_float_layout) //浮窗的布局
                        .setFloating(Floating.ALWAYS)
                        .setMarginX(100)
                        .setMarginY(100)
                        .build();
            }
            setRadioFloatViewData(videoUrl, videoUrlPosition, overlyBitmap, ifLandscape,ifSurface);
    }



    /**
     * 设置播放数据
     *
     * @param videoUrl
     */
    private void setRadioFloatViewData(String videoUrl, int videoUrlPosition, Bitmap overlyBitmap, boolean ifLandscape,boolean ifSurface) {
        QMUIConstraintLayout floatRoot = (QMUIConstraintLayout) videoFloatView.findViewById(R.id.float_root);
        // Views are looked up again on each bind because the window may have been rebuilt since
        // the last call.
        smallVideo = (AliyunRenderView) videoFloatView.findViewById(R.id.small_video);

        ImageView smallImage = (ImageView) videoFloatView.findViewById(R.id.small_image);

        ImageView closeImage = (ImageView) videoFloatView.findViewById(R.id.image_close);
        ImageView resetImage = (ImageView) videoFloatView.findViewById(R.id.image_reset);
        ImageView btn_play_controller = (ImageView) videoFloatView.findViewById(R.id.btn_play_controller);
        // In portrait the video and its cover are both forced to a 90 by 160 dp box, a 9:16 shape;
        // in landscape the layout's own sizes stay.
        if (!ifLandscape) {
            ConstraintLayout.LayoutParams videoLayoutParams = (ConstraintLayout.LayoutParams) smallVideo.getLayoutParams();
            videoLayoutParams.width = PixelUtil.dp2px(CoreApp.getInstance().getTopActivity(), 90.0F);
            videoLayoutParams.height = PixelUtil.dp2px(CoreApp.getInstance().getTopActivity(), 160.0F);

            ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams) smallImage.getLayoutParams();
            imageLayoutParams.width = PixelUtil.dp2px(CoreApp.getInstance().getTopActivity(), 90.0F);
            imageLayoutParams.height = PixelUtil.dp2px(CoreApp.getInstance().getTopActivity(), 160.0F);
        }
        // With a null bitmap the cover image keeps whatever it showed before.
        if (overlyBitmap != null) {
            Log.d("TAG", "setRadioFloatViewData: " + overlyBitmap.getWidth() + "   " + overlyBitmap.getHeight());
            smallImage.setImageBitmap(overlyBitmap);
        }

        // ifSurface true selects a SurfaceView and false a TextureView for rendering.
        if (ifSurface){
            smallVideo.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW);
        }else {
            smallVideo.setSurfaceType(AliyunRenderView.SurfaceType.TEXTURE_VIEW);
        }

        // Aspect fill keeps the video's proportions and crops whatever overflows the box.
        smallVideo.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        UrlSource urlSource = new UrlSource();
        // The URL goes through encodeChinese before being set as the player's source.
        urlSource.setUri(CommonExtensionMethods.encodeChinese(videoUrl));
        smallVideo.setDataSource(urlSource);
        // prepare, start and then a seek in Accurate mode, so playback picks up at
        // videoUrlPosition rather than the start.
        smallVideo.prepare();
        smallVideo.start();
        smallVideo.seekTo(videoUrlPosition, IPlayer.SeekMode.Accurate);

        smallVideo.setOnPreparedListener(() -> {
        });

        // Each current-position report is stored on the view; the reset button reads it back
        // through getCurrentPosition as the resume point for the full page.
        smallVideo.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                //当前进度回调
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    // The extra value is cast to int before being stored.
                    smallVideo.setCurrentPosition((int) infoBean.getExtraValue());
                }
            }
        });

        // On any playback error the window is torn down the same way as on close, so a failed
        // video leaves nothing on screen.
        smallVideo.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                if (videoFloatView != null) {
                    smallVideo.stop();
                    smallVideo.release();
                    videoFloatView.hide();
                    videoFloatView.clear();
                    videoFloatView = null;
                }
            }
        });

        // Play and pause toggle on the player's live state, and the icon changes to the other
        // action each time.
        btn_play_controller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //实现播放，暂停切换
                if (smallVideo.isPlaying()) {
                    smallVideo.pause();
                    btn_play_controller.setImageResource(R.drawable.icon_cms_dazhou_video_play);
                } else {
                    smallVideo.start();
                    btn_play_controller.setImageResource(R.drawable.icon_cms_dazhou_video_pause);
                }
            }
        });

        // Close runs the shared teardown; the guard makes a second tap a no-op.
        closeImage.setOnClickListener(v -> {
            if (videoFloatView != null) {
                smallVideo.stop();
                smallVideo.release();
                videoFloatView.hide();
                videoFloatView.clear();
                videoFloatView = null;
            }
        });
        // With no top activity nothing happens and the window stays open; otherwise the app is
        // brought forward, routed by the bean's float type and the window torn down.
        resetImage.setOnClickListener(v -> {
            if (CoreApp.getInstance().getTopActivity() != null) {

                SystemHelper.setTopApp(CoreApp.getInstance().getTopActivity());

                // Float types 0 to 6 each choose a destination; a null bean or any other type
                // routes nowhere but still tears the window down.
                if (floatViewVideoBean != null && floatViewVideoBean.getFloatType() == 0) {
                    RouteCenter.procameraRouter().routeContentList(CoreApp.getInstance().getTopActivity(),
                            floatViewVideoBean.getType(), floatViewVideoBean.getThemeId(), floatViewVideoBean.getActivityName(), floatViewVideoBean.getPosition(),
                            floatViewVideoBean.getContentModelList(), floatViewVideoBean.getFromType(), smallVideo.getCurrentPosition());
                } else if (floatViewVideoBean != null && floatViewVideoBean.getFloatType() == 1) {
                    // Type 1 opens the video page with block id, position, sort value and content
                    // id list, plus the current playback position.
                    RouteCenter.cmsRouter().routeVideoPageActivity(CoreApp.getInstance().getTopActivity(),
                            floatViewVideoBean.getBlockId(), floatViewVideoBean.getPosition(), floatViewVideoBean.getSortValue(),
                            floatViewVideoBean.getContentIdList(), smallVideo.getCurrentPosition());
                } else if (floatViewVideoBean != null && floatViewVideoBean.getFloatType() == 2) {
                    // Type 2 opens the mixture video pager with the mixture content list and the
                    // current playback position.
                    RouteCenter.tmsRouter().routeMixtureVideoPagerActivity(CoreApp.getInstance().getTopActivity(),
                            floatViewVideoBean.getBlockId(), floatViewVideoBean.getPosition(), floatViewVideoBean.getSortValue(),
                            floatViewVideoBean.getMixtureContentList(), smallVideo.getCurrentPosition());
                } else if (floatViewVideoBean != null && floatViewVideoBean.getFloatType() == 3) {
                    //直播间
                    floatViewVideoBean.getIntentData().setLiveState(floatViewVideoBean.getLiveState());
                    // Type 3 copies the live state, multi flag and playback position into the
                    // intent data before it is serialized into the route.
                    floatViewVideoBean.getIntentData().setMultiJiwei(floatViewVideoBean.getMultiJiwei());
                    floatViewVideoBean.getIntentData().setCurrentPosition(smallVideo.getCurrentPosition());
                    // The route path and extra key are literal strings here, so both must match
                    // what the receiving page registers and reads.
                    ARouter.getInstance().build("/liveroom/view/liveroom_info")
                            .withSerializable("abschatroomactivity_key_chat_room_data", floatViewVideoBean.getIntentData())
                            .navigation();
                } else if (floatViewVideoBean != null && floatViewVideoBean.getFloatType() == 4) {
                    //直播带货
                    if (floatViewVideoBean.getLiveState() != 2) {
                        // Any live state other than 2 saves the current position and the file
                        // position; state 2 saves 0 and 0 before the live shop page opens.
                        RouteCenter.liveShopRouter().setLiveShopFloatViewCurrentPosition(smallVideo.getCurrentPosition(), floatViewVideoBean.getFileCurrentPos());
                    } else {
                        RouteCenter.liveShopRouter().setLiveShopFloatViewCurrentPosition(0,0);
                    }
                    RouteCenter.liveShopRouter().routeFloatViewLiveShop(CoreApp.getInstance().getTopActivity(), floatViewVideoBean.getLiveId(), floatViewVideoBean.getPassword());
                } else if (floatViewVideoBean != null && floatViewVideoBean.getFloatType() == 5) {
                    //拍客
                    RouteCenter.procameraRouter().navigationPaikeDetailFrag(CoreApp.getInstance().getTopActivity(), floatViewVideoBean.getPaikeId(),smallVideo.getCurrentPosition());
                } else if (floatViewVideoBean != null && floatViewVideoBean.getFloatType() == 6) {
                    //混合推荐
                    checkTopActivity();
                }
                // Teardown comes after routing, because every branch reads getCurrentPosition from
                // the player before it is released.
                smallVideo.stop();
                smallVideo.release();
                videoFloatView.hide();
                videoFloatView.clear();
                videoFloatView = null;
            }
        });
        videoFloatView.setOnClickListener(v -> {
        });


    }

    /**
     * 混合推荐清除activity
     */
    public void checkTopActivity() {
        // Finishes and removes top activities for as long as they are DefaultFragmentActivity
        // instances; instanceof is false for null, so an empty stack also stops it. For a stack A,
        // D1, D2 with D2 on top, it finishes D2, then D1, and stops at A, provided removeActivity
        // makes getTopActivity return the next one down.
        if (CoreApp.getInstance().getTopActivity() instanceof DefaultFragmentActivity) {
            CoreApp.getInstance().getTopActivity().finish();
            CoreApp.getInstance().removeActivity(CoreApp.getInstance().getTopActivity());
            if (CoreApp.getInstance().getTopActivity() instanceof DefaultFragmentActivity) {
                checkTopActivity();
            }
        }

    }
}
