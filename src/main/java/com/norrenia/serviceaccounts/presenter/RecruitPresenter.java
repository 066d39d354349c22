/*
 * Presents a topic detail screen by turning each view action (like, unlike, collect, delete,
 * reply) into one service-account API request whose success calls the matching View callback.
 * queryRecruitDetail fetches the thread, looks up its logo and attachment records in one batch
 * call, and splits the logo record out before the entry reaches the view. uploadAttachment uploads
 * one picked image on an io thread, appends the resulting file to a PublishReply and hands that
 * reply to the view, which can then submit it through publishReply. uploadAttachment and
 * cancelUploadAttachment share the two fields, so a cancel only reaches the most recently started
 * upload.
 */
package com.norrenia.serviceaccounts.presenter;

import android.text.TextUtils;

import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.core.network.HttpUtil;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.modulecommon.serviceaccounts.entry.AttachmentEntry;
import com.norrenia.modulecommon.serviceaccounts.entry.BusinessThreadEntry;
import com.norrenia.serviceaccounts.contact.RecruitContract;
import com.norrenia.serviceaccounts.manager.ServiceAccountManager;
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class RecruitPresenter extends BaseMvpPresenter<RecruitContract.View> implements RecruitContract.Presenter {
    /**
     * Subscription of the most recent upload; each uploadAttachment call overwrites it, so
     * cancelUploadAttachment can only dispose the latest one.
     */
    private Disposable uploadDisposable;
    /**
     * Set by cancelUploadAttachment and read in the upload's map step; uploadAttachment resets it
     * to false at the start of every upload.
     */
    private boolean isCancel;

    @Override
    public void likeTopic(final long topicId) {
        // The like request carries the client's request IP, read from the ServiceAccountManager
        // host, in an Address body.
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
                        // isCollect is passed back so the view knows whether the topic was
                        // collected or uncollected.
                        mView.collectTopicSuccessed(isCollect);
                    }
                });
    }

    @Override
    public void queryRecruitDetail(long topicId) {
        ServiceAccountApi.getServiceAccountInstance().queryRecruitDetail(topicId)
                .flatMap(new Function<BusinessThreadEntry, ObservableSource<BusinessThreadEntry>>() {
                    @Override
                    public ObservableSource<BusinessThreadEntry> apply(BusinessThreadEntry entry) throws Exception {
                        if (entry.getThread() != null) {
                            // Builds one comma-separated id list with the logo id first, so a
                            // single getAttachments call fetches both; e.g. logo "7" and
                            // attachments [3, 4] give "7,3,4", and with no logo just "3,4".
                            String logoIds = entry.getThread().getExtension("logo");
                            String attachmentIds = logoIds == null ? "" : logoIds;
                            if(entry.getThread().getAttachments() != null && !entry.getThread().getAttachments().isEmpty()){
                                for (Long aid : entry.getThread().getAttachments()) {
                                    // The empty check decides whether a separator is needed, so
                                    // the list never starts with a comma.
                                    if (TextUtils.isEmpty(attachmentIds)) {
                                        attachmentIds += aid;
                                    } else {
                                        attachmentIds += ("," + aid);
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(attachmentIds)) {
                                // execute() runs the batch request synchronously inside flatMap,
                                // blocking the current thread until the records return.
                                List<AttachmentEntry> entries = ServiceAccountApi.getServiceAccountInstance().getAttachments(attachmentIds).execute().body();

                                // Without a logo id the loop is skipped and every fetched record
                                // stays in the attachment list.
                                if (!CollectionUtil.isEmpty(entries) && !TextUtils.isEmpty(logoIds)) {
                                    Iterator<AttachmentEntry> attachmentIt = entries.iterator();
                                    while (attachmentIt.hasNext()){
                                        AttachmentEntry attachmentEntry = attachmentIt.next();
                                        // A record becomes the logo only when its id, as text,
                                        // equals the whole logo extension value; it is then
                                        // removed through the iterator so it is not listed again
                                        // among ordinary attachments, e.g. records 7, 3, 4 with
                                        // logo "7" leave [3, 4].
                                        if((attachmentEntry.getId() + "").equals(logoIds)){
                                            entry.getThread().setLogoAttachment(attachmentEntry);
                                            attachmentIt.remove();
                                        }
                                    }
                                }

                                // Runs whenever ids were requested, storing whatever the batch
                                // call returned, minus any logo record taken out above.
                                entry.getThread().setAttachmentEntries(entries);
                            }
                        }
                        // An entry whose thread is null or has no ids still reaches the view, just
                        // without attachment entries set.
                        return Observable.just(entry);
                    }
                })
                .compose(Transformer.<BusinessThreadEntry>switchSchedulers())
                .subscribe(new CommonObserver<BusinessThreadEntry>() {
                    @Override
                    protected void onSuccess(BusinessThreadEntry entry) {
                        mView.queryRecruitSuccessed(entry);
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
        // Cleared first so a cancel from an earlier upload does not stop this one.
        isCancel = false;
        uploadDisposable = Observable.just(media)
                .subscribeOn(Schedulers.io())
                .map(new Function<LocalMedia, List<AttachmentFile>>() {
                    @Override
                    public List<AttachmentFile> apply(LocalMedia localMedia) throws Exception {
                        List<AttachmentFile> attachmentFiles = new ArrayList<>();
                        // If a cancel arrived before this step ran, a "cancel" error is thrown
                        // instead of uploading; once the synchronous upload has started, the flag
                        // is not checked again.
                        if(isCancel){
                            throw new Exception("cancel");
                        }

                        // Blocking upload of the file at the media's real path, running on the io
                        // scheduler chosen by subscribeOn above.
                        String response = HttpUtil.
                                uploadFileSynchronized(FileRequestManager.getUploadImageUrl(),
                                        media.getRealPath(), null);
                        JSONObject jsonObject = new JSONObject(response);
                        // optInt yields 0 when isOK is missing or not a number, so such responses
                        // count as failures and raise an ApiException with code 500 and the
                        // server's errMessage.
                        int isOK = jsonObject.optInt("isOK");
                        if (isOK <= 0) {
                            String errMsg = jsonObject.optString("errMessage");
                            throw new ApiException(new ApiError(500, errMsg));
                        } else {
                            AttachmentFile file = new AttachmentFile();
                            String name = jsonObject.optString("name");
                            String relativePath = jsonObject.optString("relativepath");
                            file.setName(name);
                            // The stored path is relativepath and name joined with no separator
                            // added, e.g. "img/2/" and "a.jpg" give "img/2/a.jpg".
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
                        // Appends to the caller's PublishReply list, so files already in that
                        // reply are kept.
                        publishReply.getmAttachmentFiles().addAll(attachmentFiles);
                        // Reports the single file as 1 of 1 at 100 percent before the reply is
                        // handed to the view and the dialog is closed.
                        mView.showImageProgress(100, 1, 1);
                        mView.uploadAttachmentSuccessed(topicId, publishReply);
                        mView.onDismissUploadDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error whose message is not exactly "cancel" is toasted, including
                        // one with no message; the dialog is dismissed in every case.
                        if(TextUtils.isEmpty(throwable.getMessage())
                                || !"cancel".equals(throwable.getMessage())){
                            mView.toastMessage(throwable.getMessage());
                        }
                        mView.onDismissUploadDialog();
                    }
                });
    }

    @Override
    public void cancelUploadAttachment() {
        // Does nothing before the first upload; otherwise sets the flag and disposes the chain,
        // which stops delivery to the consumers and makes the map step throw if it has not run
        // yet.
        if(uploadDisposable != null){
            isCancel = true;
            uploadDisposable.dispose();
        }
    }
}
