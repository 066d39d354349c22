/*
 * Reuses WhiteTopBarActivity's fragment hosting, driven by the KEY_FRAGMENT and KEY_BUNDLE extras,
 * and hides the whole bar once that onCreate has run.
 */
package com.norrenia.core.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norrenia.core.R;

/**
 * Hosts the fragment named in its intent full-screen: a WhiteTopBarActivity without its top
 * bar, for fragments that draw their own.
 */
public class DefaultFragmentActivity extends WhiteTopBarActivity {

    /**
     * No new-task flag is added, so context must be an Activity for startActivity to succeed.
     */
    public static void start(Context context, String fragmentClassName, Bundle bundle) {
        context.startActivity(new Intent(context, DefaultFragmentActivity.class)
                .putExtra(KEY_FRAGMENT, fragmentClassName)
                .putExtra(KEY_BUNDLE, bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the bar exists; the title's parent is taken as the bar
        // and hidden as a whole.
        super.onCreate(savedInstanceState);
        ((View) findViewById(R.id.top_bar_title).getParent()).setVisibility(View.GONE);
    }
}
