package com.norrenia.liveshop.ui.viewmodel;

/**
 * A row of the room's chat list (the room has no chat source in this build: nothing fills it).
 */
public class LiveRoomMessageItemViewModel {
}
