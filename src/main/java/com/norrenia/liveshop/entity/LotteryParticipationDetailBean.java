package com.norrenia.liveshop.entity;

/**
 * The user's part in a fortune-bag lottery, shown when the user has won.
 */
public class LotteryParticipationDetailBean {
}
