/*
 * Shows the comments for one CMS entry in two tabs: newest, which pages through root comments, and
 * hot, which is a single page of recommended comments. setContentEntry stores the entry and makes
 * the first request. The tab buttons, loadMoreData and a matching RxBus Intent also call
 * requestCommentData, which picks the API from showNewset. Results fill replyAdapter, toggle the
 * empty layout and notify the CommentListener, while the adapter's reply, delete and like actions
 * are handled here. The RxBus subscription is disposed on detach and recreated on reattach.
 */
package com.norrenia.cms.widget.cmsdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.cms.R;
import com.norrenia.cms.api.CommentApi;
import com.norrenia.cms.ui.activity.details.detail.BlockType;
import com.norrenia.cms.ui.adapter.comment.CmsDetailReplayRecyclerAdapter;
import com.norrenia.cms.ui.fragment.comment.CommendPageFragment;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.core.rx.RxBus;
import com.norrenia.modulecommon.cms.model.CommendCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.util.CommonExtensionMethods;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CmsNewCommentView extends NestedScrollView implements ICmsContentView {
    /**
     * Optional listener. It gets getCommentDataSucceed after every request, whether it succeeds or
     * fails; commentNoMoreData when a result is empty or the hot tab is paged; and
     * commentHasMoreData on a tab switch.
     */
    private CmsCommentView.CommentListener commentListener;

    public void setCommentListener(CmsCommentView.CommentListener commentListener) {
        this.commentListener = commentListener;
    }


    private LinearLayout newLayout;
    private TextView newTextV;
    private View newIndicatorV;

    private LinearLayout hotLayout;
    private TextView hotTextV;
    private View hotIndicatorV;


    private RecyclerView commentRecyclerV;


    /**
     * The page last requested for the newest tab, starting at 1. loadMoreData increments it before
     * requesting, a failed later page rolls it back, and a refresh or tab switch resets it to 1.
     */
    private int page = 1;
    /**
     * True for the newest tab and false for the hot tab; it starts true to match the newest tab
     * being selected in initViews.
     */
    private boolean showNewset = true;
    ContentCmsInfoEntry cmsInfoEntry;
    /**
     * The RxBus subscription; onDetachedFromWindow disposes it and onAttachedToWindow recreates
     * it.
     */
    private Disposable disposable;
    CmsDetailReplayRecyclerAdapter replyAdapter;
    LinearLayout emptyLayout;


    public CmsNewCommentView(Context context) {
        this(context, null);
    }

    public CmsNewCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CmsNewCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_new_cms_comment_list, this, true);
        initData();
        initViews();
        initActions();
        initRecyclerView();
    }

    @Override
    public void setContentEntry(ContentCmsInfoEntry contentCmsInfoEntry) {
        this.cmsInfoEntry = contentCmsInfoEntry;
        requestCommentData();
    }

    @Override
    public BlockType getType() {
        return BlockType.commentList;
    }

    private void initData() {
        // Listens for every Intent posted on RxBus and delivers it on the main thread; only the
        // comment-update action triggers refreshData, which reloads page 1 of the current tab.
        disposable = RxBus.getInstance()
                .toObserverable(Intent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    if (type == null)
                        return;
                    if (TextUtils.equals("com.ds.app.util.IntentConstants_ACTION_UPDTA_CMS_COMMEND", type.getAction())) {
                        refreshData();
                    }
                });
    }

    private void initViews() {
        // 评论按钮
        newLayout = findViewById(R.id.new_layout);
        newTextV = findViewById(R.id.new_textV);
        newIndicatorV = findViewById(R.id.new_indicator_v);
        newTextV.setSelected(true);
        hotLayout = findViewById(R.id.hot_layout);
        hotTextV = findViewById(R.id.hot_textV);
        hotIndicatorV = findViewById(R.id.hot_indicator_v);
        emptyLayout = findViewById(R.id.empty_layout);

        commentRecyclerV = findViewById(R.id.comment_recyclerV);
    }


    private void initActions() {
        newLayout.setOnClickListener(v -> {
            changeCommentBtn(true);
        });
        hotLayout.setOnClickListener(v -> {
            changeCommentBtn(false);
        });
    }

    /**
     * 切换评论按钮
     */
    private void changeCommentBtn(boolean showNewset) {
        // Clicking the tab that is already active does nothing. Otherwise the list is cleared and
        // the empty layout is shown until the new tab's data arrives.
        if (this.showNewset == showNewset) {
            return;
        }

        // 最新和热门评论UI
        this.showNewset = showNewset;
        updateCommentBtnUIStatus();

        // 更新评论列表
        page = 1;
        replyAdapter.setNewData(new ArrayList<>());
        emptyLayout.setVisibility(VISIBLE);
        requestCommentData();
        if (commentListener != null) {
            // Sent because the previous tab may have reported commentNoMoreData.
            commentListener.commentHasMoreData();
        }

    }

    /**
     * 更新评论按钮UI
     */
    private void updateCommentBtnUIStatus() {
        if (showNewset) {
            // 最新
            newTextV.setSelected(true);
            newIndicatorV.setVisibility(VISIBLE);
            hotTextV.setSelected(false);
            hotIndicatorV.setVisibility(GONE);
        } else {
            // 热门
            hotTextV.setSelected(true);
            hotIndicatorV.setVisibility(VISIBLE);
            newTextV.setSelected(false);
            newIndicatorV.setVisibility(GONE);
        }
    }


    private void initRecyclerView() {
        // With nested scrolling off, the outer NestedScrollView does all the scrolling while the
        // RecyclerView lays out inside it.
        commentRecyclerV.setNestedScrollingEnabled(false);
        commentRecyclerV.setLayoutManager(new LinearLayoutManager(getContext()));
        replyAdapter = new CmsDetailReplayRecyclerAdapter(R.layout.new_commend_replay_item, null);
        commentRecyclerV.setAdapter(replyAdapter);

        // Adapter action codes are 0 for reply, 11 for delete and 3 for a like toggle; clicks
        // without a CommendCmsEntry are ignored.
        replyAdapter.setCallback((type, iButtonClickData) -> {
            CommendCmsEntry commend = (CommendCmsEntry) iButtonClickData.getObject();
            if (commend == null) {
                return;
            }
            switch (type) {
                // 回复
                case 0:
                    // A reply goes to the referenced comment when there is one, otherwise to the
                    // clicked comment.
                    CommendCmsEntry refComment;
                    if (commend.getRefComment() != null) {
                        refComment = commend.getRefComment();
                    } else {
                        refComment = commend;
                    }
                    Bundle bundle = CommendPageFragment.getBundle(cmsInfoEntry.getTitle(), cmsInfoEntry.getId(), cmsInfoEntry.getColumn_id(), refComment);
                    DefaultFragmentActivity.start(getContext(), CommendPageFragment.class.getName(), bundle);
                    break;
                // 删除评论
                case 11:
                    // On success it posts CmsCommentView.ChangeCommentNumber with isAdd false and
                    // a total of 1 plus floor_count when that is positive; for example,
                    // floor_count 4 gives a total of 5.
                    CommentApi.getInstance().deleteMyComment(commend.getId(), new DataRequest.BaseDataOptimizeCallback<Object>(getContext(), false, "正在删除......") {
                        @Override
                        public void onDataSuccess(boolean isLoadMore, Object data) {
                            CmsCommentView.ChangeCommentNumber change = new CmsCommentView.ChangeCommentNumber();
                            change.cmsId = commend.getCmsId();
                            change.isAdd = false;
                            int count = 1;
                            if(commend.getFloor_count()>0)
                                count +=commend.getFloor_count();
                            change.total = count;
                            RxBus.getInstance().post(change);
                        }
                    });
                    break;
                // 赞-取消点赞
                case 3:
                    // 需要登陆
                    if (!AppUserManager.getInstance().checkLogin(getContext())) {
                        return;
                    }
                    iButtonClickData.getTag();
                    // attitude_state 1 means the comment is already liked, and that flag tells the
                    // API which way to toggle. On success the state flips and the count moves,
                    // never below zero: state 1 with count 3 becomes state 0 with count 2, and
                    // state 0 with count 0 becomes state 1 with count 1.
                    boolean like = commend.getAttitude_state() == 1;
                    CommentApi.getInstance().changeCommentLikeStatus(commend.getId(), like, new DataRequest.BaseDataOptimizeCallback<Object>(getContext(), false, "") {
                        @Override
                        public void onDataSuccess(boolean isLoadMore, Object data) {
                            commend.setAttitude_state(like ? 0 : 1);
                            if (like) {
                                if (commend.getAttitude_count() > 0) {
                                    commend.setAttitude_count(commend.getAttitude_count() - 1);
                                }
                            } else {
                                commend.setAttitude_count(commend.getAttitude_count() + 1);
                            }
                            replyAdapter.notifyDataSetChanged();
                        }
                    });

                    break;

            }

        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 重新添加到窗口时恢复订阅
        if (disposable.isDisposed()) {
            initData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    // 刷新评论数据
    private void refreshData() {
        page = 1;
        requestCommentData();
    }


    // 加载更多评论数据
    public void loadMoreData() {
        // 热门评论只有一页
        if (!showNewset) {
            // The hot tab has no paging, so this reports finished and no more data without making
            // a request.
            if (commentListener != null) {
                commentListener.getCommentDataSucceed();
                commentListener.commentNoMoreData();
            }
            return;
        }
        // The page goes up before the request; if page 3 fails, onFail sets it back to 2, and the
        // next call asks for 3 again.
        page++;
        requestCommentData();
    }

    private void requestCommentData() {
        // Nothing is requested before setContentEntry, so an early refresh or tab click loads
        // nothing, although a tab switch still clears the list.
        if (cmsInfoEntry == null) {
            return;
        }
        if (showNewset) {
            requestNormalCommentList();
        } else {
            requestRecommentCommentList();
        }
    }

    private void requestNormalCommentList() {
        CommentApi.getInstance().queryRootCommentList(cmsInfoEntry.getId(), page, new DataRequest.DataCallback<List<CommendCmsEntry>>() {
            @Override
            public void onSuccess(boolean isLoadMore, List<CommendCmsEntry> data) {
                // Every success broadcasts CmsContentBottomView.ChangeCommentNumber with the total
                // held by ColumnBasicListManager, not a count taken from this response.
                CmsContentBottomView.ChangeCommentNumber change = new CmsContentBottomView.ChangeCommentNumber();
                change.cmsId = cmsInfoEntry.getId();
                change.total = ColumnBasicListManager.getInstance().getCmsCommendTotal();
                RxBus.getInstance().post(change);

                // isLoadMore from DataRequest decides whether this page is appended or replaces
                // the list. Any empty page reports commentNoMoreData.
                if (isLoadMore) {
                    replyAdapter.addData(data);
                } else {
                    replyAdapter.setNewData(data);
                }
                if (commentListener != null) {
                    commentListener.getCommentDataSucceed();
                    if (CommonExtensionMethods.isEmpty(data)) {
                        commentListener.commentNoMoreData();
                    }
                }

                // The empty layout follows the whole adapter list, so an empty later page still
                // leaves the earlier comments showing.
                emptyLayout.setVisibility(CommonExtensionMethods.isEmpty(replyAdapter.getData()) ? VISIBLE : GONE);

            }

            @Override
            public void onFail(ApiException e) {
                e.printStackTrace();
                // 加载失败的页下次重新请求
                if (page > 1) {
                    page--;
                }
                // Failures still report getCommentDataSucceed, so the listener always learns the
                // request ended.
                if (commentListener != null) {
                    commentListener.getCommentDataSucceed();
                }
            }
        });
    }

    private void requestRecommentCommentList() {
        CommentApi.getInstance().queryRecommendComments(cmsInfoEntry.getId(), new DataRequest.DataCallback<List<CommendCmsEntry>>() {
            @Override
            public void onSuccess(boolean isLoadMore, List<CommendCmsEntry> data) {
                // Hot results always replace the list, because that tab only ever loads one page.
                replyAdapter.setNewData(data);
                if (commentListener!=null){
                    commentListener.getCommentDataSucceed();
                    if (CommonExtensionMethods.isEmpty(data)){
                        commentListener.commentNoMoreData();
                    }
                }
                emptyLayout.setVisibility(CommonExtensionMethods.isEmpty(replyAdapter.getData())? VISIBLE:GONE);
            }

            @Override
            public void onFail(ApiException e) {
                // A failure leaves the list and the page counter unchanged.
                if (commentListener!=null)
                    commentListener.getCommentDataSucceed();
            }
        });
    }

    public static class ChangeEvent{

    }
}
