/*
 * Builds a bottom-anchored, full-screen popup with up to three rows of tappable cells: share
 * targets plus a poster option, content actions such as report, delete, refresh, font and speed,
 * and live-room actions. Each constructor stores flags and content data, then init inflates the
 * layout and setShareView fills the rows from parallel label, icon and id arrays. Cells are
 * dropped according to those flags, the build variant and whether the app is the main app. The
 * show* and set*Visible methods then choose which rows and cells appear. Every tap dismisses the
 * popup and is routed by view id: platform shares rewrite the link's channel tag, share and log an
 * analytics event; poster taps pass a storage-access check first; other actions go to a report
 * route, a delete confirmation or listeners set by the caller.
 */
package com.norrenia.core.widget.procamera;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrenia.core.PermissionsChecker;
import com.norrenia.core.R;
import com.norrenia.core.global_config.api_config.TMSSubAppChangeHelper;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.global_config.app_config.BuildApkCheckManager;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.utils.GrayManager;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.utils.Util;
import com.norrenia.core.widget.procamera.DeleteNoticePopupWindow.OnNoticePopClickListener;
import com.norrenia.core.widget.share.HaiBaoSharePopupWindow;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.report.model.ReportModel;
import com.norrenia.thirdloginandshare.share.AbsShare;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.thirdloginandshare.share.ShareFactory;
import com.norrenia.thirdloginandshare.share.SharePlatform;
import com.ds.datacolleciton.DataCollectionManager;
import com.ds.datacolleciton.constant.Constants;
import com.gun0912.tedpermission.TedPermission;

import java.util.Properties;

/**
 *  黑号的分享
 */
public class BlackNumSharePopupWindow implements View.OnClickListener {
	protected View popContainer;
	protected PopupWindow popupWindow;
	protected Context context;
	private LinearLayout share_ll;
	private LinearLayout share_others_ll;
	private LinearLayout share_live_ll;
	private TextView cancelText;
	/**
	 * Stamped by show and dismiss with the wall-clock time in milliseconds.
	 */
	private long pageShowTime = 0;
	private long pageHideTime = 0;

	/**
	 * Index i of shareImages, shareTexts and shareIds describes one share cell, so the three
	 * arrays must stay the same length and order. setShareView filters cells by comparing the
	 * label strings, so changing a label also changes which cells get hidden.
	 */
	private int[] shareImages = new int[]{
			R.drawable.haibao_share_white, R.drawable.icon_service_wx, R.drawable.icon_service_friends, R.drawable.icon_service_qq,
			R.drawable.icon_service_qqfriends, R.drawable.icon_service_wb};
	private String[] shareTexts = new String[]{"海报分享", "微信好友", "朋友圈", "QQ好友", "QQ空间", "新浪微博"};
	private int[] shareIds = new int[]{R.id.share_haibao, R.id.share_wx, R.id.share_wxfriends, R.id.share_qq, R.id.share_qq_zone, R.id.share_wb};

	/**
	 * Parallel to otherShareTexts and otherShareIds by index; the labels are matched by string in
	 * setShareView and the ids are dispatched in onClick.
	 */
	private int[] otherShareImages = new int[]{ R.drawable.icon_report, R.drawable.icon_delete,R.drawable.icon_refresh,R.drawable.icon_pop_front ,R.drawable.icon_video_speed};
	private String[] otherShareTexts = new String[]{"举报", "删除", "刷新", "字体设置","倍速设置"};
	private int[] otherShareIds = new int[]{R.id.text_report, R.id.text_delete, R.id.text_refresh, R.id.text_front, R.id.text_video_speed};

	private Constants.MODULE module = Constants.MODULE.CMS;
	private ShareContent shareContent;
	protected ReportModel reportModel;
	private OnNoticePopClickListener onNoticePopClickListener;
	private boolean isNeedHaibao = false;
	private boolean isCommunity = false;
	private int shareHaibaoType = 0;
	private boolean isVertical = false;
	private String title;
	private String thumb;
	private long time;
	private long cmsId;
	private long segmentId;
	private boolean isNeedRefresh = false;
	public OnRefreshClickListenter onRefreshClickListenter;

	/**
	 * Defaults to true, so any constructor that does not take this flag still shows the
	 * font-setting cell.
	 */
	private boolean isNeedFrontSetting = true;

	/**
	 * Parallel to liveShareTexts and liveShareIds; this row is filled by the third loop in
	 * setShareView.
	 */
	private int[] liveShareImages = new int[]{
			R.drawable.icon_fenestrule, R.drawable.icon_information_source, R.drawable.icon_interaction_record, R.drawable.icon_my_wallet,
			R.drawable.icon_my_order, R.drawable.icon_play_setting
			};
	private String[] liveShareTexts = new String[]{"小窗播放", "信源切换", "互动记录","我的钱包", "我的订单","播放设置"};

