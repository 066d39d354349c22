/*
 * Builds a pinned title bar with a back button, an account image, a title, a follow button and a
 * status bar spacer. ButterKnife binds them in the constructor. The spacer's height is set later
 * through post(). The setters only pass values, listeners and follow state styling on to the bound
 * views.
 */
package com.norrenia.serviceaccounts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.widget.CircleImageView;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.R2;
import com.norrenia.serviceaccounts.utils.Utils;

public class ServiceAccountPinnedBar extends LinearLayout {

    @BindView(R2.id.icon_back)
    ImageView mBack;
    @BindView(R2.id.account_image)
    CircleImageView mHeadImage;
    @BindView(R2.id.account_title)
    TextView mUserName;

    public ServiceAccountPinnedBar(Context context) {
        this(context,null);
    }

    public ServiceAccountPinnedBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.service_accout_list_title_layout,this,true);
        // Binds against this view itself, since the layout was inflated into it.
        ButterKnife.bind(this);
    }

    @BindView(R2.id.status_view)
    View statusView;

    {
        // Instance initializers run right after super(), before the layout is inflated and bound,
        // so statusView is still null here. Posting delays the body until after construction, when
        // the field is set.
        post(()->
        {
            ViewGroup.MarginLayoutParams statusLayout = (ViewGroup.MarginLayoutParams) statusView.getLayoutParams();
            // The spacer takes the status bar's height, so the bar's contents sit below the system
            // status bar.
            statusLayout.height = Utils.getStatusBarHeight(getContext());
            statusView.setLayoutParams(statusLayout);
        });
    }

    public void setFollowState(boolean isFollow){
        Context context = getContext();
        // Followed shows gray text on a gray shape. Not followed shows white text on a red shape
        // with the plain follow label.
        if(isFollow){
            mFollowState.setText(context.getString(R.string.label_has_followed));
            mFollowState.setTextColor(context.getResources().getColor(R.color.color_999999));
            mFollowState.setBackgroundResource(R.drawable.bg_gray_ratangle_shape);
        }else {
            mFollowState.setText(context.getString(R.string.label_follow));
            mFollowState.setTextColor(context.getResources().getColor(R.color.white));
            mFollowState.setBackgroundResource(R.drawable.bg_red_retacngle_shape);
        }
    }

    public void setOnFollowListener(OnClickListener l){
        // The listener goes on the follow button, and setFollowState does not change it, so the
        // caller updates state after a click.
        mFollowState.setOnClickListener(l);
    }



    public void setTitle(String title){
        mUserName.setText(title);
    }

    @BindView(R2.id.follow)
    TextView mFollowState;

    public void setIcon(String iconUrl){
        ImageManager.getImageLoader().loadImage(mHeadImage,iconUrl);
    }

    public void setBackListener(View.OnClickListener l){
        mBack.setOnClickListener(l);
    }
}
