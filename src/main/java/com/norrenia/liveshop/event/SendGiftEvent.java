/*
 * Immutable: the gift and how many were sent; the room subscribes on RxBus and shows both for
 * three seconds.
 */
package com.norrenia.liveshop.event;

import com.norrenia.liveshop.entity.GiftBean;

/**
 * Posted on the liveshop bus when the user has sent a gift, so that the room shows it.
 */
public class SendGiftEvent {
    public final GiftBean gift;
    public final int count;

    public SendGiftEvent(GiftBean gift, int count) {
        this.gift = gift;
        this.count = count;
    }
}