	private int[] liveShareIds = new int[]{R.id.text_fenestrule, R.id.text_information_source, R.id.text_interaction_record,
			R.id.text_play_my_wallet, R.id.text_play_my_order, R.id.text_play_setting};

	public OnLiveButtonClickListenter onLiveButtonClickListenter;

	private boolean isShowInformationSource = false; //展示信源

	private boolean isLiveShopRoom = false;  //是否有店铺
	private boolean isNeedPlaySetting = true; //是否需要播放设置

	public OnFrontBottonClickListenter onFrontBottonClickListenter;

	public OnVideoSpeedTextClickListener onVideoSpeedTextClickListener;

	private int onlyVideoSpeed = 0; //为0时不显示倍速设置

	/**
	 * 直播版本
	 * */
	public BlackNumSharePopupWindow(Context context, boolean isNeedHaibao, int shareHaibaoType, boolean isVertical,
									boolean isShowInformationSource, boolean isLiveShopRoom, boolean isNeedPlaySetting,
									String title, String thumb, long time,
									long cmsId, ReportModel reportModel, ShareContent shareContent,
									OnNoticePopClickListener onNoticePopClickListener){
		// Every constructor assigns its fields and then calls init last, because setShareView
		// reads these flags while it builds the cells. A flag changed after construction does not
		// alter cells that were already built.
		this.context = context;
		this.isNeedHaibao = isNeedHaibao;
		this.shareHaibaoType = shareHaibaoType;
		this.isVertical = isVertical;
		this.isShowInformationSource = isShowInformationSource;
		this.isLiveShopRoom = isLiveShopRoom;
		this.isNeedPlaySetting = isNeedPlaySetting;
		this.title = title;
		this.thumb = thumb;
		this.time = time;
		this.cmsId = cmsId;
		this.reportModel = reportModel;
		this.shareContent = shareContent;
		this.onNoticePopClickListener = onNoticePopClickListener;
		init();
	}

	/**
	 * Poster type and orientation variant: it leaves refresh off, font setting on, the speed cell
	 * hidden and segmentId at 0.
	 */
	public BlackNumSharePopupWindow(Context context, boolean isNeedHaibao, int shareHaibaoType, boolean isVertical,
									String title, String thumb, long time,
									long cmsId, ReportModel reportModel, ShareContent shareContent,
									OnNoticePopClickListener onNoticePopClickListener){
		this.context = context;
		this.isNeedHaibao = isNeedHaibao;
		this.shareHaibaoType = shareHaibaoType;
		this.isVertical = isVertical;
		this.title = title;
		this.thumb = thumb;
		this.time = time;
		this.cmsId = cmsId;
		this.reportModel = reportModel;
		this.shareContent = shareContent;
		this.onNoticePopClickListener = onNoticePopClickListener;
		init();
	}


	/**
	 * isCommunity is read only on the BAVIEW and JIAZHOU poster path; shareHaibaoType stays 0
	 * here.
	 */
	public BlackNumSharePopupWindow(Context context, boolean isNeedHaibao, boolean isCommunity, String title, String thumb, long time,
									long cmsId, ReportModel reportModel, ShareContent shareContent,
									OnNoticePopClickListener onNoticePopClickListener){
		this.context = context;
		this.isNeedHaibao = isNeedHaibao;
		this.isCommunity = isCommunity;
		this.title = title;
		this.thumb = thumb;
		this.time = time;
		this.cmsId = cmsId;
		this.reportModel = reportModel;
		this.shareContent = shareContent;
		this.onNoticePopClickListener = onNoticePopClickListener;
		init();
	}


	/**
	 * No segment id is taken, so a poster opened from this instance goes to the segment variant
	 * with segmentId 0.
	 */
	public BlackNumSharePopupWindow(Context context, boolean isNeedHaibao, boolean isNeedRefresh, boolean isNeedFrontSetting,
									String title, String thumb, long time,
									long cmsId, ReportModel reportModel, ShareContent shareContent,
									OnNoticePopClickListener onNoticePopClickListener){
		this.context = context;
		this.isNeedHaibao = isNeedHaibao;
		this.title = title;
		this.thumb = thumb;
		this.time = time;
		this.cmsId = cmsId;
		this.isNeedRefresh = isNeedRefresh;
		this.isNeedFrontSetting = isNeedFrontSetting;
		this.reportModel = reportModel;
		this.shareContent = shareContent;
		this.onNoticePopClickListener = onNoticePopClickListener;
		init();
	}

