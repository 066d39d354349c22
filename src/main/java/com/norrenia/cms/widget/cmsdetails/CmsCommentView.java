/*
 * Lists the root comments of the ContentCmsInfoEntry given to setContentEntry, loads them in
 * pages, and handles reply, like and delete actions on each comment. getData requests a page from
 * CommentApi and either replaces or appends the adapter data, depending on isLoadMore. It then
 * advances curPage, toggles the empty layout and posts the cached comment total on RxBus as a
 * ChangeCommentNumber. The adapter callback switches on a type code: 0 opens CommendPageFragment,
 * 3 toggles a like after a login check, and 11 deletes a comment and lowers the shared total. A
 * ChangeEvent posted on RxBus reloads page 1 while the subscription is live. The host hears about
 * load results through the optional CommentListener.
 */
package com.norrenia.cms.widget.cmsdetails;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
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
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.modulecommon.cms.model.CommendCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.util.CommonExtensionMethods;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 信息详情评论列表
 */

public class CmsCommentView extends NestedScrollView implements ICmsContentView {
    RecyclerView recyclerContent;
    LinearLayout linearHeader;
    TextView textCommend;
    LinearLayout emptyLayout;

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * Optional listener. When it is null, getData skips every notification.
     */
    CommentListener commentListener;

    CmsDetailReplayRecyclerAdapter replyAdapter;
    ContentCmsInfoEntry cmsInfoEntry;
    /**
     * The next page that loadMoreData will request. The first load resets it to 1 and then
     * increments it, so it ends at 2. Calling loadMoreData then asks for page 2 and leaves it at
     * 3.
     */
    int curPage = 1;

    public CmsCommentView(Context context) {
        this(context, null);
    }

