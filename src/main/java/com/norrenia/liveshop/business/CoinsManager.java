/*
 * Keeps one ObservableLong coin balance for the whole process and lets callers refresh it.
 * getCoins(true) returns the same object at once and updates it later: to 0 straight away for a
 * user who is not logged in, or to the server's figure when queryAccountSummary answers. Views
 * bound to the ObservableLong redraw on either change.
 */
package com.norrenia.liveshop.business;

import androidx.databinding.ObservableLong;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.modulecommon.usercenter.NewCoinEntry;
import com.norrenia.usercenter.api.redpacket.RedPacketApi;

/**
 * The signed-in user's coin balance as the gift panel shows it: the one balance of the user's
 * coin account, read again from the server on refresh.
 */
public class CoinsManager {
    private static final CoinsManager INSTANCE = new CoinsManager();
    private final ObservableLong coins = new ObservableLong();

    public static CoinsManager getInstance() {
        return INSTANCE;
    }

    public ObservableLong getCoins() {
        return coins;
    }

    /** The balance; refresh asks the server for it again (a user who is not signed in has none). */
    public ObservableLong getCoins(boolean refresh) {
        // Without refresh the last known value is returned untouched, which is 0 before any
        // successful refresh.
        if (refresh && !AppUserManager.getInstance().isLogin()) {
            coins.set(0);
        } else if (refresh) {
            // Asynchronous: the caller gets the old value now, and the new one only arrives
            // through the ObservableLong.
            RedPacketApi.getInstance().queryAccountSummary()
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<NewCoinEntry>() {
                        @Override
                        protected void onSuccess(NewCoinEntry entry) {
                            // Only a success writes the balance, so a failed request leaves the
                            // previous value in place.
                            coins.set((long) entry.getCoins());
                        }

                        @Override
                        protected boolean isHideToast() {
                            return true;
                        }
                    });
        }
        return coins;
    }
}