	 /**
     * isNeedRefresh : 是否需要刷新
 	 * isNeedFrontSetting : 是否需要字体设置
 	 * */
	public BlackNumSharePopupWindow(Context context, boolean isNeedHaibao, boolean isNeedRefresh, boolean isNeedFrontSetting,
									String title, String thumb, long time,
									long cmsId, long segmntId, ReportModel reportModel, ShareContent shareContent,
									OnNoticePopClickListener onNoticePopClickListener){
		// Same as the previous variant, except that segmntId is passed on to the segment poster
		// popup.
		this.context = context;
		this.isNeedHaibao = isNeedHaibao;
		this.title = title;
		this.thumb = thumb;
		this.time = time;
		this.cmsId = cmsId;
		this.segmentId = segmntId;
		this.isNeedRefresh = isNeedRefresh;
		this.isNeedFrontSetting = isNeedFrontSetting;
		this.reportModel = reportModel;
		this.shareContent = shareContent;
		this.onNoticePopClickListener = onNoticePopClickListener;
		init();
	}

	/**
	 * isNeedHaibao stays false, so the poster cell is never added. title, thumb, time and cmsId
	 * keep their defaults.
	 */
	public BlackNumSharePopupWindow(Context context, boolean isNeedRefresh, ReportModel reportModel, ShareContent shareContent,
									OnNoticePopClickListener onNoticePopClickListener){
		this.context = context;
		this.reportModel = reportModel;
		this.shareContent = shareContent;
		this.isNeedRefresh = isNeedRefresh;
		this.onNoticePopClickListener = onNoticePopClickListener;
		init();
	}

	/**
	 * Poster allowed with only a thumbnail; title stays null and time and cmsId stay 0 for the
	 * poster popup.
	 */
	public BlackNumSharePopupWindow(Context context, boolean isNeedHaibao,  String thumb, ReportModel reportModel, ShareContent shareContent,
									OnNoticePopClickListener onNoticePopClickListener){
		this.context = context;
		this.isNeedHaibao = isNeedHaibao;
		this.thumb = thumb;
		this.reportModel = reportModel;
		this.shareContent = shareContent;
		this.isNeedRefresh = false;
		this.onNoticePopClickListener = onNoticePopClickListener;
		init();
	}

	/**
	 * The segment id reaches the poster only through the non-type branch, because shareHaibaoType
	 * stays 0.
	 */
	public BlackNumSharePopupWindow(Context context, boolean isNeedHaibao,  String title, String thumb,
									long time, long cmsId, long segmentId, ReportModel reportModel,
									ShareContent shareContent, OnNoticePopClickListener onNoticePopClickListener){
		this.context = context;
		this.isNeedHaibao = isNeedHaibao;
		this.title = title;
		this.thumb = thumb;
		this.time = time;
		this.cmsId = cmsId;
		this.segmentId = segmentId;
		this.reportModel = reportModel;
		this.shareContent = shareContent;
		this.onNoticePopClickListener = onNoticePopClickListener;
		init();
	}

	public BlackNumSharePopupWindow(Context context, boolean isNeedHaibao,  String title, String thumb,
									long time, long cmsId, ReportModel reportModel,
									ShareContent shareContent, OnNoticePopClickListener onNoticePopClickListener){
		this.context = context;
		this.isNeedHaibao = isNeedHaibao;
		this.title = title;
		this.thumb = thumb;
		this.time = time;
		this.cmsId = cmsId;
		this.reportModel = reportModel;
		this.shareContent = shareContent;
		this.onNoticePopClickListener = onNoticePopClickListener;
		init();
	}

	/**
	 * A nonzero onlyVideoSpeed adds the speed cell; shareHaibaoType 1 or 2 selects the typed
	 * poster popup together with isVertical.
	 */
	public BlackNumSharePopupWindow(Context context, boolean isNeedHaibao, boolean isNeedFrontSetting , int shareHaibaoType, int onlyVideoSpeed, boolean isVertical,
									String title, String thumb, long time, long cmsId, ReportModel reportModel,
									ShareContent shareContent, OnNoticePopClickListener onNoticePopClickListener){
		this.context = context;
		this.isNeedHaibao = isNeedHaibao;
		this.isNeedFrontSetting = isNeedFrontSetting;
		this.shareHaibaoType = shareHaibaoType;
		this.onlyVideoSpeed = onlyVideoSpeed;
		this.isVertical = isVertical;
		this.title = title;
		this.thumb = thumb;
		this.time = time;
		this.cmsId = cmsId;
		this.reportModel = reportModel;
		this.shareContent = shareContent;
		this.onNoticePopClickListener = onNoticePopClickListener;
		init();
	}

	/**
	 * Speed variant without a poster type, so the poster falls through to the segment variant.
	 */
	public BlackNumSharePopupWindow(Context context, boolean isNeedHaibao, boolean isNeedFrontSetting , int onlyVideoSpeed,String title, String thumb, long time, long cmsId, ReportModel reportModel,
									ShareContent shareContent, OnNoticePopClickListener onNoticePopClickListener){
		this.context = context;
		this.isNeedHaibao = isNeedHaibao;
		this.isNeedFrontSetting = isNeedFrontSetting;
		this.onlyVideoSpeed = onlyVideoSpeed;
		this.title = title;
		this.thumb = thumb;
		this.time = time;
		this.cmsId = cmsId;
		this.reportModel = reportModel;
		this.shareContent = shareContent;
		this.onNoticePopClickListener = onNoticePopClickListener;
		init();
	}

