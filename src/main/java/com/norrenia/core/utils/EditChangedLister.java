/*
 * A TextWatcher that ignores the before and during callbacks and, after each change, tells the
 * EditeTextStatuimpl whether the field now holds at least one character. It reports on every edit,
 * not only when that state flips.
 */
package com.norrenia.core.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells its listener, after each change of a text field, whether the field holds text.
 */
public class EditChangedLister implements TextWatcher {

    public interface EditeTextStatuimpl {
        void onTextStatusCHanged(boolean hasText);
    }

    private final EditeTextStatuimpl listener;

    public EditChangedLister(EditeTextStatuimpl listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onTextStatusCHanged(s.length() > 0);
    }
}
