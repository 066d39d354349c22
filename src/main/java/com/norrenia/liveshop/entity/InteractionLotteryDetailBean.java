package com.norrenia.liveshop.entity;

/**
 * A room lottery as the server describes it.
 */
public class InteractionLotteryDetailBean {
    private boolean has_participate;

    public boolean isHasParticipate() {
        return has_participate;
    }
}