	/**
	 * Creates the views first and the window second; the rows are filled before the PopupWindow
	 * wraps the container.
	 */
	private void init(){

		// Inflated with a null parent, so the sizes come from the PopupWindow calls below rather
		// than from a parent layout.
		popContainer = LayoutInflater.from(context).inflate(
				R.layout.item_black_num_share_popupwindow_layout, null);
		initView(popContainer);

		popupWindow = new PopupWindow(popContainer);
		// Focusable plus outside-touchable lets touches outside the content reach the window, and
		// the empty view inside the content also dismisses it.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setClippingEnabled(false);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// The window covers the whole screen; the visible sheet is whatever the inflated layout
		// draws, and the rest stays see-through because of the transparent background below.
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		Drawable drawable = context.getResources().getDrawable(R.color.transparent);
		popupWindow.setBackgroundDrawable(drawable);

		// Global gray mode is applied once to the whole container, so cells added later by
		// setShareView would not be covered.
		if(GrayManager.getInstance().isGlobalGray()){
			GrayManager.getInstance().setGrayGlobal(popContainer);
		}
	}

	/**
	 * findViewById must run before setShareView, which appends cells to these three rows. Cancel
	 * and the empty area only reach the dismiss at the top of onClick.
	 */
	private void initView(View view){

		share_others_ll = view.findViewById(R.id.share_others_ll);
		share_ll = view.findViewById(R.id.share_ll);
		share_live_ll = view.findViewById(R.id.share_live_ll);
		cancelText = view.findViewById(R.id.btn_cancel);

		setShareView();
		cancelText.setOnClickListener(this);
		View emptyView= view.findViewById(R.id.empty_view);
		emptyView.setOnClickListener(this);
	}

