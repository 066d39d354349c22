package com.norrenia.liveshop.ui.viewmodel;

/**
 * A row of the room's chat list (the chat comes with part 2 of the room).
 */
public class LiveRoomMessageItemViewModel {
}
