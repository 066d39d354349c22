/*
 * Presents a topic detail screen by turning each view action into one API request whose success
 * triggers the matching View callback; followUser also records the new follow state in
 * UserStateCacheManager. querySecondHandDetail fetches the thread and, when it lists attachment
 * ids, loads their records in one batch call before passing the entry on. uploadAttachment uploads
 * one picked image on an io thread and appends it to a PublishReply that the view can then submit
 * through publishReply. uploadDisposable and isCancel tie uploadAttachment to
 * cancelUploadAttachment, so only the latest upload can be cancelled.
 */
package com.norrenia.serviceaccounts.presenter;

import android.text.TextUtils;

import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.core.common_components.serviceaccount.UserStateCacheManager;
import com.norrenia.core.network.HttpUtil;
import com.norrenia.modulecommon.serviceaccounts.entry.AttachmentEntry;
import com.norrenia.modulecommon.serviceaccounts.entry.BusinessThreadEntry;
import com.norrenia.serviceaccounts.contact.SecondHandContract;
import com.norrenia.serviceaccounts.manager.ServiceAccountManager;
import com.norrenia.serviceaccounts.net.api.GeneralApi;
import com.norrenia.serviceaccounts.net.api.ServiceAccountApi;
import com.norrenia.serviceaccounts.net.exception.ApiError;
import com.norrenia.serviceaccounts.net.exception.ApiException;
import com.norrenia.serviceaccounts.net.request.Address;
import com.norrenia.serviceaccounts.net.request.AttachmentFile;
import com.norrenia.serviceaccounts.net.request.PublishReply;
import com.norrenia.serviceaccounts.net.requestmanager.FileRequestManager;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SecondHandPresenter extends BaseMvpPresenter<SecondHandContract.View> implements SecondHandContract.Presenter {

    /**
     * Handle of the latest upload only; a new uploadAttachment call replaces it.
     */
    private Disposable uploadDisposable;
    /**
     * Raised by cancelUploadAttachment, checked once before the upload starts and reset to false
     * by each new uploadAttachment.
     */
    private boolean isCancel;

    @Override
    public void likeTopic(final long topicId) {
        // The client's request IP from the ServiceAccountManager host is sent along with the like.
        Address address = new Address();
        address.setIpAddress(ServiceAccountManager.getInstance().getHost().getRequestIp());
        ServiceAccountApi.getServiceAccountInstance().likeTopic(topicId, address)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mView.likeTopicSuccessed();
                    }
                });
    }

    @Override
    public void cancelTopicLike(long topicId) {
        ServiceAccountApi.getServiceAccountInstance().cancelTopicLike(topicId)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mView.cancelTopicLikeSuccessed();
                    }
                });
    }

    @Override
    public void collectTopic(final long topicId, final boolean isCollect) {
        ServiceAccountApi.getServiceAccountInstance().collectTopic(topicId, isCollect)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The requested state is handed back so the view can show collected or
                        // uncollected.
                        mView.collectTopicSuccessed(isCollect);
                    }
                });
    }

    @Override
    public void followUser(final long user, final boolean isFollow) {
        GeneralApi.getGeneralInstance().followUser(user, isFollow)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The follow state is cached before the view is notified, so the cache is
                        // already updated when the view callback runs.
                        UserStateCacheManager.cacheFollowed(user, isFollow);
                        mView.followUserSuccessed(user);
                    }
                });
    }

    @Override
    public void querySecondHandDetail(long topicId) {
        ServiceAccountApi.getServiceAccountInstance().querySecondHandDetail(topicId)
                .flatMap(new Function<BusinessThreadEntry, ObservableSource<BusinessThreadEntry>>() {
                    @Override
                    public ObservableSource<BusinessThreadEntry> apply(BusinessThreadEntry entry) throws Exception {
                        // Attachments are looked up only when the thread lists at least one id;
                        // otherwise the entry passes through unchanged.
                        if (entry != null && entry.getThread() != null
                                && entry.getThread().getAttachments() != null
                                && !entry.getThread().getAttachments().isEmpty()) {
                            String attachmentIds = "";
                            // Joins the ids with commas, e.g. [3, 4] gives "3,4"; no logo id is
                            // added to this list.
                            for (Long aid : entry.getThread().getAttachments()) {
                                if (TextUtils.isEmpty(attachmentIds)) {
                                    attachmentIds += aid;
                                } else {
                                    attachmentIds += ("," + aid);
                                }
                            }
                            if (!TextUtils.isEmpty(attachmentIds)) {
                                // Synchronous batch fetch inside flatMap; the returned list,
                                // whatever it holds, becomes the thread's attachment entries.
                                List<AttachmentEntry> entries = ServiceAccountApi.getServiceAccountInstance().getAttachments(attachmentIds).execute().body();
                                entry.getThread().setAttachmentEntries(entries);
                            }
                        }
                        return Observable.just(entry);
                    }
                })
                .compose(Transformer.<BusinessThreadEntry>switchSchedulers())
                .subscribe(new CommonObserver<BusinessThreadEntry>() {
                    @Override
                    protected void onSuccess(BusinessThreadEntry entry) {
                        mView.querySecondHandDetailSuccessed(entry);
                    }
                });
    }

    @Override
    public void deleteSelfThread(long topicId) {
        ServiceAccountApi.getServiceAccountInstance().deleteSelfThread(topicId)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mView.deleteSelfThreadSuccessed();
                    }
                });
    }

    @Override
    public void publishReply(long topicId, PublishReply reply) {
        ServiceAccountApi.getServiceAccountInstance().publishReply(topicId, reply)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mView.publishReplySuccessed();
                    }
                });
    }

    @Override
    public void uploadAttachment(final LocalMedia media, final long topicId, final PublishReply publishReply) {
        // Reset so that a cancel left over from a previous upload does not abort this one.
        isCancel = false;
        uploadDisposable = Observable.just(media)
                .subscribeOn(Schedulers.io())
                .map(new Function<LocalMedia, List<AttachmentFile>>() {
                    @Override
                    public List<AttachmentFile> apply(LocalMedia localMedia) throws Exception {
                        List<AttachmentFile> attachmentFiles = new ArrayList<>();
                        // A cancel that arrives before this point skips the upload by throwing a
                        // "cancel" error; later cancels only dispose the chain.
                        if(isCancel){
                            throw new Exception("cancel");
                        }

                        // Blocking upload of the media's real-path file on the io thread set by
                        // subscribeOn.
                        String response = HttpUtil.
                                uploadFileSynchronized(FileRequestManager.getUploadImageUrl(),
                                        media.getRealPath(), null);
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing or non-numeric isOK reads as 0, so any value up to 0 is a
                        // failure reported as ApiException code 500 with the errMessage text.
                        int isOK = jsonObject.optInt("isOK");
                        if (isOK <= 0) {
                            String errMsg = jsonObject.optString("errMessage");
                            throw new ApiException(new ApiError(500, errMsg));
                        } else {
                            AttachmentFile file = new AttachmentFile();
                            String name = jsonObject.optString("name");
                            String relativePath = jsonObject.optString("relativepath");
                            file.setName(name);
                            // Path is relativepath followed directly by name, e.g. "img/2/" plus
                            // "a.jpg" becomes "img/2/a.jpg".
                            file.addPath(relativePath+name);
                            attachmentFiles.add(file);
                        }

                        return attachmentFiles;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AttachmentFile>>() {
                    @Override
                    public void accept(List<AttachmentFile> attachmentFiles) throws Exception {
                        // Adds to the reply's existing file list rather than replacing it.
                        publishReply.getmAttachmentFiles().addAll(attachmentFiles);
                        // Progress is reported as complete, 1 of 1 files, before the view receives
                        // the reply and the dialog closes.
                        mView.showImageProgress(100, 1, 1);
                        mView.uploadAttachmentSuccessed(topicId, publishReply);
                        mView.onDismissUploadDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any message containing "cancel", e.g. "upload cancelled", is not
                        // toasted; messages without it, or empty ones, are shown, and the dialog
                        // always closes.
                        if(TextUtils.isEmpty(throwable.getMessage())
                                || !throwable.getMessage().contains("cancel")){
                            mView.toastMessage(throwable.getMessage());
                        }
                        mView.onDismissUploadDialog();
                    }
                });
    }

    @Override
    public void cancelUploadAttachment() {
        // No-op when nothing has been uploaded yet; otherwise flags the cancel and disposes the
        // chain so no result reaches the consumers.
        if(uploadDisposable != null){
            isCancel = true;
            uploadDisposable.dispose();
        }
    }
}