	/**
	 * Appends cells without clearing the rows first, so calling it again after construction adds a
	 * second copy of each surviving cell.
	 */
	public void setShareView(){
		LinearLayout.LayoutParams layoutParams = null;
		// shareImages holds six entries, so the else branch applies: each cell is 2/11 of the
		// screen width, e.g. (1080 × 2) / 11 = 196 px. The same LayoutParams instance is shared by
		// every cell in all three rows.
		if(shareImages.length <= 5){
			layoutParams = new LinearLayout.LayoutParams(Util.getScreenWidth(context)/shareImages.length, ViewGroup.LayoutParams.WRAP_CONTENT);
		}else {
			layoutParams = new LinearLayout.LayoutParams((Util.getScreenWidth(context) * 2) / 11, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// A cell joins share_ll only when index i passes every nested filter below; its id then
		// routes the tap in onClick.
		for (int i = 0;i < shareImages.length;i++){
			LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setLayoutParams(layoutParams);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.setGravity(Gravity.CENTER);
			// Share icons are fixed at 48 dp square; the live row uses 42 dp.
			LinearLayout.LayoutParams iamgeLayoutParams = new LinearLayout.LayoutParams(PixelUtil.dp2px(context, 48), PixelUtil.dp2px(context, 48));
			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(iamgeLayoutParams);
			TextView textView = new TextView(context);
			textView.setTextColor(context.getResources().getColor(R.color.black_80));
			textView.setTextSize(12);
			LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
			textLayoutParams.setMargins(0, PixelUtil.dp2px(context, 10), 0, 0);
			textView.setLayoutParams(textLayoutParams);

			// 不显示微博登录
			if(!(BuildApkCheckManager.hideWeiBoLoginAndShare() && shareTexts[i].equals("新浪微博"))){

				// 判断是否显示海报分享
				if(isNeedHaibao || !shareTexts[i].equals("海报分享")){

					// The LINYI build drops the QQ-zone cell.
					if( !(AppBuildManager.getInstance().getBuildApk() == BuildApk.LINYI && shareTexts[i].equals("QQ空间"))){

						// For the MULI, WANGCANG, HUIDONG, JIANGAN and LCTV builds, the QQ-friend,
						// QQ-zone and Weibo cells are dropped; other builds pass this test for
						// every label.
						if(!((AppBuildManager.getInstance().getBuildApk() == BuildApk.MULI)
								|| (AppBuildManager.getInstance().getBuildApk() == BuildApk.WANGCANG)
								|| (AppBuildManager.getInstance().getBuildApk() == BuildApk.HUIDONG)
								|| (AppBuildManager.getInstance().getBuildApk() == BuildApk.JIANGAN)
								|| (AppBuildManager.getInstance().getBuildApk() == BuildApk.LCTV)) || !(shareTexts[i].equals("QQ空间") || shareTexts[i].equals("QQ好友") || shareTexts[i].equals("新浪微博"))){

							// The JIANGE build drops the same three QQ and Weibo cells.
							if(!(AppBuildManager.getInstance().getBuildApk() == BuildApk.JIANGE )|| !(shareTexts[i].equals("QQ好友") || shareTexts[i].equals("QQ空间") || shareTexts[i].equals("新浪微博"))){

								// The CUONA build drops only the two QQ cells and keeps Weibo.
								if(!((AppBuildManager.getInstance().getBuildApk() == BuildApk.CUONA)) || !(shareTexts[i].equals("QQ好友") || shareTexts[i].equals("QQ空间"))){
									// 非主APP隐藏第三方平台分享
									if( !TMSSubAppChangeHelper.getInstance().isMainApp() && (shareTexts[i].equals("微信好友") || shareTexts[i].equals("朋友圈") || shareTexts[i].equals("QQ好友")  || shareTexts[i].equals("QQ空间") || shareTexts[i].equals("新浪微博") )){

									}else {
										// In a non-main app, all five platform cells fall into the
										// empty branch above, so at most the poster cell remains.
										imageView.setImageResource(shareImages[i]);
										textView.setText(shareTexts[i]);
										linearLayout.addView(imageView);
										linearLayout.addView(textView);
										linearLayout.setId(shareIds[i]);
										linearLayout.setOnClickListener(this);

										share_ll.addView(linearLayout);
									}
								}
							}
						}
					}
				}
			}
		}

		// Report and delete pass every filter in this loop, so setDeleteVisible and the other
		// toggles can always find them in share_others_ll.
		for (int i = 0;i < otherShareImages.length;i++){
			LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setLayoutParams(layoutParams);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.setGravity(Gravity.CENTER);
			// This icon gets no explicit size, unlike the fixed 48 dp and 42 dp icons in the other
			// rows.
			ImageView imageView = new ImageView(context);
			TextView textView = new TextView(context);
			textView.setTextColor(context.getResources().getColor(R.color.black_80));
			textView.setTextSize(12);
			LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
			textLayoutParams.setMargins(0, PixelUtil.dp2px(context, 10), 0, 0);
			textView.setLayoutParams(textLayoutParams);
			// Example with the defaults (isNeedRefresh false, isNeedFrontSetting true,
			// onlyVideoSpeed 0): the row gets report, delete and font setting.
			if(isNeedRefresh || !otherShareTexts[i].equals("刷新")){
				if(isNeedFrontSetting || !otherShareTexts[i].equals("字体设置")){
					if (onlyVideoSpeed != 0 || !otherShareTexts[i].equals("倍速设置")){
						imageView.setImageResource(otherShareImages[i]);
						textView.setText(otherShareTexts[i]);
						linearLayout.addView(imageView);
						linearLayout.addView(textView);
						linearLayout.setId(otherShareIds[i]);
						linearLayout.setOnClickListener(this);

						share_others_ll.addView(linearLayout);
					}
				}
			}

		}


		// Live-row cells are filtered only by the live flags and the build variant, not by the
		// main-app check.
		for (int i = 0;i < liveShareImages.length;i++) {
			if (isShowInformationSource || !liveShareTexts[i].equals("信源切换")) {
				if (isLiveShopRoom || !liveShareTexts[i].equals("我的订单")) {
					// The YIBIN build shows play setting even when isNeedPlaySetting is false.
					if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YIBIN || isNeedPlaySetting || !liveShareTexts[i].equals("播放设置")) {

						// The small-window cell appears only in the YIBIN and TMS builds.
						if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YIBIN || AppBuildManager.getInstance().getBuildApk() == BuildApk.TMS || !liveShareTexts[i].equals("小窗播放")) {
							LinearLayout linearLayout = new LinearLayout(context);
							linearLayout.setLayoutParams(layoutParams);
							linearLayout.setOrientation(LinearLayout.VERTICAL);
							linearLayout.setGravity(Gravity.CENTER);

							ImageView imageView = new ImageView(context);

							TextView textView = new TextView(context);
							textView.setTextColor(context.getResources().getColor(R.color.black_80));
							textView.setTextSize(12);
							LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							textLayoutParams.setMargins(0, PixelUtil.dp2px(context, 10), 0, 0);
							textView.setLayoutParams(textLayoutParams);

							imageView.setLayoutParams(new LinearLayout.LayoutParams(PixelUtil.dp2px(context, 42), PixelUtil.dp2px(context, 42)));

							imageView.setImageResource(liveShareImages[i]);
							textView.setText(liveShareTexts[i]);
							linearLayout.addView(imageView);
							linearLayout.addView(textView);
							linearLayout.setId(liveShareIds[i]);
							linearLayout.setOnClickListener(this);
							share_live_ll.addView(linearLayout);
						}
					}
				}
			}

		}

		// The rows end with delete hidden and report shown, until a caller changes that.
		setDeleteVisible(false);

	}

