package com.norrenia.modulecommon.usercenter.event;

/**
 * Posted on the RxBus when the signed-in user's profile changed on the server.
 */
public class UserInfoChangeEvent {
}
