/*
 * Shows one emergency broadcast: a header with title, summary, publish time, event type and a
 * colored severity badge, above a CmsContentWeb view that receives the same entry. onCreate reads
 * the content id from the arguments. Inside a WhiteTopBarActivity it also hooks the top bar's
 * right text to a share popup. initView then adds the web view and asks the NewCmsDetailsPresenter
 * for the detail. The presenter answers through setDetailView, which stores the entry the share
 * handler later reads, and through the show*View callbacks, which toggle loading and error
 * overlays created lazily on rootLl.
 */
package com.norrenia.cms.ui.fragment.EmergencyBroadcasting.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.norrenia.cms.R;
import com.norrenia.cms.R2;
import com.norrenia.cms.ui.activity.details.detail.NewCmsDetailsContract;
import com.norrenia.cms.ui.activity.details.detail.NewCmsDetailsPresenter;
import com.norrenia.cms.util.CmsExtensionMethods;
import com.norrenia.cms.widget.cmsdetails.CmsContentWeb;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.utils.UtilHelp;
import com.norrenia.core.widget.CmsErrorView;
import com.norrenia.core.widget.LoadingView;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.report.model.ReportModel;
import com.norrenia.modulecommon.report.model.ReportType;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class EmergencyBroadcasttingDetailFragment extends BaseMvpFragment<NewCmsDetailsPresenter> implements NewCmsDetailsContract.View, CmsContentWeb.WebListener {

    @BindView(R2.id.root_ll)
    LinearLayout rootLl;
    @BindView(R2.id.title_textV)
    TextView titleTextV;
    @BindView(R2.id.header_ll)
    QMUILinearLayout headerLl;
    @BindView(R2.id.content_body)
    ConsecutiveScrollerLayout contentBody;
    @BindView(R2.id.level_btn)
    QMUIRoundButton levelBtn;
    @BindView(R2.id.content_textV)
    TextView contentTextV;
    @BindView(R2.id.time_textV)
    TextView timeTextV;
    @BindView(R2.id.event_textV)
    TextView eventTextV;


    /**
     * Overlays added to rootLl on first need; null until then and again after onDestroyView.
     */
    private LoadingView loadingView;
    private CmsErrorView errorView;
    /**
     * Id of the item to show, from the "contentId" argument the list fragment puts in its bundle;
     * 0 when the argument is absent.
     */
    private long contentId;
    private CmsContentWeb contentWeb;
    /**
     * Last entry passed to setDetailView; the share click reads it and does nothing while it is
     * null.
     */
    private ContentCmsInfoEntry contentCmsInfoEntry;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            contentId = getArguments().getLong("contentId", 0);
        }

        // Only a WhiteTopBarActivity host exposes the right-hand top bar text, so other hosts get
        // no share action.
        if (getActivity() instanceof WhiteTopBarActivity) {
            WhiteTopBarActivity activity = (WhiteTopBarActivity) getActivity();
            activity.getTopBarRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contentCmsInfoEntry != null) {
                        // The popup is built anew on each click from the current entry, so it
                        // reflects the latest detail that was loaded.
                        ReportModel model = new ReportModel(ReportType.cms_content, contentCmsInfoEntry.getId(), contentCmsInfoEntry.getTitle());
                        BlackNumSharePopupWindow blackNumSharePopupWindow = new BlackNumSharePopupWindow(getContext(),
                                true, false,
                                contentCmsInfoEntry.getTitle(),
                                contentCmsInfoEntry.getThumb(),
                                contentCmsInfoEntry.getPublish_time(),
                                contentCmsInfoEntry.getId(),
                                model,
                                CmsExtensionMethods.getShareContent(contentCmsInfoEntry),
                                null);
                        blackNumSharePopupWindow.setDeleteVisible(false);
                        blackNumSharePopupWindow.show(v);
                    }
                }

            });

        }
    }


    @Override
    protected void initView() {
        super.initView();
         // The web view is registered as an observer of the fragment's lifecycle and appended to
         // contentBody at full width, wrapping its content height.
         contentWeb = new CmsContentWeb(getContext());
        contentWeb.setWebListener(this);
        getLifecycle().addObserver(contentWeb);
        contentBody.addView(contentWeb, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The request is sent only after contentWeb exists, because setDetailView passes the entry
        // to it.
        mPresenter.getDetailData(false, contentId);
    }


    @Override
    public void onPageStart(String url) {
        // Once the web body starts loading, the request counts as a success, so any loading or
        // error overlay is hidden.
        showNormalView();
    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // The error view is created once per view and reused. Retry repeats the same request with
        // the same contentId.
        if (errorView == null) {
            errorView = new CmsErrorView(getContext());
            errorView.setRetryClickListener(v -> mPresenter.getDetailData(false, contentId));
            rootLl.addView(errorView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNormalView() {
        super.showNormalView();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The loading view is created lazily, once per view. Showing it hides the error view, so at
        // most one overlay is visible at a time.
        if (loadingView == null) {
            loadingView = new LoadingView(getContext());
            rootLl.addView(loadingView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        loadingView.setVisibility(View.VISIBLE);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The overlays belong to the destroyed layout, so a new view creates its own.
        loadingView = null;
        errorView = null;
    }

    @Override
    public void setDetailView(ContentCmsInfoEntry contentCmsInfoEntry) {
        // Stored even when null, which switches the share action off again.
        this.contentCmsInfoEntry=contentCmsInfoEntry;

        // A null entry changes nothing on screen; the header keeps whatever visibility the layout
        // or an earlier call gave it.
        if (contentCmsInfoEntry!= null) {
            headerLl.setVisibility(View.VISIBLE);
            contentWeb.setContentEntry(contentCmsInfoEntry);

            // Any exception here, such as one from the cast below, is only logged. Fields set
            // before the failing line keep their new values, and later ones keep their old values.
            try {
                titleTextV.setText(contentCmsInfoEntry.getTitle());
                // Lifts any line limit so the full title shows.
                titleTextV.setMaxLines(Integer.MAX_VALUE);
                contentTextV.setText(contentCmsInfoEntry.getSummary());
                timeTextV.setText(UtilHelp.getTimeString("yyyy.MM.dd HH:mm",contentCmsInfoEntry.getPublish_time() ));

                // The default label is set first and replaced only when fieldsMap holds a non-null
                // event_type, whose toString() is shown.
                eventTextV.setText("未知事件");
                if (contentCmsInfoEntry.getFieldsMap() != null
                        && contentCmsInfoEntry.getFieldsMap().containsKey("event_type") && contentCmsInfoEntry.getFieldsMap().get("event_type")!= null) {
                    eventTextV.setText(contentCmsInfoEntry.getFieldsMap().get("event_type").toString());
                }

                // The badge is hidden first and shown only after a severity label is applied. A
                // missing severity or a failed cast therefore leaves it invisible, though it still
                // takes up its space.
                levelBtn.setVisibility(View.INVISIBLE);
                if (contentCmsInfoEntry.getFieldsMap() != null
                        && contentCmsInfoEntry.getFieldsMap().containsKey("severity")&& contentCmsInfoEntry.getFieldsMap().get("severity")!= null) {
                    // The value must be a Double; intValue() truncates toward zero, so 2.7 gives 2
                    // (orange) and -0.5 gives 0 (grey).
                    int severity=((Double)contentCmsInfoEntry.getFieldsMap().get("severity")).intValue();
                    //0 便民信息（灰色），  1红色/特别重大  2 橙色/重大  3 黄色/较大  4 蓝色/一般
                    if (severity==0){
                        levelBtn.setText("便民信息");
                        levelBtn.setTextColor(Color.parseColor("#666666"));
                        // Each background reuses the text color's RGB with alpha 0x1F, about 12%
                        // opacity, giving a light tint of the same hue.
                        levelBtn.setBackgroundColor(Color.parseColor("#1F666666"));
                    }else if (severity==1){
                        levelBtn.setText("红色/特别重大");
                        levelBtn.setTextColor(Color.parseColor("#FF510D"));
                        levelBtn.setBackgroundColor(Color.parseColor("#1FFF510D"));
                    }else if (severity==2){
                        levelBtn.setText("橙色/重大");
                        levelBtn.setTextColor(Color.parseColor("#FF720D"));
                        levelBtn.setBackgroundColor(Color.parseColor("#1FFF720D"));
                    }else if (severity==3){
                        levelBtn.setText("黄色/较大");
                        levelBtn.setTextColor(Color.parseColor("#FAA200"));
                        levelBtn.setBackgroundColor(Color.parseColor("#1FFAA200"));
                    }else if (severity==4){
                        levelBtn.setText("蓝色/一般");
                        levelBtn.setTextColor(Color.parseColor("#006AFF"));
                        levelBtn.setBackgroundColor(Color.parseColor("#1F006AFF"));
                    }else {
                        // Any severity outside 0 to 4, such as 5 or -1, falls back to this grey
                        // label.
                        levelBtn.setText("日常预警");
                        levelBtn.setTextColor(Color.parseColor("#666666"));
                        levelBtn.setBackgroundColor(Color.parseColor("#1F666666"));
                    }
                    levelBtn.setVisibility(View.VISIBLE);
                }
            }catch (Exception ex){
                Log.d(EmergencyBroadcasttingDetailFragment.class.getName(),"error:"+ex.getMessage());
            }



        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emergency_broadcastting_detail;
    }

    @Override
    protected NewCmsDetailsPresenter getPresenter() {
        return new NewCmsDetailsPresenter(getContext());
    }

    @Override
    public void getDirectory(String json) {

    }
}
