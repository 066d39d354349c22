/*
 * Loads a column's content screen: the column itself, its announcements and a paged topic list,
 * plus follow or unfollow of the column and a private-config query. Every request here except
 * queryPrivateConfigs returns a Disposable that is registered through addDispose. After each topic
 * page arrives, requestAttachments fetches extra per-topic data, caches images and follow states
 * in shared caches, and calls requestTopicMessageComplete on the view.
 */
package com.norrenia.serviceaccounts.presenter;

import com.norrenia.core.CoreApp;
import com.norrenia.core.common_components.serviceaccount.UserStateCacheManager;
import com.norrenia.core.widget.MyToast;
import com.norrenia.serviceaccounts.contact.ServiceAccountContentListContact;
import com.norrenia.serviceaccounts.manager.AttachmentCacheManager;
import com.norrenia.serviceaccounts.net.api.ServiceAccountApi;
import com.norrenia.serviceaccounts.net.requestmanager.AnnouncementRequestManager;
import com.norrenia.serviceaccounts.net.requestmanager.ColumnRequestManager;
import com.norrenia.serviceaccounts.net.requestmanager.QueryBatchManager;
import com.norrenia.serviceaccounts.net.requestmanager.TopicRequestManager;
import com.norrenia.serviceaccounts.net.requestmanager.UserRequestManager;
import com.norrenia.serviceaccounts.net.response.AllRecommendResponse;
import com.norrenia.serviceaccounts.net.response.PrivateConfig;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ServiceAccountContentListPresenter extends TopicOperationPresenter<ServiceAccountContentListContact.View> implements ServiceAccountContentListContact.IPresenter {

    @Inject
    public ServiceAccountContentListPresenter() {
    }

    @Override
    public void getTopicList(long columnId, int page, int size, String orderby) {
        // beforeRequest is paired with afterRequest in both the success and the error handler.
        mView.beforeRequest();
        Map<String, Object> body = new HashMap<>();
        // Paging and sort order go in the request body; the column id is passed separately.
        body.put("size", size);
        body.put("page", page);
        body.put("orderby", orderby);
        Disposable d = TopicRequestManager.getTopicListByColumnId(columnId, body
                , allRecommendResponse -> {
                    mView.afterRequest();
                    if(allRecommendResponse != null && allRecommendResponse.getData() != null){
                        // The per-topic lookup starts only when the response has data, and it gets
                        // the page number with a fixed size of 1, not the page size;
                        // onGetTopicsSuccess is called either way, even with a null response.
                        requestAttachments(allRecommendResponse.getData(), page, 1);
                    }
                    mView.onGetTopicsSuccess(allRecommendResponse, page);
                }, throwable -> {
                    mView.afterRequest();
                    mView.onNetError();
                });
        addDispose(d);
    }

    @Override
    public void getColumnById(long columnId) {
        // Both outcomes call afterRequest; a failure also calls onNetError.
        Disposable d = ColumnRequestManager.getColumnById(columnId
                , columnResponse -> {
                    mView.afterRequest();
                    mView.onGetColumnSuccess(columnResponse);
                }, throwable -> {
                    mView.afterRequest();
                    mView.onNetError();
                });
        addDispose(d);
    }

    @Override
    public void getAnnouncementByColumnId(long columnId) {
        // Only success reaches the view; a failure is ignored.
        Disposable disposable = AnnouncementRequestManager.getAnnouncements(columnId, announcementResponse -> {
            mView.onGetAnnouncementComplete(announcementResponse);
        }, throwable -> {

        });
        addDispose(disposable);
    }

    @Override
    public void requestAttachments(List<AllRecommendResponse.Commend> data, int page, int size) {
        // Each time the callback runs, the item's images and follow states are cached first and
        // clear() is called only afterwards, then the view is told the topic data is complete.
        Disposable d = QueryBatchManager.getTopicMessage(data, page, size, item -> {
            AttachmentCacheManager.cacheAttachment(item.getImages());
            UserStateCacheManager.cacheFollowed(item.getFollow());
            item.clear();
            mView.requestTopicMessageComplete();
        });
        addDispose(d);
    }

    @Override
    public void followColumn(long columnId, boolean follow) {
        Disposable disposable = UserRequestManager.followColumn(columnId, follow,
                noBodyResponse -> {
                    // A non-zero error code counts as failure: a failure toast worded for follow
                    // or unfollow is shown, and the view is not notified.
                    if(noBodyResponse.getError() != 0){
                        if(follow){
                            new MyToast(CoreApp.getInstance().getTopActivity(), false, "关注失败").show();
                        }else {
                            new MyToast(CoreApp.getInstance().getTopActivity(), false, "取消关注失败").show();
                        }
                    }else {
                        if(follow){
                            new MyToast(CoreApp.getInstance().getTopActivity(), true, "关注成功").show();
                        }else {
                            new MyToast(CoreApp.getInstance().getTopActivity(), true, "取消关注成功").show();
                        }

                        // Reached only on success; the second argument is passed as true for both
                        // follow and unfollow.
                        mView.onFollowComplete(columnId, true, noBodyResponse);
                    }
                }, throwable -> {
                    // A request error only shows the failure toast; the view gets no callback.
                    if(follow){
                        new MyToast(CoreApp.getInstance().getTopActivity(), false, "关注失败").show();
                    }else {
                        new MyToast(CoreApp.getInstance().getTopActivity(), false, "取消关注失败").show();
                    }
                });
        addDispose(disposable);
    }

    @Override
    public void queryPrivateConfigs() {
        // Not passed to addDispose, unlike the other requests in this presenter.
        ServiceAccountApi.getServiceAccountInstance().queryPrivateConfigs()
                .compose(Transformer.<PrivateConfig>switchSchedulers())
                .subscribe(new CommonObserver<PrivateConfig>() {
                    @Override
                    protected void onSuccess(PrivateConfig privateConfig) {
                        mView.queryPrivateConfigs(privateConfig);
                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                });
    }
}