	public void setModule(Constants.MODULE module) {
		this.module = module;
	}


	/**
	 * Leaves share_live_ll at whatever visibility it already has.
	 */
	public void showShareLayout(){
		share_ll.setVisibility(View.VISIBLE);
		share_others_ll.setVisibility(View.GONE);
	}

	public void showShareLiveLayout(){
		share_ll.setVisibility(View.VISIBLE);
		share_live_ll.setVisibility(View.VISIBLE);
		share_others_ll.setVisibility(View.GONE);
	}

	public void showAllLayout(){
		share_ll.setVisibility(View.VISIBLE);
		share_others_ll.setVisibility(View.VISIBLE);
	}

	/**
	 * Makes the same two changes as showShareOthersLayout. The delete cell itself stays hidden
	 * until setDeleteVisible(true) or showDeleteBtn is called.
	 */
	public void showDeleteOnly(){

		share_ll.setVisibility(View.GONE);
		share_others_ll.setVisibility(View.VISIBLE);
	}

	public void showDeleteBtn(){
		// Shows delete without hiding report, unlike setDeleteVisible(true).
		share_others_ll.findViewById(R.id.text_delete).setVisibility(View.VISIBLE);
	}


	/**
	 * Delete and report are kept mutually exclusive: true shows delete only, false shows report
	 * only.
	 */
	public void setDeleteVisible(boolean deleteVisible){

		share_others_ll.findViewById(R.id.text_delete).setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
		share_others_ll.findViewById(R.id.text_report).setVisibility(deleteVisible ? View.GONE : View.VISIBLE);
	}


	/**
	 * The speed cell exists only when onlyVideoSpeed was nonzero at construction, so this lookup
	 * depends on that.
	 */
	public void setOnlyVideoSpeedVisible(){
		share_others_ll.findViewById(R.id.text_delete).setVisibility(View.GONE);
		share_others_ll.findViewById(R.id.text_report).setVisibility(View.GONE);
		share_others_ll.findViewById(R.id.text_video_speed).setVisibility(View.VISIBLE);
	}

	public void setOnlyReportVisible(){
		share_others_ll.findViewById(R.id.text_delete).setVisibility(View.GONE);
		share_others_ll.findViewById(R.id.text_report).setVisibility(View.VISIBLE);
	}

	public void showShareOthersLayout(){
		share_ll.setVisibility(View.GONE);
		share_others_ll.setVisibility(View.VISIBLE);
	}


