/*
 * Process-wide holder of one room id, reached through a single static instance; the id is 0 until
 * set.
 */
package com.norrenia.liveshop.app;

/**
 * The live-shop module's state: the show the user is in.
 */
public class LiveShopHelper {
    private static final LiveShopHelper INSTANCE = new LiveShopHelper();
    private long currentRoomId;

    public static LiveShopHelper getInstance() {
        return INSTANCE;
    }

    public long getCurrentRoomId() {
        return currentRoomId;
    }

    public void setCurrentRoomId(long currentRoomId) {
        // Stores any value as given, with no check; 0 is what a fresh instance reports.
        this.currentRoomId = currentRoomId;
    }
}
