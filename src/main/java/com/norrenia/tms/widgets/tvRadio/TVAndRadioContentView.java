/*
 * Shows a column's live channels as a swipeable banner, loads each channel's chat room and program
 * schedule through the presenter, and plays the selected stream. The four-argument constructor
 * asks the presenter for content. getContentSucceed then fills the banner and selects a channel,
 * which flows through checkProgressListAndChatRoom into setFieldsPlayUrl. When isCanPlay is set,
 * that leads to startPlay for TV (type 0) or to the floating radio view for any other type. Date
 * and program clicks re-query the presenter or switch playback, and these paths share playingLive,
 * playingProgram, currentBannerData and liveId. Video borrows the host activity's player, and the
 * context field that reaches it is set only by the four-argument constructor.
 */
package com.norrenia.tms.widgets.tvRadio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrenia.core.base.activity.AbsVideoScreenSwitchActivity;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.common_components.web.VoteWebFragment;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.model.FloatViewEntity;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.core.utils.GrayManager;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.widget.adwareVIew.VideoAdwarePlayView;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.ad.IAdService;
import com.norrenia.modulecommon.ad.model.RequestAdWareStyle;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.tms.R;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.norrenia.tms.util.TmsDateUtil;
import com.norrenia.videoijkplayer.media.MediaItem;
import com.ds.datacolleciton.DataCollectionManager;
import com.ds.datacolleciton.constant.Constants;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

/**
 * 电视广播
 */
public class TVAndRadioContentView extends LinearLayout implements View.OnClickListener, TVAndRadioContract.ITVAndRadioView {

    /**
     * Only the value 0 takes the video path; every other value is handled by the radio branches of
     * the if/else checks.
     */
    private int type = 0;//0:电视，1：广播
    /**
     * Gates only the automatic playback in setFieldsPlayUrl when a channel is chosen; start() and
     * the click handlers do not check it.
     */
    private boolean isCanPlay = false;
    /**
     * Mirrors the radio play/pause icon: onClick toggles it, setPlayImgState and the list overload
     * of setFloatEntity set it.
     */
    private boolean isAudioPlay = false;

    /**
     * Exposes the icon state so callers outside this view can read whether radio audio is shown as
     * playing.
     */
    public boolean isAudioPlay() {
        return isAudioPlay;
    }

    public void setAudioPlay(boolean audioPlay) {
        isAudioPlay = audioPlay;
    }

    /**
     * programlist_data_recycle holds the horizontal date strip; programlist_recycler below holds
     * that date's programs.
     */
    private RecyclerView programlist_data_recycle;
    private RecyclerView programlist_recycler;
    private TextView programlist_empty_tv;
    /**
     * Filled with addAll in getContentSucceed and never cleared, so a second content callback
     * appends its channels after the first ones.
     */
    private List<ContentCmsEntry> bannerList = new ArrayList<>();
    /**
     * The same list instance is handed to dateAdapter, so it is always cleared and refilled in
     * place instead of being replaced.
     */
    private List<TvGeneralBean> dataList = new ArrayList<>();

    private Context context;
    private ConstraintLayout tv_play_layout;
    private FrameLayout video_container;
    private ImageView live_tv_play_btn;
    private Banner channel_banner;
    private ImageView channel_banner_indector;
    private LinearLayout no_programlist_title_ll;
    private TextView channel_name;
    private TextView chat_room1;
    private TextView chat_room2;
    private LinearLayout programlist_title_ll;
    private LinearLayout no_programlist_content_ll;
    private TextView content;
    private LinearLayout programlist_content_ll;
    private TmsTvProgramListDateAdapter dateAdapter;
    private List<String> programList = new ArrayList<>();

