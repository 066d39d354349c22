package com.norrenia.liveshop.entity.message;

/**
 * The room message that a fortune bag has been opened.
 */
public class OpenFortuneBagMessage {
    private long lottery_id;

    public long getLotteryId() {
        return lottery_id;
    }
}
