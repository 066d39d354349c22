package com.norrenia.core.global_config.user_config;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrenia.core.CoreApp;
import com.norrenia.core.utils.ToastUtils;

/**
 * The signed-in user's session, kept in the app's preferences.
 */
public class AppUserManager {

    private static final AppUserManager instance = new AppUserManager();

    public static AppUserManager getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return CoreApp.getAppInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getCurrentToken() {
        return preferences().getString("token", "");
    }

    public boolean isLogin() {
        return !getCurrentToken().isEmpty();
    }

    public void setCurrentToken(String token) {
        preferences().edit().putString("token", token).apply();
    }

    public long getLoginUserId() {
        return preferences().getLong("user_id", 0);
    }

    /** True when a user is signed in; otherwise asks the user to sign in. */
    public boolean checkLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        ToastUtils.toastMsgFunction(context, "请先登录");
        return false;
    }
}
