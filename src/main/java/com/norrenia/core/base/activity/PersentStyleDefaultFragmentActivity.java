package com.norrenia.core.base.activity;

/**
 * The top-bar fragment screen in its presented (modal) style.
 */
public class PersentStyleDefaultFragmentActivity extends WhiteTopBarActivity {
}
