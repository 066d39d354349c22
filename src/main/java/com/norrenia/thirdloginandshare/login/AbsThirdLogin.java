/*
 * Base of an outside sign-in: the account type is fixed, the listener may be cleared by onDestory,
 * and login reports through whatever listener remains.
 */
package com.norrenia.thirdloginandshare.login;

/**
 * Signs in with an outside account (WeChat ...) and tells its listener the outcome.
 */
public abstract class AbsThirdLogin {

    public interface OnThirdLoginListener {
        void onThirdLoginCompelete(String openid, String token, int type);

        void onThirdLoginError(int errorCode);
    }

    protected final int type;
    protected OnThirdLoginListener listener;

    protected AbsThirdLogin(int type, OnThirdLoginListener listener) {
        this.type = type;
        this.listener = listener;
    }

    public abstract void login();

    public void onDestory() {
        // After this call, results go nowhere, so subclasses must check for null.
        listener = null;
    }
}
