/*
 * Keeps the session token in the "user" preferences and caches the profile fetched for it. The
 * token is the single source of truth: isLogin tests it and RxHttpUtils reads it through
 * AppApiManager. getUser fetches the profile again whenever the cached one belongs to another
 * token or a UserInfoChangeEvent has cleared it.
 */
package com.norrenia.core.global_config.user_config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ds.http.RxHttpUtils;
import com.norrenia.core.CoreApp;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.modulecommon.usercenter.event.UserInfoChangeEvent;
import com.norrenia.modulecommon.usercenter.model.Account;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The signed-in user's session, kept in the app's preferences. The user's profile is read from
 * the server for the current token and kept until the token changes or a UserInfoChangeEvent
 * says it changed.
 */
public class AppUserManager {

    interface UserApi {
        @GET("public/users/current")
        Observable<Account> queryCurrentUser();
    }

    private static final AppUserManager instance = new AppUserManager();

    private Account account;
    private String accountToken;

    private AppUserManager() {
        // The subscription lasts as long as the singleton; any UserInfoChangeEvent on RxBus drops
        // the cached profile, so the next getUser asks the server again.
        RxBus.getInstance().toObserverable(UserInfoChangeEvent.class).subscribe(event -> account = null);
    }

    public static AppUserManager getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return CoreApp.getAppInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getCurrentToken() {
        // A missing token reads as an empty string, never null, which isLogin relies on.
        return preferences().getString("token", "");
    }

    public boolean isLogin() {
        return !getCurrentToken().isEmpty();
    }

    public void setCurrentToken(String token) {
        preferences().edit().putString("token", token).apply();
    }

    /**
     * Tells whether a user is signed in; if not, says so to the user.
     */
    public boolean checkLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        ToastUtils.toastMsgFunction(context, "请先登录");
        return false;
    }

    /**
     * The signed-in user (null when nobody is signed in or the server can't be reached).
     */
    public synchronized Account getUser() {
        String token = getCurrentToken();
        if (token.isEmpty()) {
            return null;
        }
        // synchronized keeps two threads from fetching at once, and blockingFirst makes the
        // calling thread wait for the answer. The token is recorded only after a successful fetch;
        // a failure returns null and leaves the cache as it was.
        if (account == null || !token.equals(accountToken)) {
            try {
                account = RxHttpUtils.createApi("", UserApi.class).queryCurrentUser().blockingFirst();
                accountToken = token;
            } catch (RuntimeException e) {
                return null;
            }
        }
        return account;
    }

    public long getLoginUserId() {
        Account user = getUser();
        // 0 stands for no signed-in user, or a profile that carries no user data.
        return user == null || user.getUser() == null ? 0 : user.getUser().getId();
    }
}
