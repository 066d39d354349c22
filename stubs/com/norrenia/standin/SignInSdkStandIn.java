/*
 * Stand-in for the WeChat and Alipay sign-in SDKs (outside services that can't be had): refuses
 * every sign-in unless a test has set the account it answers with.
 */
package com.norrenia.standin;

public final class SignInSdkStandIn {

    private static String openId;
    private static String token;

    /** For tests only: the account that sign-ins answer with; null refuses them. */
    public static void setAccount(String accountOpenId, String accountToken) {
        openId = accountOpenId;
        token = accountToken;
    }

    /** The signed-in account as {openid, token}, or null when refused. */
    public static String[] signIn() {
        return openId == null ? null : new String[]{openId, token};
    }
}
