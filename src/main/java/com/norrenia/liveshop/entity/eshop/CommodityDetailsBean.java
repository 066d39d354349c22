/*
 * Read-only commodity data from the server, plus one value made locally: an observable drawable id
 * that bindings can watch for the price.
 */
package com.norrenia.liveshop.entity.eshop;

import androidx.databinding.ObservableInt;

/**
 * A commodity shown in the room's floating card (the room's shop does not fill it in this build).
 */
public class CommodityDetailsBean {
    private String cover_url;
    private String conversion_price;
    private String name;
    /**
     * transient, so serializers that honour the modifier skip it; it is always created here and
     * never read from data.
     */
    private final transient ObservableInt priceDrawable = new ObservableInt();

    public String getCoverUrl() {
        return cover_url;
    }

    public String getConversionPrice() {
        return conversion_price;
    }

    public String getName() {
        return name;
    }

    public ObservableInt getPriceDrawable() {
        return priceDrawable;
    }
}
