/*
 * Connects ServiceAccountItem's annotated fields to the views in its layout and sends follow
 * button clicks to its onClick. Each required view is looked up by id and cast to the field's
 * type. The follow view is kept so unbind can detach its listener and clear every field, and
 * unbind may run only once.
 */
package com.norrenia.serviceaccounts.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.core.widget.CircleImageView;
import com.norrenia.serviceaccounts.R;

public class ServiceAccountItem_ViewBinding implements Unbinder {
    private ServiceAccountItem target;

    /**
     * Kept so unbind can remove the click listener it set, since the item's mFollow field is
     * cleared too.
     */
    private View viewFollow;

    public ServiceAccountItem_ViewBinding(ServiceAccountItem serviceAccountItem){
        this(serviceAccountItem,serviceAccountItem);
    }

    public ServiceAccountItem_ViewBinding(ServiceAccountItem serviceAccountItem, View view) {
        this.target = serviceAccountItem;
        // The required lookups fail with the quoted field name if the id is missing or the view
        // has another type, so layout and fields must match.
        serviceAccountItem.mIcon = Utils.findRequiredViewAsType(view,R.id.item_icon,
                "field 'mIcon'",CircleImageView.class);
        serviceAccountItem.mMark = Utils.findRequiredViewAsType(view,R.id.item_mark,
                "field 'mMark'",TextView.class);
        serviceAccountItem.mType = Utils.findRequiredViewAsType(view,R.id.item_type,
                "field 'mType'",TextView.class);
        View followView = Utils.findRequiredView(view,R.id.follow,"field 'mFollow' and method 'onClick'");
        serviceAccountItem.mFollow = Utils.castView(followView,R.id.follow,"field 'mFollow'",TextView.class);
        viewFollow = followView;
        // The debouncing listener drops quick repeat clicks before they reach onClick.
        followView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceAccountItem.onClick(v);
            }
        });
        serviceAccountItem.mUpdateCount = Utils.findRequiredViewAsType(view,R.id.item_count,
                "field 'mUpdateCount'",TextView.class);
        serviceAccountItem.itemContainer = Utils.findRequiredViewAsType(view,R.id.item_container,
                "field 'itemContainer'",RelativeLayout.class);

    }

    @Override
    public void unbind() {
        ServiceAccountItem serviceAccountItem = target;
        if(serviceAccountItem == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;
        serviceAccountItem.mIcon = null;
        serviceAccountItem.mMark = null;
        serviceAccountItem.mType = null;
        serviceAccountItem.mFollow = null;
        serviceAccountItem.mUpdateCount = null;
        serviceAccountItem.itemContainer = null;
        viewFollow.setOnClickListener(null);
        viewFollow = null;
    }
}