    public CmsCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CmsCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_cms_coment_list, this, true);
        linearHeader = findViewById(R.id.linear_header);
        textCommend = findViewById(R.id.text_comment);
        // Picks a font for the comment title by build type. Builds not listed here keep the font
        // from the layout.
        if (AppBuildManager.getInstance().getBuildApk() == BuildApk.NANCHONG|| AppBuildManager.getInstance().getBuildApk() == BuildApk.YINGSHAN) {
            textCommend.setTypeface(ResourcesCompat.getFont(context,com.norrenia.core.R.font.fztysjw_font), Typeface.NORMAL);
        } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YAAN) {
            textCommend.setTypeface(ResourcesCompat.getFont(context,com.norrenia.core.R.font.yan_fzhtjw_font2), Typeface.NORMAL);
        } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.MINGSHAN) {
            textCommend.setTypeface(ResourcesCompat.getFont(context,com.norrenia.core.R.font.yan_fzhtjw_font), Typeface.NORMAL);
        } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YIBIN) {
            textCommend.setTypeface(ResourcesCompat.getFont(context,com.norrenia.core.R.font.font_yibin_fzbys_j), Typeface.NORMAL);
        }
        recyclerContent = findViewById(R.id.commentList);
        emptyLayout = findViewById(R.id.empty_layout);
        // Nested scrolling is turned off so the enclosing NestedScrollView scrolls the list
        // together with the rest of the detail content.
        recyclerContent.setNestedScrollingEnabled(false);
        recyclerContent.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with null data, which BaseQuickAdapter treats as an empty list until
        // getData fills it.
        replyAdapter = new CmsDetailReplayRecyclerAdapter(R.layout.new_commend_replay_item, null);
        recyclerContent.setAdapter(replyAdapter);

        replyAdapter.setCallback((type, data) -> {
            // The callback wraps the comment. A null comment ends the action with nothing done.
            CommendCmsEntry entry = (CommendCmsEntry) data.getObject();
            if (entry == null) return;
            if (type == 0) {
                // open the reply page
                Bundle bundle = CommendPageFragment.getBundle(cmsInfoEntry.getTitle(), cmsInfoEntry.getId(), cmsInfoEntry.getColumn_id(), entry);
                DefaultFragmentActivity.start(getContext(), CommendPageFragment.class.getName(), bundle);
            } else if (type == 3) {
                // toggle like
                if (!AppUserManager.getInstance().checkLogin(context))
                    return;
                data.getTag();
                // A flag of true means the comment is already liked, so the request removes the
                // like. Local state changes only on success: a like count of 5 with attitude_state
                // 1 becomes 4 with attitude_state 0.
                final boolean flag = entry.getAttitude_state() == 1;
                CommentApi.getInstance().changeCommentLikeStatus(entry.getId(), flag, new DataRequest.DataCallback() {
                    @Override
                    public void onSuccess(boolean isLoadMore, Object result) {
                        if (flag) {
                            ToastUtils.toastMsgFunction(getContext(), "取消点赞");
                            entry.setAttitude_state(0);
                            entry.setLike_count(entry.getLike_count() - 1);
                        } else {
                            ToastUtils.toastMsgFunction(getContext(), "点赞成功");
                            entry.setAttitude_state(1);
                            entry.setLike_count(entry.getLike_count() + 1);
                        }
                        replyAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(ApiException e) {
                    }
                });
            } else if (type == 11) {
                // delete own comment
                CommentApi.getInstance().deleteMyComment(entry.getId(), new DataRequest.DataCallback() {
                    @Override
                    public void onSuccess(boolean isLoadMore, Object result) {
                        // Removes the same entry object from the adapter data, then redraws the
                        // list.
                        replyAdapter.getData().remove(entry);
                        replyAdapter.notifyDataSetChanged();
                        // Shows the empty layout once the last comment is deleted.
                        emptyLayout.setVisibility(CommonExtensionMethods.isEmpty(replyAdapter.getData()) ? VISIBLE : GONE);
                        // Lowers the shared cached total by one and posts the new value with this
                        // content's id, so listeners of ChangeCommentNumber can update their
                        // count.
                        ColumnBasicListManager.getInstance().setCmsCommendTotal(ColumnBasicListManager.getInstance().getCmsCommendTotal() - 1);
                        CmsContentBottomView.ChangeCommentNumber changeCommentNumber = new CmsContentBottomView.ChangeCommentNumber();
                        changeCommentNumber.cmsId = cmsInfoEntry.getId();
                        changeCommentNumber.total = ColumnBasicListManager.getInstance().getCmsCommendTotal();
                        RxBus.getInstance().post(changeCommentNumber);
                    }

                    @Override
                    public void onFail(ApiException e) {

                    }
                });

            }
        });

    }

    /**
     * Marker event with no fields. Posting it on RxBus makes every CmsCommentView with a live
     * subscription reload page 1.
     */
    public static class ChangeEvent {

    }

    public void setHeaderVisible(boolean vis){
        linearHeader.setVisibility(vis?VISIBLE:GONE);
    }


    /**
     * The subscription starts when the view is constructed, ends in onDetachedFromWindow and
     * starts again in onAttachedToWindow.
     */
    Disposable disposable = RxBus.getInstance().toObserverable(ChangeEvent.class).subscribe(new Consumer<ChangeEvent>() {
        @Override
        public void accept(ChangeEvent changeEvent) throws Exception {
            // Reloads from page 1, which replaces the current list.
            refreshData();
        }
    });

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resubscribes only when the previous subscription has been disposed. The first attach
        // after construction keeps the field-initialiser subscription, which prevents two reloads
        // per event.
        if (disposable.isDisposed()) {
            disposable = RxBus.getInstance().toObserverable(ChangeEvent.class).subscribe(changeEvent -> refreshData());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once detached, events no longer trigger reloads, until onAttachedToWindow subscribes
        // again.
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void setContentEntry(ContentCmsInfoEntry entry) {
        this.cmsInfoEntry = entry;
        // Every new entry reloads page 1 and replaces any list loaded for an earlier entry.
        getData(1);
    }

    @Override
    public BlockType getType() {
        return BlockType.commentList;
    }

    public void refreshData() {
        getData(1);
    }

    public void loadMoreData() {
        // Depends on an earlier successful load having advanced curPage. Before any success it
        // requests page 1 again.
        getData(curPage);
    }

    /**
     * getCommentDataSucceed is called after every completed request, success or failure.
     * commentNoMoreData is called only when a page returns no entries. commentHasMoreData is not
     * called in this view.
     */
    public interface CommentListener {
        void getCommentDataSucceed();

        void commentNoMoreData();

        void commentHasMoreData();
    }

    private void getData(int page) {
        // Does nothing until setContentEntry has supplied the content.
        if (cmsInfoEntry == null) return;
        CommentApi.getInstance().queryRootCommentList(cmsInfoEntry.getId(), page, new DataRequest.DataCallback<List<CommendCmsEntry>>() {
            @Override
            public void onSuccess(boolean isLoadMore, List<CommendCmsEntry> entries) {
                // The posted total comes from the ColumnBasicListManager cache, not from the
                // entries just loaded.
                CmsContentBottomView.ChangeCommentNumber changeCommentNumber = new CmsContentBottomView.ChangeCommentNumber();
                changeCommentNumber.cmsId = cmsInfoEntry.getId();
                changeCommentNumber.total = ColumnBasicListManager.getInstance().getCmsCommendTotal();
                RxBus.getInstance().post(changeCommentNumber);
                // The callback's isLoadMore flag decides between appending this page and replacing
                // the list. curPage is reset to 1 only on replace, so the increment below leaves
                // it at 2.
                if (isLoadMore) {
                    replyAdapter.addData(entries);
                } else {
                    curPage = 1;
                    replyAdapter.setNewData(entries);
                }
                curPage++;
                if (commentListener != null) {
                    commentListener.getCommentDataSucceed();
                    // Only an empty page signals the end of the list. A non-empty page sends no
                    // extra signal.
                    if (CommonExtensionMethods.isEmpty(entries)) {
                        commentListener.commentNoMoreData();
                    }
                }
                // The empty layout reflects the whole adapter list, not just this page.
                emptyLayout.setVisibility(CommonExtensionMethods.isEmpty(replyAdapter.getData()) ? VISIBLE : GONE);
            }

            @Override
            public void onFail(ApiException e) {
                // A failed request leaves the list and curPage unchanged, but it still reports
                // getCommentDataSucceed.
                e.printStackTrace();
                if (commentListener != null) {
                    commentListener.getCommentDataSucceed();
                }
            }
        });
    }


}
