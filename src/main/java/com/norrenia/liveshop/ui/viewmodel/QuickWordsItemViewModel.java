package com.norrenia.liveshop.ui.viewmodel;

/**
 * A quick-word chip under the room's chat (the quick words come with part 2 of the room).
 */
public class QuickWordsItemViewModel {
}
