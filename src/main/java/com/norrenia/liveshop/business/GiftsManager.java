package com.norrenia.liveshop.business;

import com.norrenia.liveshop.entity.GiftBean;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * The catalogue of gifts (loaded from the server with part 2 of the room).
 */
public class GiftsManager {
    private static final GiftsManager INSTANCE = new GiftsManager();
    private final ArrayList<GiftBean> gifts = new ArrayList<>();

    public static GiftsManager getInstance() {
        return INSTANCE;
    }

    public Observable<ArrayList<GiftBean>> getGifts() {
        return Observable.just(gifts);
    }
}