    /**
     * Built at field initialisation with this view as its callback target, so getContentSucceed,
     * getProgramListSucceed and getChatSuccessed all come back here.
     */
    TVAndRadioPresenter presenter = new TVAndRadioPresenter(this);
    private long columnId;
    /**
     * Live id of the selected channel's schedule; 0 means the channel has none, and date clicks
     * then fetch nothing.
     */
    private long liveId;
    /**
     * 0 means no chat room has been resolved yet, and the chat buttons then do nothing.
     */
    private long chatId;
    private List<ProgramListModel> programListModels = new ArrayList<>();
    private TmsTvProgramListAdapter listAdapter;
    private ImageView play_img;
    /**
     * Latest channel list from the presenter; the radio paths hand all of it to the floating
     * player, and the title-row check reads its size.
     */
    private List<ContentCmsEntry> contents;
    private BannerImageTitleAdapter bannerAdapter;
    /**
     * Compared by reference in the program click listener, so tapping the item already playing is
     * ignored.
     */
    private ProgramListModel playingProgram;
    /**
     * Selected channel; the radio paths write its stream url and read its id and thumbnail, so it
     * must be set before they run.
     */
    private ContentCmsEntry currentBannerData;

    /**
     * Streams from the presenter that setFieldsPlayUrl matches against a channel's live_id.
     */
    private List<ContentCmsInfoEntry.LiveBean> liveList;
    /**
     * Stream that start() replays for TV or hands on for radio; setFieldsPlayUrl replaces it on
     * every channel change.
     */
    private ContentCmsInfoEntry.LiveBean playingLive;

    /**
     * Inflates and wires the views but sets neither the context field nor columnId and requests no
     * content, so getVideoPlayer returns null for a view built this way.
     */
    public TVAndRadioContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVAndRadioContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the layout becomes a child of this LinearLayout and the
        // findViewById calls below resolve at once.
        LayoutInflater.from(context).inflate(R.layout.tms_block_tv_radio_content, this, true);

        tv_play_layout = findViewById(R.id.tv_play_layout);
        video_container = findViewById(R.id.video_container);
        live_tv_play_btn = findViewById(R.id.live_tv_play_btn);
        channel_banner = findViewById(R.id.channel_banner);
        channel_banner_indector = findViewById(R.id.channel_banner_indector);
        no_programlist_title_ll = findViewById(R.id.no_programlist_title_ll);
        channel_name = findViewById(R.id.channel_name);
        chat_room1 = findViewById(R.id.chat_room1);
        chat_room2 = findViewById(R.id.chat_room2);
        programlist_title_ll = findViewById(R.id.programlist_title_ll);
        no_programlist_content_ll = findViewById(R.id.no_programlist_content_ll);
        content = findViewById(R.id.content);
        play_img = findViewById(R.id.play_img);
        programlist_content_ll = findViewById(R.id.programlist_content_ll);
        programlist_data_recycle = findViewById(R.id.programlist_data_recycle);
        programlist_recycler = findViewById(R.id.programlist_recycler);
        programlist_empty_tv = findViewById(R.id.programlist_empty_tv);
        // All four clickable views share onClick, which dispatches on the view id.
        chat_room1.setOnClickListener(this);
        chat_room2.setOnClickListener(this);
        play_img.setOnClickListener(this);
        live_tv_play_btn.setOnClickListener(this);
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public void setCanPlay(boolean canPaly){
        this.isCanPlay=canPaly;
    }
    /**
     * Delegating first guarantees the views exist before the presenter is asked for content, so
     * its callbacks can touch them. The visibility switch then shows the video area for TV and
     * only the play icon for radio.
     */
    public TVAndRadioContentView(Context context, long columnId, int type, boolean isCanPlay) {
        this(context, null);

        this.context = context;
        this.columnId = columnId;
        this.type = type;
        this.isCanPlay = isCanPlay;
        presenter.getContent(columnId);
        if (type == 0) {
            tv_play_layout.setVisibility(VISIBLE);
            play_img.setVisibility(GONE);
        } else {
            tv_play_layout.setVisibility(GONE);
            play_img.setVisibility(VISIBLE);
        }

    }


