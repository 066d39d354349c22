/*
 * Stand-in for the app's third-party sign-in over the WeChat/Alipay/QQ SDKs (sign-in services,
 * which can't be had here): see ThirdLoginFactory.
 */
package com.norrenia.thirdloginandshare.login;

public abstract class AbsThirdLogin {

    public interface OnThirdLoginListener {
        void onThirdLoginCompelete(String code, String state, int oauthType);

        void onThirdLoginError(int oauthType);
    }

    public abstract void login();

    public void onDestory() {
    }
}
