/*
 * Hosts one fragment, named by class in the intent, under a white top bar. onCreate fills the
 * bar's title, right text and right icon from the intent extras. Then, on a first creation only,
 * it builds the fragment through the fragment factory, gives it the intent's bundle as arguments
 * and commits it at once. The bar's back view and the system back key both go through
 * onBackPressed, which lets the hosted fragment consume the key before the screen closes.
 */
package com.norrenia.core.base.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ds.fragmentbackhandler.FragmentBackHandler;
import com.norrenia.core.R;

/**
 * Generic screen with a white top bar (back, title, right text or icon) hosting the fragment
 * named in its intent, with the intent's bundle as the fragment's arguments.
 */
public class WhiteTopBarActivity extends DzTopBarActivity {

    public static final String KEY_FRAGMENT = "fragment_name";
    public static final String KEY_TITLE = "title";
    public static final String KEY_RIGHT_TEXT = "right_text";
    public static final String KEY_RIGHT_ICON = "right_icon";
    public static final String KEY_BUNDLE = "bundle";

    private TextView titleText;
    private TextView rightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_top_bar);
        titleText = findViewById(R.id.top_bar_title);
        rightText = findViewById(R.id.top_bar_right_text);
        findViewById(R.id.top_bar_back).setOnClickListener(v -> onBackPressed());
        setTitleText(getIntent().getStringExtra(KEY_TITLE));
        String right = getIntent().getStringExtra(KEY_RIGHT_TEXT);
        if (!TextUtils.isEmpty(right)) {
            rightText.setText(right);
        }
        // 0 is the no-icon value; a real resource is drawn to the right of the text.
        int icon = getIntent().getIntExtra(KEY_RIGHT_ICON, 0);
        if (icon != 0) {
            rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        }
        // Skipped after a recreation because the fragment manager restores the fragment itself,
        // and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(KEY_FRAGMENT));
            fragment.setArguments(getIntent().getBundleExtra(KEY_BUNDLE));
            // commitNow makes the fragment findable by its container id at once, as onBackPressed
            // expects.
            getSupportFragmentManager().beginTransaction().replace(R.id.top_bar_fragment_container, fragment).commitNow();
        }
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public TextView getTopBarRightText() {
        return rightText;
    }

    public boolean rightTextHasContent() {
        Drawable[] drawables = rightText.getCompoundDrawables();
        // Indexes 0 and 2 are the left and right drawables, so an icon from the intent or from
        // setDefaultImageRightText counts as content.
        return !TextUtils.isEmpty(rightText.getText()) || drawables[0] != null || drawables[2] != null;
    }

    /** The default right icon: three dots. */
    public void setDefaultImageRightText() {
        rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_top_bar_more, 0);
    }

    /** The hosted fragment handles the back key first, when it can. */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.top_bar_fragment_container);
        if (fragment instanceof FragmentBackHandler && ((FragmentBackHandler) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
