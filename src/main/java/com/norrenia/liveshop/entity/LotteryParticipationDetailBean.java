/*
 * Read-only, and only title and prize_name are read: they fill the heading and the prize text of
 * the room's win dialog.
 */
package com.norrenia.liveshop.entity;

/**
 * The user's part in a fortune-bag lottery, shown when the user has won: the bag and its prize.
 */
public class LotteryParticipationDetailBean {
    private long lottery_id;
    private String title;
    private String prize_name;

    public String getTitle() {
        return title;
    }

    public String getPrizeName() {
        return prize_name;
    }
}
