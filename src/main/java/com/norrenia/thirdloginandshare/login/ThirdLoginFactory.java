/*
 * Builds an AbsThirdLogin whose login calls SignInSdkStandIn.signIn once and turns its answer into
 * exactly one listener call.
 */
package com.norrenia.thirdloginandshare.login;

import android.content.Context;

import com.norrenia.standin.SignInSdkStandIn;

/**
 * Creates the sign-in of an outside account type (11 = WeChat): it asks the account's SDK; a
 * refused sign-in reports its account type.
 */
public class ThirdLoginFactory {

    public static AbsThirdLogin createThirdLogin(Context context, int type, AbsThirdLogin.OnThirdLoginListener listener) {
        return new AbsThirdLogin(type, listener) {
            @Override
            public void login() {
                String[] account = SignInSdkStandIn.signIn();
                // The check comes after the SDK call, so a login whose listener was cleared by
                // onDestory reports nothing.
                if (this.listener == null) {
                    return;
                }
                if (account == null) {
                    this.listener.onThirdLoginError(this.type);
                } else {
                    // The array's first entry is passed as the openid and the second as the token.
                    this.listener.onThirdLoginCompelete(account[0], account[1], this.type);
                }
            }
        };
    }
}
