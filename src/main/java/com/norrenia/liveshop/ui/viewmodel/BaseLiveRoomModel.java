/*
 * enterRoom records the show ID, sends the password, and on an answer for that same show publishes
 * the room into entity, then loads its notice into noticePost with the same password. A failed
 * entry puts the error message into enterRoomError instead. Every field is an ObservableField that
 * the screen listens to, so setting a field is how results reach the view. load is the shared
 * pattern for optional data: it clears the field, then fills it only on success.
 */
package com.norrenia.liveshop.ui.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.liveshop.api.ApiHelper;
import com.norrenia.liveshop.entity.NoticePostBean;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The view model of a live room: it enters a show with its password and holds what the server
 * tells of it; a refusal is kept for the screen to tell the user.
 */
public class BaseLiveRoomModel extends ViewModel {
    public final ObservableField<LiveInfoDetailBean> entity = new ObservableField<>();
    public final ObservableField<NoticePostBean> noticePost = new ObservableField<>();
    public final ObservableField<String> enterRoomError = new ObservableField<>();
    /**
     * Overwritten on every enterRoom call before its request is sent, so only the latest call's
     * answer passes the ID check.
     */
    protected long showId;

    public void enterRoom(long showId, String password) {
        this.showId = showId;
        Map<String, Object> body = new HashMap<>();
        // The password is the only body field, sent as a map under "password".
        body.put("password", password);
        ApiHelper.getLiveShopApi().enterRoom(showId, body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<LiveInfoDetailBean>() {
                    @Override
                    protected void onSuccess(LiveInfoDetailBean bean) {
                        // an answer for a room the user has left since is dropped
                        if (bean.getId() == BaseLiveRoomModel.this.showId) {
                            onRoomEntered(bean);
                            // The notice request starts only after entry has succeeded, and it
                            // reuses the entry password.
                            load(ApiHelper.getLiveShopApi().getNoticePost(bean.getId(), password), noticePost);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        enterRoomError.set(e.getMessage());
                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                });
    }

    /** Sets the field to what the server answers; a refusal (e.g. no lucky bag) leaves it empty. */
    protected <T> void load(Observable<T> request, ObservableField<T> field) {
        // Cleared first, so a value from an earlier show never survives a failed request, and
        // observers see a null change before any new answer.
        field.set(null);
        request.compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<T>() {
            @Override
            protected void onSuccess(T result) {
                field.set(result);
            }

            @Override
            protected boolean isHideToast() {
                return true;
            }
        });
    }

    /**
     * Protected, so a subclass can override it to do more with the entered room; here it only
     * publishes the room to entity.
     */
    protected void onRoomEntered(LiveInfoDetailBean bean) {
        entity.set(bean);
    }
}