    /**
     * Shows all four header and content sections first; checkProgressListAndChatRoom later hides
     * whichever ones the selected channel does not use.
     */
    public void initView() {

        no_programlist_title_ll.setVisibility(VISIBLE);
        programlist_title_ll.setVisibility(VISIBLE);
        no_programlist_content_ll.setVisibility(VISIBLE);
        programlist_content_ll.setVisibility(VISIBLE);

        channel_banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a channel makes it current, refreshes its chat room and schedule, and
                // then rebuilds the date strip from TmsDateUtil.
                channel_name.setText(Objects.requireNonNull(bannerAdapter.getData(position).getTitle()));
                currentBannerData = bannerAdapter.getData(position);
                //切换频道，显示相应的聊天室和节目单
                if (bannerAdapter.getData(position) != null) {
                    checkProgressListAndChatRoom(bannerAdapter.getData(position));
                }
                // Cleared and refilled in place because dateAdapter holds this same list;
                // notifyDataSetChanged then redraws the rebuilt dates.
                dataList.clear();
                TmsDateUtil.initWeeksc(dataList);
                dateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //日期
        TmsDateUtil.initWeeksc(dataList);

        // Dates scroll horizontally, and scrollToPosition then moves the strip to its last entry
        // when it first appears.
        programlist_data_recycle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        dateAdapter = new TmsTvProgramListDateAdapter(R.layout.tms_item_tv_programlist_date, dataList);
        programlist_data_recycle.setAdapter(dateAdapter);
        programlist_data_recycle.scrollToPosition(dataList.size() - 1);
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the date already selected does nothing. Otherwise every date is
                // unselected, the tapped one is marked, and that date's schedule is requested only
                // when a liveId is known.
                List data = adapter.getData();
                if (!((TvGeneralBean) data.get(position)).isSelect()) {
                    for (int i = 0; i < data.size(); i++) {
                        ((TvGeneralBean) data.get(i)).setSelect(false);
                    }
                    ((TvGeneralBean) data.get(position)).setSelect(true);

                    dateAdapter.notifyDataSetChanged();
                    //按所选日期获取节目单
                    if (liveId != 0) {
                        presenter.getProgramList(liveId, ((TvGeneralBean) data.get(position)).getData(), 1);
                    }
                }
            }
        });


        programlist_recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        listAdapter = new TmsTvProgramListAdapter(programListModels);
        programlist_recycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Four guards end the click early: a missing item, an item whose start time in
                // seconds is still ahead of now, one with no url, or the item already playing. For
                // example, a startTime of 1000 is rejected while the current time is 999 seconds.
                ProgramListModel item = listAdapter.getItem(position);
                if (item == null) {
                    return;
                }

                if (item.getStartTime() > System.currentTimeMillis() / 1000) {
                    return;
                }

                if (TextUtils.isEmpty(item.getUrl())){
                    return;
                }

                if (listAdapter.getItem(position) == playingProgram) {
                    return;
                }

                // The previous program's flags are cleared before the new one is marked, so at
                // most one item shows as playing.
                if (playingProgram != null) {
                    playingProgram.setPlaying(false);
                    playingProgram.setSelect(false);
                }

                item.setPlaying(true);
                item.setSelect(true);
                playingProgram = item;
                listAdapter.notifyDataSetChanged();
                // For TV, a bare LiveBean carrying only the program url is built, and startPlay
                // makes it playingLive. For radio, the program goes to the floating player
                // instead.
                if (type == 0) {  //播放视频
                    ContentCmsInfoEntry.LiveBean playNow = new ContentCmsInfoEntry.LiveBean();
                    playNow.setM3u8_url(item.getUrl());
                    startPlay(playNow);
                } else {  //播放音频
                    setFloatEntity(playingProgram);
                }
            }
        });


    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both chat labels open the same chat room, and only once getChatSuccessed has supplied a
        // non-zero chatId.
        if (id == R.id.chat_room1 || id == R.id.chat_room2) {
            if (chatId != 0) {
                RouteCenter.cmsRouter().routeTvChartFragment(context, chatId);
            }
        } else if (id == R.id.live_tv_play_btn) {
            start();
        } else if (id == R.id.play_img) {
            // Pausing flips the icon and posts the pause intent on RxBus for whichever audio
            // player listens; resuming flips the icon and replays through start().
            if (isAudioPlay) {
                isAudioPlay = false;
                play_img.setImageResource(R.drawable.tms_tv_radio_play_icon);
                RxBus.getInstance().post(new Intent("AUDIO_PLAYING_PAUSE"));
            } else {
                isAudioPlay = true;
                play_img.setImageResource(R.drawable.tms_tv_radio_puase_icon);
                start();
            }
        }
    }

    /**
     * The banner and its indicator stay hidden when there is at most one channel. The adapter is
     * still built, even over an empty list, so later calls that read bannerAdapter find one.
     */
    @Override
    public void getContentSucceed(List<ContentCmsEntry> data, List<ContentCmsInfoEntry.LiveBean> lives) {
        contents = data;
        liveList = lives;

        if (data != null && !data.isEmpty()) {
            if (data.size() <= 1) {
                channel_banner.setVisibility(GONE);
                channel_banner_indector.setVisibility(GONE);
            } else {
                channel_banner.setVisibility(VISIBLE);
                channel_banner_indector.setVisibility(VISIBLE);
            }
            bannerList.addAll(data);
        }

        bannerAdapter = new BannerImageTitleAdapter(bannerList);
        channel_banner.setAdapter(bannerAdapter);
        channel_banner.setBannerGalleryEffect(90, 16);
        // Auto-looping is off, so the banner stays on the channel selected below.
        channel_banner.isAutoLoop(false);

        //默认选中第一个直播频道
        if (CollectionUtil.isValid(data)) {
            // Finds every banner entry whose id equals the first received channel and moves the
            // pager to i + 1, or to 0 when that passes the end. With three channels and a match at
            // index 0, nextIndex is 1 and the pager goes to 1. With one channel, nextIndex 1
            // exceeds 0 and the pager goes to 0. The loop does not break, so a later duplicate
            // match wins.
            for (int i = 0; i < bannerAdapter.getRealCount(); i++) {
                if (bannerAdapter.getData(i).getId() == data.get(0).getId()) {
                    int nextIndex = i + 1;
                    if (nextIndex > bannerAdapter.getRealCount() - 1) {
                        channel_banner.setCurrentItem(0);
                    } else {
                        channel_banner.setCurrentItem(nextIndex);
                    }
                    channel_name.setText(Objects.requireNonNull(bannerAdapter.getData(i).getTitle()));
                    currentBannerData = bannerAdapter.getData(i);

                    //切换频道，显示相应的聊天室和节目单
                    if (bannerAdapter.getData(i) != null) {
                        checkProgressListAndChatRoom(bannerAdapter.getData(i));
                    }
                }
            }
        }

    }

    /**
     * The chat rooms show when show_chat_room is missing or reads as the string "true", ignoring
     * case. When hidden, chat_room1 is GONE while chat_room2 keeps its space as INVISIBLE. The
     * chat lookup key depends on whether this is TV or radio.
     */
    public void checkProgressListAndChatRoom(ContentCmsEntry data) {
        Map<String, Object> fieldsMap = data.getFieldsMap();
        //是否显示聊天室
        if (fieldsMap.get("show_chat_room") == null || Boolean.parseBoolean((String) fieldsMap.get("show_chat_room"))) {
            chat_room1.setVisibility(VISIBLE);
            chat_room2.setVisibility(VISIBLE);

            if (type == 0) {//电视直播
                presenter.getChat(data, "tv_watch_talk");
            } else {
                presenter.getChat(data, "radio_listen_talk");
            }
        } else {
            chat_room1.setVisibility(GONE);
            chat_room2.setVisibility(INVISIBLE);
        }

        //直播预告
        no_programlist_content_ll.setVisibility(VISIBLE);
        // The channel description is the default content, and it is replaced by the schedule only
        // when a live id is found below.
        content.setText(data.getDesc());

        programlist_content_ll.setVisibility(GONE);
        // liveId and the chosen program are reset before the fields are read, so a date click on a
        // channel without a program list does not fetch the previous channel's listings, and play
        // does not replay the previous channel's program.
        liveId = 0;
        playingProgram = null;
        //是否显示节目单
        if (fieldsMap.get("show_program_list") == null || Boolean.parseBoolean((String) fieldsMap.get("show_program_list"))) {
            if (fieldsMap.get("live_id") != null) {
                double liveId = (double) fieldsMap.get("live_id");
                if (liveId != 0) {
                    this.liveId = (long) liveId;
                    no_programlist_content_ll.setVisibility(GONE);
                    programlist_content_ll.setVisibility(VISIBLE);
                    presenter.getProgramList(this.liveId, CommonExtensionMethods.getTimeString("yyyy-MM-dd", System.currentTimeMillis() / 1000), 1);
                }
            }
        }

        // The schedule title row needs both a live id and more than one channel. A single channel
        // with a live id still shows the no-schedule title row.
        if (liveId != 0 && contents.size() > 1) {
            no_programlist_title_ll.setVisibility(GONE);
            programlist_title_ll.setVisibility(VISIBLE);
        } else {
            no_programlist_title_ll.setVisibility(VISIBLE);
            programlist_title_ll.setVisibility(GONE);
        }

        //视频播放地址
        setFieldsPlayUrl(fieldsMap);

    }

    /**
     * Failures are ignored here, so the views keep whatever they last showed.
     */
    @Override
    public void getDataFailed(String msg) {

    }

    /**
     * For a non-empty list, the first element is dropped before the search. The first remaining
     * item flagged as selected becomes playingProgram and is scrolled into view. With five items,
     * four remain; if the one now at index 2 is selected, the list scrolls to 2.
     */
    @Override
    public void getProgramListSucceed(List<ProgramListModel> list) {
        int selectedIndex = -1;
        if (CollectionUtil.isValid(list)) {
            list.remove(0);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    selectedIndex = i;
                    playingProgram = list.get(i);
                    break;
                }
            }
        }

        if (CollectionUtil.isValid(list)) {
            programlist_empty_tv.setVisibility(GONE);
            programlist_recycler.setVisibility(VISIBLE);
        } else {
            programlist_empty_tv.setVisibility(VISIBLE);
            programlist_recycler.setVisibility(GONE);
        }


        // setNewData receives the list after the removal, so the adapter never shows the dropped
        // first element.
        listAdapter.setNewData(list);
        //滚动到选中的节目
        if (selectedIndex != -1) {
            programlist_recycler.scrollToPosition(selectedIndex);
        }
    }


    /**
     * Prefers the id of the chat entry the presenter resolved; when there is none, it falls back
     * to the channel entry's own id.
     */
    @Override
    public void getChatSuccessed(ContentCmsEntry cmsEntry, ContentCmsInfoEntry cmsInfoEntry) {
        if (cmsInfoEntry != null) {
            chatId = cmsInfoEntry.getId();
        } else {
            chatId = cmsEntry.getId();
        }
    }

    /**
     * 设置视频播放地址
     *
     * @param fieldsMap
     */
    public void setFieldsPlayUrl(Map<String, Object> fieldsMap) {
        // playingLive is reset to an empty bean on every channel change, so a channel without a
        // usable url leaves a bean with no url. startPlay then removes the player instead of
        // playing the old stream.
        playingLive = new ContentCmsInfoEntry.LiveBean();
        // A live_id of 0 counts as none, so the channel's link_url is used.
        if (fieldsMap.get("live_id") != null && (double) fieldsMap.get("live_id") != 0) {
            double live_id = (double) fieldsMap.get("live_id");
            if (CommonExtensionMethods.isValid(liveList)) {
                // Each stream whose id matches live_id is used. When its play url is empty, the
                // channel's link_url is copied into the fresh bean instead; playback then starts
                // only if isCanPlay allows it.
                for (ContentCmsInfoEntry.LiveBean info : liveList) {
                    if (info.getId() == (long) live_id) {
                        if (TextUtils.isEmpty(info.getPlayUrl())) {
                            if (fieldsMap.get("link_url") != null) {
                                String m3url = (String) fieldsMap.get("link_url");
                                if (!TextUtils.isEmpty(m3url)) {
                                    playingLive.setM3u8_url(m3url);
                                }
                            }

                        } else {
                            playingLive = info;
                        }
                        if (isCanPlay) {
                            if (type == 0) {//电视直播
                                startPlay(playingLive);
                            } else {
                                // For radio, the stream url is written into the current channel
                                // entry, because setFloatEntity builds its audio urls from each
                                // entry's url.
                                currentBannerData.setUrl(playingLive.getPlayUrl());
                                setFloatEntity(contents, currentBannerData.getId(), true);
                            }
                        }
                    }
                }

            }
        } else {
            // Without a live id, the channel's link_url alone decides what plays, and an empty or
            // missing link_url leaves the empty bean in place.
            if (fieldsMap.get("link_url") != null) {
                String m3url = (String) fieldsMap.get("link_url");
                if (!TextUtils.isEmpty(m3url)) {
                    ContentCmsInfoEntry.LiveBean liveInfo = new ContentCmsInfoEntry.LiveBean();
                    liveInfo.setM3u8_url(m3url);
                    playingLive = liveInfo;
                    if (isCanPlay) {
                        if (type == 0) {//电视直播
                            startPlay(liveInfo);
                        } else {
                            currentBannerData.setUrl(playingLive.getPlayUrl());
                            setFloatEntity(contents, currentBannerData.getId(), true);
                        }
                    }

                }
            }
        }

    }

    /**
     * For TV, it replays playingLive. For radio, a chosen schedule program takes priority over the
     * channel's live stream.
     */
    public void start() {
        if (type == 0) {
            if (this.playingLive != null) {
                startPlay(playingLive);
            }
        } else {
            if (playingProgram != null){
                setFloatEntity(playingProgram);
            }
            else if (this.playingLive != null) {
                currentBannerData.setUrl(playingLive.getPlayUrl());
                setFloatEntity(contents, currentBannerData.getId(), true);
            }

        }
    }

    /**
     * Holds the startTime recorded when the stream became ready; killPlayer sends the same
     * Properties with the stop report.
     */
    Properties extentInfo = null;
    // The stream whose play start was reported; killPlayer reports its stop.
    private ContentCmsInfoEntry.LiveBean reportedLive;

    /**
     * The steps run in this order. First the stream is recorded and the player area is ungrayed. A
     * stream without a url removes and stops the player. The host activity must supply a player.
     * The previous stream is stopped and reported before the player is attached and started.
     */
    private void startPlay(ContentCmsInfoEntry.LiveBean item) {
        if (item == null) {
            return;
        }

        if (item != null) {
            playingLive = item;

            // 直播页面需要恢复
            GrayManager.getInstance().setPlayerNotGray(video_container.getRootView());

            if (TextUtils.isEmpty(playingLive.getPlayUrl())) {
                removeVideoPlayer();
                killPlayer();
                return;
            }
            // This returns before killPlayer, so with no host player any earlier playback state is
            // left untouched.
            if (getVideoPlayer() == null) {
                return;
            }
            // Stopping first reports the old stream's stop and clears its listeners before new
            // listeners are set below.
            killPlayer();
            addVideoPlayerToContainer(getVideoPlayer());
            //默认开启声音
            ColumnBasicListManager.getInstance().openVolunes(context);
            List<MediaItem> adwareList = null;
            if (playingLive != null) {
                //片头广告
                adwareList = TmsBlockViewUtil.parseAdwareFilm(playingLive.getHeaderFilmAd());
                //暂停广告
                getVideoPlayer().setPauseImagePath(TmsBlockViewUtil.parseAdwareImage(playingLive.getPauseAd(), true));
                //跑马灯
                getVideoPlayer().setScriptImagePath(TmsBlockViewUtil.parseAdwareImage(playingLive.getScriptAd(), false));
            }

            MediaItem liveItem = new MediaItem();
            liveItem.setAdware(false);
            liveItem.setUrl(playingLive.getPlayUrl());

            List<MediaItem> urlList = new ArrayList<>();
            if (adwareList != null && !adwareList.isEmpty()) {
                for (MediaItem adware : adwareList) {
                    urlList.add(adware);
                }
            }
            urlList.add(liveItem);

            // extentInfo and reportedLive set here are also sent with the stop event in killPlayer.
            getVideoPlayer().setPreparedListener(() -> {
                live_tv_play_btn.setVisibility(GONE);

                reportedLive = item;
                extentInfo = new Properties();
                extentInfo.put("startTime", System.currentTimeMillis());
                DataCollectionManager.getDataCollection().tvPlay(AppUserManager.getInstance().getLoginUserId(),
                        item.getId(), item.getName(), 60, Constants.STATUS.TRUE, extentInfo);
            });


            // Shows the play button again so the user can retry through start().
            getVideoPlayer().setErrorListener(errorInfo -> {
                live_tv_play_btn.setVisibility(VISIBLE);
                ToastUtils.toastMsgFunction(getContext(), "播放失败");
            });

            getVideoPlayer().start(urlList, true, null);
            getVideoPlayer().getCustomContoller().setVoiceUI(true);

            // Ad positions 1, 2 and 3 map to the header, pause and script styles, and any other
            // value keeps the header style. The click is reported before the ad's link opens in a
            // web page.
            getVideoPlayer().setOnAdwareListener((adItem, adPosition) -> {
                RequestAdWareStyle requestAdWareStyle = RequestAdWareStyle.STYLE_TVLIVE_HEADER;
                switch (adPosition) {
                    case 1:
                        requestAdWareStyle = RequestAdWareStyle.STYLE_TVLIVE_HEADER;
                        break;

                    case 2:
                        requestAdWareStyle = RequestAdWareStyle.STYLE_TVLIVE_PAUSE;
                        break;

                    case 3:
                        requestAdWareStyle = RequestAdWareStyle.STYLE_TVLIVE_SCRIPT;
                        break;

                    default:
                        break;
                }
                ModuleContext.getInstance().getServiceInstanceByType(IAdService.class)
                        .onAdClick(adItem.getId(), adItem.getAdid(), requestAdWareStyle);

                Bundle mBundle = new Bundle();
                mBundle.putString("BaseAndroidWebFragment_web_url", adItem.getLinkUrl());
                WhiteTopBarActRouter.routeAct(getContext(), VoteWebFragment.class.getName(), "", "", mBundle);
            });
        }

    }

    /**
     * Lets an outside audio player bring the icon and isAudioPlay in line with its own state.
     */
    public void setPlayImgState(boolean isplaying) {
        if (isplaying) {
            isAudioPlay = true;
            play_img.setImageResource(R.drawable.tms_tv_radio_puase_icon);
        } else {
            isAudioPlay = false;
            play_img.setImageResource(R.drawable.tms_tv_radio_play_icon);
        }
    }

    /**
     * 进入页面，检查当前频道是否正在播放
     */
    public void checkRaidoChannel() {
        // This selects the banner entry whose id matches the channel the floating player reports
        // as playing. The looping banner shows data index i at pager position i + 1.
        for (int i = 0; i < bannerAdapter.getRealCount(); i++) {
            // Every matching entry is applied and no break occurs, so the last match wins. This
            // method itself updates only the name and currentBannerData.
            if (bannerAdapter.getData(i).getId() == RouteCenter.homeRouter().getAudioPlayingId()) {
                channel_banner.setCurrentItem(i + 1);
                channel_name.setText(Objects.requireNonNull(bannerAdapter.getData(i).getTitle()));
                currentBannerData = bannerAdapter.getData(i);
            }
        }
    }

    /***
     * 广播直播
     * @param list
     */
    public void setFloatEntity(List<ContentCmsEntry> list, long pos, boolean autoPlay) {
        // Clearing playingProgram makes a later start() resume the live stream rather than a
        // schedule item.
        playingProgram = null;
        play_img.setImageResource(R.drawable.tms_tv_radio_puase_icon);
        isAudioPlay = true;
        List<FloatViewEntity> entities = new ArrayList<>();

        // One live entry is built per channel, and pos, a channel id, goes out as audioId, so the
        // floating view picks its entry by id rather than by index.
        for (int i = 0; i < list.size(); i++) {
            FloatViewEntity entity = new FloatViewEntity();
            entity.setTitle(list.get(i).getTitle());
            entity.setAudioUrl(list.get(i).getUrl());
            entity.setThumbUrl(list.get(i).getThumb());
            entity.setDesc(list.get(i).getSummary());
            entity.setType("live");
            entity.setId(list.get(i).getId());
            entity.setLive(true);
            entities.add(entity);
        }


        Intent intent = new Intent();
        intent.putExtra("entities", (Serializable) entities);
        intent.putExtra("audioId", pos);
        intent.putExtra("autoPlay", autoPlay);
        // Without a home router, nothing is shown, though the icon and isAudioPlay have already
        // switched to playing.
        if (RouteCenter.homeRouter() != null) {
            RouteCenter.homeRouter().showInnerRadioView(intent);
        }
    }

    /**
     * 播放节目单中的节目
     *
     * @param item
     */
    public void setFloatEntity(ProgramListModel item) {
        // A single entry is sent with id 0 and audioId 0, so the floating view selects it. Its
        // duration is stop minus start, for example 3600 for a one-hour program. A program that
        // has not yet ended plays as live; a finished one plays as a replay.
        this.playingProgram = item;
        List<FloatViewEntity> entities = new ArrayList<FloatViewEntity>();
        FloatViewEntity entity = new FloatViewEntity();
        entity.setTitle(item.getName());
        entity.setAudioUrl(item.getUrl());
        entity.setDuration(item.getStopTime() - item.getStartTime());
        // The thumbnail comes from the selected channel, so currentBannerData must be set before
        // this runs.
        entity.setThumbUrl(currentBannerData.getThumb());
        entity.setDesc(item.getDescription());
        entity.setId(0);
        if (item.getStopTime() > System.currentTimeMillis() / 1000) {
            entity.setLive(true);
            entity.setType("live");
        } else {
            entity.setLive(false);
            entity.setType("audio");
        }

        entities.add(entity);
        Intent intent = new Intent();
        intent.putExtra("entities", (Serializable) entities);
        intent.putExtra("audioId", 0);
        RouteCenter.homeRouter().showInnerRadioView(intent);

    }


    /**
     * The player is reattached only when the container's first child is not already a player. It
     * is detached from any old parent first, because Android refuses to add a view that still has
     * one. Index 0 keeps it beneath the container's other children.
     */
    private void addVideoPlayerToContainer(VideoAdwarePlayView videoPlayer) {
        video_container.setVisibility(VISIBLE);
        if (video_container != null && (video_container.getChildAt(0) == null
                || !(video_container.getChildAt(0) instanceof VideoAdwarePlayView))) {
            removeVideoPlayer();
            ViewGroup parent = (ViewGroup) videoPlayer.getParent();
            if (parent != null) {
                parent.removeView(videoPlayer);
            }
            video_container.addView(videoPlayer, 0);
        }

    }

    /**
     * Stops and releases the shared player and clears its listeners, so callbacks from the old
     * stream cannot reach the next one. The play button is shown again even when no host player
     * exists.
     */
    public void killPlayer() {
        if (getVideoPlayer() != null) {
            getVideoPlayer().stop();
            getVideoPlayer().release();
            getVideoPlayer().setPreparedListener(null);
            getVideoPlayer().setCompletionListener(null);
            getVideoPlayer().setErrorListener(null);

            // The stop is reported once, for the stream whose start was reported, even when
            // playingLive already names the next one.
            if (reportedLive != null) {
                // reportedLive is cleared after reporting, so calling killPlayer twice sends only
                // one stop event.
                DataCollectionManager.getDataCollection().tvPlay(AppUserManager.getInstance().getLoginUserId(),
                        reportedLive.getId(), reportedLive.getName(), 60, Constants.STATUS.FALSE, extentInfo);
                reportedLive = null;
            }
        }
        live_tv_play_btn.setVisibility(VISIBLE);
    }

    /**
     * Detaches the player from whatever parent holds it, not only from video_container.
     */
    private void removeVideoPlayer() {
        if (getVideoPlayer() != null) {
            ViewGroup parent = (ViewGroup) getVideoPlayer().getParent();
            if (parent != null) {
                parent.removeView(getVideoPlayer());
            }
        }
    }

    /**
     * Asked for again on each use instead of being cached; when the context is not an
     * AbsVideoScreenSwitchActivity, every video step is skipped.
     */
    private VideoAdwarePlayView getVideoPlayer() {
        if (context instanceof AbsVideoScreenSwitchActivity) {
            return ((AbsVideoScreenSwitchActivity) context).getVideoPlayer();
        }
        return null;
    }

}
