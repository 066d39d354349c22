/*
 * The lottery's state as the server sends it, with no setters. The room uses id to take part and
 * to ask for results, and uses has_participate to decide whether to schedule the opening.
 */
package com.norrenia.liveshop.entity;

/**
 * A room lottery (lucky bag) as the server describes it: its prize, the seconds left before the
 * draw and whether the user takes part.
 */
public class InteractionLotteryDetailBean {
    private long id;
    private String title;
    private String prize_name;
    /**
     * Seconds until the draw; the room opens the bag after remaining * 1000 + 500 ms, so 10 gives
     * 10500 ms.
     */
    private long remaining;
    private boolean has_participate;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrizeName() {
        return prize_name;
    }

    public long getRemaining() {
        return remaining;
    }

    public boolean isHasParticipate() {
        return has_participate;
    }
}
