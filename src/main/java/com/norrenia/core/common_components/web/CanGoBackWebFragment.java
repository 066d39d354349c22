package com.norrenia.core.common_components.web;

/**
 * A hybrid web page whose back key goes back in the page history before it closes the screen
 * (BaseAndroidWebFragment.onBackPressed, which the top-bar screen asks first).
 */
public class CanGoBackWebFragment extends VoteWebFragment {
}
