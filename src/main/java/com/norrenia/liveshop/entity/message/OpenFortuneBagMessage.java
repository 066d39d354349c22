/*
 * Carries only a lottery ID; the room builds one when a bag opens and uses it to ask whether the
 * user won.
 */
package com.norrenia.liveshop.entity.message;

/**
 * The room message that a fortune bag has been opened.
 */
public class OpenFortuneBagMessage {
    private long lottery_id;

    public OpenFortuneBagMessage(long lotteryId) {
        this.lottery_id = lotteryId;
    }

    public long getLotteryId() {
        return lottery_id;
    }
}
