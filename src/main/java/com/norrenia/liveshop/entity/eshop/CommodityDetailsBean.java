package com.norrenia.liveshop.entity.eshop;

import androidx.databinding.ObservableInt;

/**
 * A commodity shown in the room's floating card (filled by the room's shop, part 2).
 */
public class CommodityDetailsBean {
    private String cover_url;
    private String conversion_price;
    private String name;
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
