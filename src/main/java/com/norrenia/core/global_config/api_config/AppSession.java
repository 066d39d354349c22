package com.norrenia.core.global_config.api_config;

import com.ds.http.RxHttpUtils;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.model.PublicSettingsModel;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * What the app holds from the server for this run: the public settings, read at start (null
 * until they arrive).
 */
public class AppSession {

    interface SettingsApi {
        @GET("public/settings")
        Observable<PublicSettingsModel> querySettings();
    }

    private PublicSettingsModel settingsModel;

    public PublicSettingsModel getSettingsModel() {
        return settingsModel;
    }

    void loadSettings() {
        RxHttpUtils.createApi("", SettingsApi.class).querySettings()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PublicSettingsModel>() {
                    @Override
                    protected void onSuccess(PublicSettingsModel model) {
                        settingsModel = model;
                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                });
    }
}
