/*
 * Gives subclasses and their fragments access to the top-bar views by id. Each getter looks the
 * view up on every call and returns null if the current layout lacks it.
 */
package com.norrenia.core.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norrenia.core.R;

/**
 * Activity with the app's top bar (back image, title, bottom line), which its fragment may
 * restyle.
 */
public class DzTopBarActivity extends AppCompatActivity {

    public TextView getTitleTextView() {
        return findViewById(R.id.top_bar_title);
    }

    public ImageView getActFinishImg() {
        return findViewById(R.id.top_bar_back);
    }

    public void setBottomLineVisiable(boolean visible) {
        // GONE takes the line out of the layout rather than just hiding it.
        findViewById(R.id.top_bar_bottom_line).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
