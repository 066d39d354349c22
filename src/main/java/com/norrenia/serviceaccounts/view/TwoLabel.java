/*
 * Shows a title and a content text from one inflated layout, set through two setters.
 */
package com.norrenia.serviceaccounts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.R2;

public class TwoLabel extends LinearLayout {


    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.content)
    TextView content;

    public TwoLabel(Context context){
        this(context, null);
    }

    public TwoLabel(Context context, AttributeSet attrs){
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view  = inflater.inflate(R.layout.two_label_layout, this, true);
        // The two setters use fields that are set only here, so they work only after the
        // constructor has run.
        ButterKnife.bind(this, view);
    }

    public void setTitle(String title){
        this.title.setText(title);
    }

    public void setContent(String content){
        this.content.setText(content);
    }
}
