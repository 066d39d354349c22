/*
 * Binds a list of SubReply items to service_item_comment rows and keeps that list in step with
 * actions handled elsewhere. convert fills each row with author, text, time, like count, location,
 * audit badge, an optional quoted reply and an attachment grid. It also wires taps back to the
 * OnOperationListener with a row position and a numeric code. Callers then report results through
 * removeById and updateLikeState, which find the item by id, change it and refresh that row. On
 * the LUZHOU build with no logged-in user, the liked state comes from a per-id boolean in SPUtils
 * instead of the item's attitude.
 */
package com.norrenia.serviceaccounts.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.utils.IntentUtil;
import com.norrenia.core.utils.SPUtils;
import com.norrenia.core.widget.CircleImageView;
import com.norrenia.core.widget.procamera.DeleteSharePopupWindow;
import com.norrenia.modulecommon.report.model.ReportModel;
import com.norrenia.modulecommon.report.model.ReportType;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.manager.AttachmentViewManager;
import com.norrenia.serviceaccounts.net.response.SubReply;
import com.norrenia.serviceaccounts.utils.ExtensionMethods;
import com.norrenia.serviceaccounts.utils.Utils;
import com.norrenia.serviceaccounts.view.GridGroup;

import java.util.ArrayList;

public class SubCommentAdapter extends BaseQuickAdapter<SubReply,BaseViewHolder> {
    /**
     * Id of the comment this list sits under; convert compares it with the last referenced reply,
     * and a match means no quote line is shown.
     */
    long rootCommentId;
    /**
     * Receives every row click; it is set once in the constructor and never replaced.
     */
    private final OnOperationListener onOperationListener;

    public SubCommentAdapter(long rootCommentId,OnOperationListener onOperationListener) {
        super(R.layout.service_item_comment);
        this.onOperationListener = onOperationListener;
        this.rootCommentId = rootCommentId;
    }

    /**
     * Removes only the first item whose id matches, then stops; an id not in the list leaves the
     * list unchanged.
     */
    public void removeById(long id) {
        for (int i = 0 ; i < mData.size() ; i ++) {
            if (mData.get(i).getId() == id) {
                remove(i);
                break;
            }
        }
    }

    /**
     * Flips the liked state of one reply and redraws its row; an id not in the list is ignored.
     * Example: attitude 1 with likeCount 5 becomes attitude 0 with 4, and attitude 0 with 5
     * becomes attitude 1 with 6.
     */
    public void updateLikeState(long id) {
        int position = findPositionById(id);
        if (position < 0) {
            return;
        }
        SubReply subReply = getItem(position);
        int attitude = subReply.getAttitude();
        long likeCount = subReply.getLikeCount();
        // Logged-out LUZHOU users: attitude is reread from the boolean stored under the reply id
        // as a string, for example key "42" for id 42. likeCount is left alone because convert
        // adds the local like only when displaying it.
        if (AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU && !AppUserManager.getInstance().isLogin()) {
            if (SPUtils.get(subReply.getId() + "", false)) {
                subReply.setAttitude(1);
            } else {
                subReply.setAttitude(0);
            }
            refreshNotifyItemChanged(position);
            return;
        }
        if (attitude == 1) {
            subReply.setAttitude(0);
            subReply.setLikeCount(likeCount -1);
        } else {
            subReply.setAttitude(1);
            subReply.setLikeCount(likeCount + 1);
        }
        refreshNotifyItemChanged(position);
    }

    /**
     * Linear scan that returns the first index whose reply id matches, or -1 when none does;
     * updateLikeState uses the result as the row to change and refresh.
     */
    public int findPositionById(long id) {
        for (int i = 0 ; i < getItemCount(); i ++) {
            SubReply subReply = getItem(i);
            if (id == subReply.getId()) {
                return i;
            }

        }
        return -1;
    }

