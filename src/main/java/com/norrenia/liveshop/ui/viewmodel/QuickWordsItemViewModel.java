package com.norrenia.liveshop.ui.viewmodel;

/**
 * A quick-word chip under the room's chat (nothing fills them in this build).
 */
public class QuickWordsItemViewModel {
}
