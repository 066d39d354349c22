/*
 * A static sign-in gate for the screens' actions: callers go on only when it returns true, and on
 * false the user has already seen a toast.
 */
package com.norrenia.liveshop.ui;

import android.content.Context;

import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.utils.ToastUtils;

/**
 * Checks shared by the liveshop screens.
 */
public class CommonHelper {

    /** Whether a user is signed in; if not, the user is told to sign in first. */
    public static boolean checkLoginWithDialog(Context context) {
        if (!AppUserManager.getInstance().isLogin()) {
            ToastUtils.toastMsgFunction(context, "请先登录");
            return false;
        }
        return true;
    }
}
