package com.ds.fragmentbackhandler;

/**
 * A fragment that handles the back key before its activity does.
 */
public interface FragmentBackHandler {

    /** True when the fragment handled the back key. */
    boolean onBackPressed();
}
