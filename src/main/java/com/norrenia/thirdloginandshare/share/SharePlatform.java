/*
 * Names the targets ShareFactory can bind a share to.
 */
package com.norrenia.thirdloginandshare.share;

/**
 * The platforms content can be shared to.
 */
public enum SharePlatform {
    Wechat, QQ, QQ_ZONE, Wechat_FRIENDS, WeiBo
}
