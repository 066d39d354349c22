/*
 * Shows one service account row with an icon, type text, a type mark, a count line and a follow
 * button, all bound by ButterKnife in the constructor. The row keeps only the follow state it is
 * given. A follow button click checks login and reports the current state to
 * OnFollowChangedListener, and the view does not change the state itself. The caller must call
 * setFollowed with the new state to update the button.
 */
package com.norrenia.serviceaccounts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.widget.CircleImageView;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.R2;

public class ServiceAccountItem extends LinearLayout {
    private final Context mContext;

    @BindView(R2.id.item_icon)
    CircleImageView mIcon;
    @BindView(R2.id.item_mark)
    TextView mMark;
    @BindView(R2.id.item_type)
    TextView mType;
    @BindView(R2.id.follow)
    TextView mFollow;
    @BindView(R2.id.item_count)
    TextView mUpdateCount;
    @BindView(R2.id.item_container)
    RelativeLayout itemContainer;

    private OnFollowChangedListener mFollowChangedListener;

    /**
     * Width is in pixels. The container's existing layout params are reused, so this must be
     * called after the constructor has inflated and bound the layout.
     */
    public void setItemContainerWidth(int width){
        ViewGroup.LayoutParams layoutParams = itemContainer.getLayoutParams();
        layoutParams.width = width;
        itemContainer.setLayoutParams(layoutParams);
    }

    public ServiceAccountItem(Context context) {
        this(context,null);
    }

    public ServiceAccountItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.service_account_item,this,true);
        // Fills the @BindView fields and wires onClick from the inflated root; every setter below
        // depends on this having run.
        ButterKnife.bind(this,root);
    }

    public void setIcon(String iconUrl){
        ImageManager.getImageLoader().loadImage(mIcon,iconUrl);
    }



    @OnClick(R2.id.follow)
    public void onClick(View view){
        // Clicks from any view other than the follow button are ignored.
        if(view != mFollow){
            return;
        }
        if(!AppUserManager.getInstance().checkLogin(getContext())){
            return;
        }

        if(mFollowChangedListener != null){
            // Sends the state before the click, for example true when the row shows followed. The
            // listener decides what to do, and the button text changes only after setFollowed is
            // called.
            mFollowChangedListener.onFollowChanged(isFollow());
        }
    }

    /**
     * The update count and the follow count share one text view, so whichever setter runs last
     * sets the text.
     */
    public void setUpdateCount(long count){
        mUpdateCount.setText(mContext.getString(R.string.label_message_update, String.valueOf(count)));
    }

    public void setFollowCount(long count){
        // In the LUZHOU build the count line is hidden, and setUpdateCount does not make it
        // visible again.
        if(AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU) {
            mUpdateCount.setVisibility(GONE);
        }else {
            mUpdateCount.setText(mContext.getString(R.string.label_message_follow_count, CommonExtensionMethods.formatCount(count)));
        }
    }

    public void setItemType(String type){
        mType.setText(type);
    }

    public void setTypeMark(String mark){
        mMark.setText(mark);
    }

    public void showTypeMark(boolean show){
        // INVISIBLE keeps the mark's space in the layout, so the row's other views do not move.
        mMark.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * Only changed by setFollowed, and read by isFollow when a click is reported.
     */
    private boolean isFlowed;

    public void setFollowed(boolean isFlowed){
        this.isFlowed = isFlowed;
        if(isFlowed){
            mFollow.setText(mContext.getString(R.string.label_has_followed));
            mFollow.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFB2B2B2));
            mFollow.setBackgroundResource(R.drawable.bg_gray_ratangle_shape);

        }else {
            mFollow.setText(mContext.getString(R.string.label_no_followed));
            mFollow.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFB2B2B2));
            mFollow.setBackgroundResource(R.drawable.bg_gray_ratangle_shape);
        }
    }

    public boolean isFollow(){
        return isFlowed;
    }

    public void setFollowedChangedListener(OnFollowChangedListener l){
        mFollowChangedListener = l;
    }

    public interface OnFollowChangedListener{
        void onFollowChanged(boolean isFollow);
    }
}
