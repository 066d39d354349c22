package com.norrenia.modulecommon.usercenter.model;

/**
 * The result of the user's real-name verification.
 */
public class RealNameVerificationModel {
}