	public void show(View parent){
		// Anchored to the bottom and raised by the navigation-bar height, so the sheet is not
		// drawn under the system buttons.
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, Util.getNavigationBarHeight(context));
		pageShowTime = System.currentTimeMillis();
	}

	public void dismiss(){
		pageHideTime = System.currentTimeMillis();
		popupWindow.dismiss();
	}


	/**
	 * Dismisses on every tap before dispatching by id; cancel and the empty area match no branch,
	 * so they only close the popup.
	 */
	@Override
	public void onClick(View v) {
		dismiss();
		int id = v.getId();
		if (id == R.id.share_qq) {
			share(SharePlatform.QQ);

		} else if (id == R.id.share_qq_zone) {
			share(SharePlatform.QQ_ZONE);

		} else if (id == R.id.share_wb) {
			share(SharePlatform.WeiBo);

		} else if (id == R.id.share_wx) {
			share(SharePlatform.Wechat);

		} else if (id == R.id.share_wxfriends) {
			share(SharePlatform.Wechat_FRIENDS);

		} else if (id == R.id.text_report) {
			// Report requires a logged-in user and a non-null reportModel, whose type, id and
			// title go to the report route.
			if (AppUserManager.getInstance().checkLogin(context)) {
				RouteCenter.reportRouter().navigationReport(context, reportModel.getReportType(), reportModel.getId(), reportModel.getTitle());
			}
		} else if (id == R.id.text_delete) {
			// The confirmation popup is anchored on this container, and the caller's
			// onNoticePopClickListener receives the confirmed delete.
			DeleteNoticePopupWindow deleteNoticePopupWindow = new DeleteNoticePopupWindow(context, popContainer);
			deleteNoticePopupWindow.initPop();
			deleteNoticePopupWindow.setOnPopItemClickListener(onNoticePopClickListener);

		} else if (id == R.id.share_haibao) {
			// The poster first passes the storage-access check, which opens the poster popup
			// directly when access is already held.
			checkPermission();

		} else if (id == R.id.text_refresh) {
			// All listener callbacks here are optional; a null listener leaves the tap with only
			// the dismiss effect.
			if (onRefreshClickListenter != null) {
				onRefreshClickListenter.onRefreshClick();
			}
		}else if (id == R.id.text_front) {
			if (onFrontBottonClickListenter != null) {
				onFrontBottonClickListenter.onFrontClick();
			}
		} else if (id == R.id.text_fenestrule) {
			if (onLiveButtonClickListenter != null) {
				onLiveButtonClickListenter.onFenestrule();
			}
		} else if (id == R.id.text_information_source) {
			if (onLiveButtonClickListenter != null) {
				onLiveButtonClickListenter.onInformationSource();
			}
		} else if (id == R.id.text_interaction_record) {
			if (onLiveButtonClickListenter != null) {
				onLiveButtonClickListenter.onInteractionRecord();
			}
		} else if (id == R.id.text_play_my_wallet) {
			if (onLiveButtonClickListenter != null) {
				onLiveButtonClickListenter.onMyWallet();
			}
		} else if (id == R.id.text_play_setting) {
			if (onLiveButtonClickListenter != null) {
				onLiveButtonClickListenter.onPlaySetting();
			}
		} else if (id == R.id.text_play_my_order) {
			if (onLiveButtonClickListenter != null) {
				onLiveButtonClickListenter.onMyOrder();
			}

		}else if (id == R.id.text_video_speed) {
			if (onVideoSpeedTextClickListener != null) {
				onVideoSpeedTextClickListener.onVideoSpeedClick();
			}
		}
	}


	/**
	 * From Android 11 (API 30) the poster path requires all-files access, which is granted only on
	 * a system settings screen. API 23 to 29 use the runtime storage permissions instead. In both
	 * cases the poster opens directly when access is already held. Below API 23 the storage
	 * permissions are granted at install, so the poster opens directly.
	 */
	public void checkPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 判断是Android11及以上版本，则检查是否获得 MANAGE_ALL_FILES_ACCESS_PERMISSION 权限
			if (Environment.isExternalStorageManager()) {
				showHaiBaoSharePopupwindow();
			} else {
				// Confirming the prompt opens the all-files-access settings screen for this
				// package. Nothing here reopens the poster on return, so access is checked again
				// on the next poster tap.
				DeleteNoticePopupWindow deleteNoticePopupWindow = new DeleteNoticePopupWindow(context, popContainer);
				deleteNoticePopupWindow.initPop("当前海报分享功能需要用户打开访问设备媒体内容，以及文件存储访问权限，是否确认打开？", "取消", "确定");
				deleteNoticePopupWindow.setOnPopItemClickListener(() -> {
					Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);// 跳到对应界面
					intent.setData(Uri.parse("package:" + context.getPackageName()));
					context.startActivity(intent);
				});
				// Declining the prompt only shows a no-permission toast.
				deleteNoticePopupWindow.setOnPopItemCancelClickListener(new OnNoticePopClickListener() {
					@Override
					public void sureClick() {
						ToastUtils.toastMsgFunction(context, "没有权限!");
					}
				});
			}

		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 判断是Android6及以上版本，则检查权限
			// Only when some storage permission is missing is the explanatory prompt shown before
			// the system request.
			if (PermissionsChecker.isLacksPermissions(context, PermissionsChecker.PERMISSIONS_STORAGES)) {
				DeleteNoticePopupWindow deleteNoticePopupWindow = new DeleteNoticePopupWindow(context, popContainer);
				deleteNoticePopupWindow.initPop("当前海报分享功能需要用户打开访问设备媒体内容，以及文件存储访问权限，是否确认打开？", "取消", "确定");
				deleteNoticePopupWindow.setOnPopItemClickListener(() -> {
					// TedPermission reports the result to StoragePermissionListener, which opens
					// the poster on a grant and shows a toast on a denial.
					TedPermission.with(context).setPermissionListener(new StoragePermissionListener(this))
							.setDeniedMessage(context.getResources().getString(R.string.denied_message)).setPermissions(PermissionsChecker.PERMISSIONS_STORAGES).check();
				});
				deleteNoticePopupWindow.setOnPopItemCancelClickListener(new OnNoticePopClickListener() {
					@Override
					public void sureClick() {
						ToastUtils.toastMsgFunction(context, "没有权限!");
					}
				});

			} else {
				showHaiBaoSharePopupwindow();
			}
		} else {
			showHaiBaoSharePopupwindow();
		}
	}

	/**
	 * Picks one of three HaiBaoSharePopupWindow constructors and shows it over this container.
	 */
	public void showHaiBaoSharePopupwindow() {
		HaiBaoSharePopupWindow haiBaoSharePopupWindow;
		// The BAVIEW and JIAZHOU builds ignore shareHaibaoType and pass isCommunity instead.
		if(AppBuildManager.getInstance().getBuildApk() == BuildApk.BAVIEW || AppBuildManager.getInstance().getBuildApk() == BuildApk.JIAZHOU){
			haiBaoSharePopupWindow = new HaiBaoSharePopupWindow(context, title, thumb, time, cmsId, isCommunity);
		}else {
			// Any other value, including the default 0, takes the segment variant; segmentId is 0
			// unless a segment constructor set it.
			if( shareHaibaoType == 1 || shareHaibaoType ==2){
				haiBaoSharePopupWindow = new HaiBaoSharePopupWindow(context, title, thumb, time, cmsId, shareHaibaoType, isVertical);
			}else {
				haiBaoSharePopupWindow = new HaiBaoSharePopupWindow(context, title, thumb, time, cmsId, segmentId);
			}
		}
		haiBaoSharePopupWindow.show(popContainer);
	}

	/**
	 * Rewrites the channel tag in the link, shares, then logs the share for analytics.
	 */
	private void share(SharePlatform type) {
		AbsShare share = ShareFactory.createShare(context, type);
		// 将链接中的_agent参数替换为对应渠道，用来区分链接从哪个渠道分享出去
		if (!TextUtils.isEmpty(shareContent.getUrl())) {
			if (shareContent.getUrl().contains("_agent=ds")) {
				String url = shareContent.getUrl();
				switch (type) {
					case QQ:
						url = url.replace("_agent=ds", "_agent=qq");
						break;
					case WeiBo:
						url = url.replace("_agent=ds", "_agent=wb");
						break;
					case Wechat:
						url = url.replace("_agent=ds", "_agent=wx");
						break;
					case QQ_ZONE:
						url = url.replace("_agent=ds", "_agent=qq");
						break;
					case Wechat_FRIENDS:
						url = url.replace("_agent=ds", "_agent=wx");
						break;
					default:
						break;
				}
				// String.replace swaps every occurrence, so for the five platforms above these
				// removals find nothing; they strip the tag only for other platform values.
				url = url.replace("?_agent=ds", "");
				url = url.replace("&_agent=ds", "");
				// The rewritten link is stored back in the shared shareContent object, so the
				// change persists after this call.
				shareContent.setUrl(url);
			}
		}
		share.share(shareContent);
		// Starts as poster and is replaced for each of the five platforms that onClick passes in.
		Constants.SHARE shareType = Constants.SHARE.poster;
		switch (type){
			case QQ:
				shareType = Constants.SHARE.QQ;
				break;
			case WeiBo:
				shareType = Constants.SHARE.weibo;
				break;
			case Wechat:
				shareType = Constants.SHARE.wechat;
				break;
			case QQ_ZONE:
				shareType = Constants.SHARE.QQZone;
				break;
			case Wechat_FRIENDS:
				shareType = Constants.SHARE.friendship;
				break;
		}
		Properties properties=new Properties();
		properties.put("content_type","content");
		properties.put("content_subtype","default");
		// Logged under the CMS news source type with the login user id and the content's id and
		// title.
		DataCollectionManager.getDataCollection().share(Constants.SOURCE_Content_TYPE.CMS_News,
				AppUserManager.getInstance().getLoginUserId(),shareContent.getId(),shareContent.getTitle(),shareType,null);
	}

	/**
	 * The refresh cell exists only when isNeedRefresh was true at construction.
	 */
	public void setOnRefreshClickListenter(OnRefreshClickListenter onRefreshClickListenter) {
		this.onRefreshClickListenter = onRefreshClickListenter;
	}
	public interface OnRefreshClickListenter{
		void onRefreshClick();
	}

	public void setOnFrontBottonClickListenter(OnFrontBottonClickListenter onFrontBottonClickListenter) {
		this.onFrontBottonClickListenter = onFrontBottonClickListenter;
	}

	/**
	 * Called when the font-setting cell is tapped.
	 */
	public interface OnFrontBottonClickListenter{
		void onFrontClick();
	}

	public void setOnLiveButtonClickListenter(OnLiveButtonClickListenter onLiveButtonClickListenter) {
		this.onLiveButtonClickListenter = onLiveButtonClickListenter;
	}

	/**
	 * One callback per live-row cell; which cells exist depends on the live flags and the build
	 * variant.
	 */
	public interface OnLiveButtonClickListenter{
		void onFenestrule();
		void onInformationSource();
		void onInteractionRecord();
		void onPlaySetting();
		void onMyWallet();
		void onMyOrder();
	}

	public void setOnVideoSpeedTextClickListener(OnVideoSpeedTextClickListener onVideoSpeedTextClickListener) {
		this.onVideoSpeedTextClickListener = onVideoSpeedTextClickListener;
	}

	/**
	 * Called when the speed cell, present only with a nonzero onlyVideoSpeed, is tapped.
	 */
	public interface OnVideoSpeedTextClickListener{
		void onVideoSpeedClick();
	}

}