    /**
     * Runs for every bound row, recycled ones included, so each view that is hidden in one branch
     * is shown again in the other.
     */
    @Override
    protected void convert(BaseViewHolder holder, SubReply subReply) {
        ImageManager.getImageLoader().loadImage(holder.getView(R.id.image_avatar),subReply.getAuthorIconUrl());
        // The like count is formatted with "点赞" passed as the default text.
        holder.setText(R.id.text_name,subReply.getAuthorNickName())
                .setText(R.id.text_content, subReply.getContent())
                .setText(R.id.text_time, CommonExtensionMethods.getTimeFormatText(subReply.getPublishTime()))
                .setText(R.id.text_tag,subReply.getAuthorIdentifyTagName())
                .setText(R.id.text_dianzan, CommonExtensionMethods.formatCountAndDefault(subReply.getLikeCount(),"点赞"))
                .setText(R.id.text_reply,"回复");

        TextView textView = holder.getView(R.id.text_ip);
        // A null or empty location hides the label; the GONE branch also hides a label that a
        // recycled row left visible.
        if(!TextUtils.isEmpty(subReply.getIpLocation())){
            textView.setText("来自"+subReply.getIpLocation());
            textView.setVisibility(View.VISIBLE);
        }else{
            textView.setVisibility(View.GONE);
        }

        ((CircleImageView) holder.getView(R.id.image_avatar)).setShowCertification(!TextUtils.isEmpty(subReply.getAuthorIdentifyTagName()));

        // The quote line needs both refContent text and at least one referenced reply; otherwise
        // it is hidden.
        if (!TextUtils.isEmpty(subReply.getRefContent()) &&
                subReply.getRefSubReplies() != null &&
                !subReply.getRefSubReplies().isEmpty()) {
            // Only the last referenced reply is quoted. If it is the root comment itself, for
            // example refReply id 100 with rootCommentId 100, nothing is quoted.
            SubReply.RefSubReply refReply = subReply.getRefSubReplies().get(subReply.getRefSubReplies().size() - 1);
            if (refReply.getId() != rootCommentId) {
                // In this adapter library setGone(id, true) makes the view visible, so this branch
                // shows the line as "@name:content".
                holder.setGone(R.id.text_root_content,true);
                holder.setText(R.id.text_root_content,"@" + refReply.getAuthorNickName() +":"+ refReply.getContent());
            } else {
                holder.setGone(R.id.text_root_content,false);
            }
        } else {
            holder.setGone(R.id.text_root_content,false);
        }
        TextView dianZanView = holder.getView(R.id.text_dianzan);
        // Draws the like style from attitude first; the block below may override it.
        ExtensionMethods.dianZanViewStatus(dianZanView, subReply.getAttitude(), false);

        // For logged-out LUZHOU users, a stored flag adds one to the shown count and forces the
        // liked style. For example, likeCount 5 shows as 6 while the item's likeCount stays 5.
        if (AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU && !AppUserManager.getInstance().isLogin()) {
            if (SPUtils.get(subReply.getId() + "", false)) {
                holder.setText(R.id.text_dianzan, CommonExtensionMethods.formatCountAndDefault(subReply.getLikeCount() + 1, "点赞"));
                ExtensionMethods.dianZanViewStatus(dianZanView, 1, false);
            }
        }

        // Positions are read with getAdapterPosition when the click happens, not captured at bind
        // time, so they follow inserts and removals made after binding. The like view sends code
        // 7, reply sends 4, and the popup callback sends 9.
        holder.getView(R.id.text_dianzan).setOnClickListener(v -> onOperationListener.onClick(holder.getAdapterPosition(),7));
        holder.getView(R.id.text_reply).setOnClickListener(v -> onOperationListener.onClick(holder.getAdapterPosition(),4));
        holder.getView(R.id.image_avatar).setOnClickListener(v -> IntentUtil.gotoPersonHomeAct(mContext, subReply.getAuthorId()));
        holder.getView(R.id.image_more).setOnClickListener(v -> {
            ReportModel model = new ReportModel(ReportType.community_reply,subReply.getId(),subReply.getContent());
            // isSameId tells the popup whether the current user wrote this reply; its callback
            // reports code 9 with the row's position at that moment.
            DeleteSharePopupWindow deleteSharePopupWindow = new DeleteSharePopupWindow(mContext, model, AppUserManager.getInstance().isSameId(subReply.getAuthorId()), () -> {
                onOperationListener.onClick(holder.getAdapterPosition(),9);
            });
            deleteSharePopupWindow.show(holder.itemView);
        });

        //审核状态：1等待 3失败
        ImageView imgShenhe = holder.getView(R.id.commend_shenhe_img);
        // Any audit state other than 1 or 3 hides the badge.
        if (subReply.getAuditState() == 1) {
            imgShenhe.setVisibility(View.VISIBLE);
            imgShenhe.setImageResource(R.drawable.comment_shenhe);
        } else if (subReply.getAuditState() == 3) {
            imgShenhe.setVisibility(View.VISIBLE);
            imgShenhe.setImageResource(R.drawable.comment_shenhe_fail);
        } else {
            imgShenhe.setVisibility(View.GONE);
        }

        GridGroup gridGroup = holder.getView(R.id.image_container);
        // Rows without attachments still go through attacheToGridLayout, given a new empty list,
        // so the grid is handled on every bind. In both branches a tap opens the full media screen
        // with the tapped position.
        if (subReply == null ||  subReply.getAttachments() == null || subReply.getAttachments().isEmpty()) {
            AttachmentViewManager.attacheToGridLayout(mContext, gridGroup, new ArrayList<>(), (position, attachments, view) -> {
                Utils.openFullMediaActivity(mContext,attachments,position,view);
            });
        } else {
            AttachmentViewManager.attacheToGridLayout(mContext,gridGroup,subReply.getAttachments(), (position, attachments, view) -> {
                Utils.openFullMediaActivity(mContext,attachments,position,view);
            });
        }
    }
}
