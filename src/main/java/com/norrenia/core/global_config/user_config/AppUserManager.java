package com.norrenia.core.global_config.user_config;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrenia.core.CoreApp;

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
}
