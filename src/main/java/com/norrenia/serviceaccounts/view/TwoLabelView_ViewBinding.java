/*
 * Connects TwoLabelView's two label fields to their views and sends clicks on either one to
 * onViewClicked. Each label view is looked up as a required view, cast to TextView and kept so
 * unbind can detach its listener. unbind clears the target, both fields and both listeners, and a
 * second call throws.
 */
package com.norrenia.serviceaccounts.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.serviceaccounts.R;

public class TwoLabelView_ViewBinding implements Unbinder {

    private TwoLabelView target;

    /**
     * Held only so unbind can remove the listeners set here.
     */
    private View textFirstView;
    private View textSecondView;

    public TwoLabelView_ViewBinding(TwoLabelView twoLabelView){
        this(twoLabelView,twoLabelView);
    }

    public TwoLabelView_ViewBinding(TwoLabelView twoLabelView, View view){
        this.target = twoLabelView;
        View firstLabelView = Utils.findRequiredView(view,R.id.text_first,
                "field 'textFirst' and method 'onViewClicked'");
        twoLabelView.textFirst = Utils.castView(firstLabelView,R.id.text_first,
                "field 'textFirst'",TextView.class);
        textFirstView = firstLabelView;
        firstLabelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                twoLabelView.onViewClicked(v);
            }
        });

        // The lookup runs on the root before the parameter is reassigned. After this line, view is
        // the second label and not the root.
        view = Utils.findRequiredView(view,R.id.text_second,
                "field 'textSecond' and method 'onViewClicked'");
        twoLabelView.textSecond = Utils.castView(view,R.id.text_second,
                "field 'textSecond'",TextView.class);
        textSecondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                twoLabelView.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TwoLabelView twoLabelView = target;
        if(twoLabelView == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a later unbind throw "Bindings already cleared." instead of
        // running again.
        target = null;

        twoLabelView.textFirst = null;
        twoLabelView.textSecond = null;

        textFirstView.setOnClickListener(null);
        textFirstView = null;
        textSecondView.setOnClickListener(null);
        textSecondView = null;
    }
}
