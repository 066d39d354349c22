/*
 * A horizontal row built in code: a weighted text view that fills the width, with a push icon of
 * fixed width at the end. It carries the Contents it stands for, so a click handler can read it
 * back with getContent. The caller decides whether the push icon shows and switches between the
 * light and normal styles, which change only the text colour and weight.
 */
package com.norrenia.cms.ui.activity.timeline;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norrenia.cms.R;
import com.norrenia.cms.entity.SpecialsNewBaseBean;
import com.norrenia.core.utils.Util;

/**
 * One row of the special-topic timeline: its text and, for a content that opens something, a
 * "push" mark; the rows of a highlighted block are shown in the light style.
 */
public class SpecialScrollListItemView extends LinearLayout {

    private final TextView contentTextV;
    private final ImageView pushImgV;
    /**
     * This is null until setContent is called.
     */
    private SpecialsNewBaseBean.Blocks.Contents content;

    public SpecialScrollListItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Adds 4dp of padding above and below, converted with Util.dp2px.
        setPadding(0, Util.dp2px(context, 4), 0, Util.dp2px(context, 4));
        contentTextV = new TextView(context);
        contentTextV.setTextSize(15);
        // A width of 0 with weight 1 gives the text all the space the icon leaves, so long text
        // wraps instead of pushing the icon off the row.
        addView(contentTextV, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        pushImgV = new ImageView(context);
        pushImgV.setImageResource(R.drawable.cms_special_icon_push);
        // The icon is fixed at 13dp wide, and its height follows the image.
        addView(pushImgV, new LayoutParams(Util.dp2px(context, 13), LayoutParams.WRAP_CONTENT));
        // Every row starts in the normal style; setLightMode must be called after construction to
        // highlight it.
        setNormalMode();
    }

    public void setContent(SpecialsNewBaseBean.Blocks.Contents content) {
        this.content = content;
    }

    public SpecialsNewBaseBean.Blocks.Contents getContent() {
        return content;
    }

    public void setPushImgVHidden(boolean hidden) {
        // GONE, not INVISIBLE, so a hidden icon gives its 13dp to the text.
        pushImgV.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public void setText(String text) {
        contentTextV.setText(text);
    }

    public TextView getContentTextV() {
        // This hands callers the text view itself, for changes beyond what setText and the two
        // modes set.
        return contentTextV;
    }

    /**
     * Each mode sets both colour and typeface, so switching either way fully replaces the other
     * mode's style.
     */
    public void setLightMode() {
        contentTextV.setTextColor(ContextCompat.getColor(getContext(), R.color.cms_special_light));
        contentTextV.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setNormalMode() {
        contentTextV.setTextColor(ContextCompat.getColor(getContext(), R.color.cms_special_text));
        contentTextV.setTypeface(Typeface.DEFAULT);
    }
}
