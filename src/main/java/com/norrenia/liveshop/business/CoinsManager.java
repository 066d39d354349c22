package com.norrenia.liveshop.business;

import androidx.databinding.ObservableLong;

/**
 * The user's coin balance as the gift panel shows it (loaded from the server with part 2 of the
 * room).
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

    /** The balance; refresh asks for it again. */
    public ObservableLong getCoins(boolean refresh) {
        return coins;
    }
}
