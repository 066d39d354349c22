/*
 * Stand-in for the app's third-party sign-in over the WeChat/Alipay/QQ SDKs (sign-in services,
 * which can't be had here): every sign-in is refused, unless a test has granted an
 * authorization code with setTestAuthCode.
 */
package com.norrenia.thirdloginandshare.login;

import android.content.Context;

public class ThirdLoginFactory {

    private static String testAuthCode;

    /** For tests only: the code that sign-ins answer with; null refuses them again. */
    public static void setTestAuthCode(String code) {
        testAuthCode = code;
    }

    /** The sign-in of the given type (11 WeChat, 4 Alipay). */
    public static AbsThirdLogin createThirdLogin(Context context, int type, AbsThirdLogin.OnThirdLoginListener listener) {
        return new AbsThirdLogin() {
            @Override
            public void login() {
                if (testAuthCode == null) {
                    listener.onThirdLoginError(type);
                } else {
                    listener.onThirdLoginCompelete(testAuthCode, "", type);
                }
            }
        };
    }
}
