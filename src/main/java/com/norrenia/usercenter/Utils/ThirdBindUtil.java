package com.norrenia.usercenter.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrenia.core.CoreApp;

/**
 * The third-party accounts (1 WeChat, 8 Alipay) bound to the signed-in user, kept with the
 * user's session in the preferences "user".
 */
public class ThirdBindUtil {

    private static SharedPreferences preferences() {
        return CoreApp.getAppInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static boolean isBind(int type) {
        return preferences().contains("third_bind_" + type);
    }

    public static void updateAuthorThird(int type, String aliasName, boolean bind) {
        if (bind) {
            preferences().edit().putString("third_bind_" + type, aliasName).apply();
        } else {
            preferences().edit().remove("third_bind_" + type).apply();
        }
    }
}
