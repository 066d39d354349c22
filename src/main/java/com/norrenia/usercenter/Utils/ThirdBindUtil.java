/*
 * Records locally which third-party accounts the signed-in user has bound. updateAuthorThird
 * stores or removes the alias under a key built from the user id and type. isBind only checks that
 * the key exists, not its value.
 */
package com.norrenia.usercenter.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrenia.core.CoreApp;
import com.norrenia.core.global_config.user_config.AppUserManager;

/**
 * The third-party accounts (1 WeChat, 8 Alipay) bound to the signed-in user, kept with the
 * user's session in the preferences "user" under the user's id, so another user starts unbound.
 */
public class ThirdBindUtil {

    private static SharedPreferences preferences() {
        return CoreApp.getAppInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    private static String key(int type) {
        // For example, user 42 with type 1 gives "third_bind_42_1".
        return "third_bind_" + AppUserManager.getInstance().getLoginUserId() + "_" + type;
    }

    public static boolean isBind(int type) {
        return preferences().contains(key(type));
    }

    public static void updateAuthorThird(int type, String aliasName, boolean bind) {
        if (bind) {
            // apply() writes to disk later, but the in-memory preferences change at once, so
            // isBind sees the result immediately. A null aliasName acts as a removal.
            preferences().edit().putString(key(type), aliasName).apply();
        } else {
            preferences().edit().remove(key(type)).apply();
        }
    }
}
