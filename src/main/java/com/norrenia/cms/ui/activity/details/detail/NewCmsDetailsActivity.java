/*
 * Started with a content id, the screen asks NewCmsDetailsPresenter for that content in initView
 * and then receives its callbacks: first showLoading, then either showNormalView with
 * setDetailView, or showErrorView. The block children of the layout are found once. Those that are
 * lifecycle observers are registered with the activity, and every ICmsContentView child is handed
 * the whole entry to pick out its own part. The loading and error overlays are created on first
 * use over the root layout and then reused.
 */
package com.norrenia.cms.ui.activity.details.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.norrenia.cms.R;
import com.norrenia.cms.widget.cmsdetails.ICmsContentView;
import com.norrenia.core.base.mvp.activity.BaseMvpActivity;
import com.norrenia.core.widget.CmsErrorView;
import com.norrenia.core.widget.LoadingView;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;

/**
 * The content-detail screen: one content, by the id in its intent ("contentId"), as its blocks
 * (refer title, title, guide, web body); the error view, with retry, when it can't be read.
 */
public class NewCmsDetailsActivity extends BaseMvpActivity<NewCmsDetailsPresenter> implements NewCmsDetailsContract.View {

    /**
     * start writes this key and initView reads it back.
     */
    public static final String CONTENT_ID = "contentId";

    /**
     * This is 0 when the intent carries no id, because 0 is the default read in initView.
     */
    private long contentId;
    private FrameLayout rootLayout;
    private TextView titleText;
    private ViewGroup blocks;
    private LoadingView loadingView;
    private CmsErrorView errorView;

    /** Opens the screen of that content. */
    public static void start(Context context, long contentId) {
        Intent intent = new Intent(context, NewCmsDetailsActivity.class).putExtra(CONTENT_ID, contentId);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cms_content_details;
    }

    @Override
    protected NewCmsDetailsPresenter getPresenter() {
        return new NewCmsDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra gives 0, and the request still goes out with that id.
        contentId = getIntent().getLongExtra(CONTENT_ID, 0);
        rootLayout = findViewById(R.id.cms_details_root);
        titleText = findViewById(R.id.cms_details_title);
        blocks = findViewById(R.id.cms_details_blocks);
        findViewById(R.id.cms_details_back).setOnClickListener(v -> finish());
        // The blocks are fixed children of the layout; registering the observers among them passes
        // this activity's lifecycle events on to them.
        for (int i = 0; i < blocks.getChildCount(); i++) {
            if (blocks.getChildAt(i) instanceof LifecycleObserver) {
                getLifecycle().addObserver((LifecycleObserver) blocks.getChildAt(i));
            }
        }
        // This must run last because getDetailData calls showLoading at once, and that needs
        // rootLayout to be bound already.
        presenter.getDetailData(true, contentId);
    }

    @Override
    public void setDetailView(ContentCmsInfoEntry entry) {
        titleText.setText(entry.getTitle());
        // Children that are not ICmsContentView are skipped. Display order follows the layout, not
        // getType.
        for (int i = 0; i < blocks.getChildCount(); i++) {
            if (blocks.getChildAt(i) instanceof ICmsContentView) {
                ((ICmsContentView) blocks.getChildAt(i)).setContentEntry(entry);
            }
        }
    }

    @Override
    public void showLoading() {
        // The overlay is created on first use and kept, so later calls only make it visible again
        // and only one is ever added.
        if (loadingView == null) {
            loadingView = new LoadingView(this);
            // It is added last to the FrameLayout, so it draws over the blocks.
            rootLayout.addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        if (errorView == null) {
            errorView = new CmsErrorView(this);
            // Retry reloads the same id with loading shown. The error view is not hidden here; a
            // later showNormalView does that.
            errorView.setRetryClickListener(v -> presenter.getDetailData(true, contentId));
            rootLayout.addView(errorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        errorView.setVisibility(View.VISIBLE);
        // The loading overlay is hidden so that only the error is shown when both overlays exist.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNormalView() {
        // Both overlays are null-checked because either one may never have been created.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }
}
