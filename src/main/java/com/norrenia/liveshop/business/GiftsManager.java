/*
 * Caches the gift list in a singleton after the first successful server answer, so later calls
 * skip the network.
 */
package com.norrenia.liveshop.business;

import com.ds.http.interceptor.Transformer;
import com.norrenia.liveshop.api.ApiHelper;
import com.norrenia.liveshop.entity.GiftBean;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * The catalogue of gifts, read from the server once and then kept.
 */
public class GiftsManager {
    private static final GiftsManager INSTANCE = new GiftsManager();
    private ArrayList<GiftBean> gifts;

    public static GiftsManager getInstance() {
        return INSTANCE;
    }

    /** The gifts, delivered on the main thread. */
    public Observable<ArrayList<GiftBean>> getGifts() {
        // Cache hit: Observable.just emits the kept list without touching the server or
        // Transformer.switchSchedulers.
        if (gifts != null) {
            return Observable.just(gifts);
        }
        // A failure stores nothing, so the next call asks the server again; two calls made before
        // the first answer both fetch, and the later answer wins.
        return ApiHelper.getLiveShopApi().getGifts()
                .doOnNext(list -> gifts = list)
                .compose(Transformer.switchSchedulers());
    }
}
