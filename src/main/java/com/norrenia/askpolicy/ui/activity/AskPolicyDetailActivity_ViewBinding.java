/*
 * Fills AskPolicyDetailActivity's view fields from its layout and sends clicks on fourteen of
 * those views to the activity's single onClick(View) method, using ButterKnife's Unbinder
 * contract. The constructor looks up each view by resource id, casts it to the field's declared
 * type and stores it on the activity. For each clickable view it also keeps its own reference and
 * attaches a debounced listener. unbind() reverses this: it nulls every activity field, then
 * detaches each stored listener, and can be called only once. The activity must be bound before it
 * reads these fields and must not use them after unbind().
 */
package com.norrenia.askpolicy.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.askpolicy.R;
import com.norrenia.core.widget.CircleImageView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AskPolicyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and a second call detects
   * that.
   */
  private AskPolicyDetailActivity target;

  /**
   * Each *ClickView field holds the same View as the matching activity field. unbind() nulls the
   * activity's fields first, so this class keeps its own copies to remove the listeners
   * afterwards.
   */
  private View backImgClickView;

  private View policyDetailTitleClickView;

  private View authorIconClickView;

  private View officialReplyTabClickView;

  private View userCommentTabClickView;

  private View mediaTrackingTabClickView;

  private View policyDetailProgressClickView;

  private View iconPolicyAgreeClickView;

  private View policyDetailRejectDeleteClickView;

  private View policyDetailRejectEditClickView;

  private View policyDetailDeleteClickView;

  private View policyDetailShareClickView;

  private View policyDetailCommentClickView;

  private View policyDetailCollectClickView;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set.
   * Otherwise every required lookup below fails.
   */
  public AskPolicyDetailActivity_ViewBinding(AskPolicyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source's hierarchy by id. findRequiredView throws IllegalStateException when an id is
   * missing and puts the quoted description in the message. castView throws the same exception
   * when the view has another class. A layout change that drops or retypes any of these views
   * therefore fails here at bind time, not later when the field is used.
   */
  public AskPolicyDetailActivity_ViewBinding(final AskPolicyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.policyDetailConsecutiveLayout = Utils.findRequiredViewAsType(source, R.id.policy_detail_consecutive_layout, "field 'policyDetailConsecutiveLayout'", ConsecutiveScrollerLayout.class);
    // The view is fetched once as a plain View and then cast for the field. The same instance
    // serves the activity field, the stored click reference and the listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    // DebouncingOnClickListener ignores a click while its shared enabled flag is off. The flag is
    // turned back on by a post to the main thread. Two quick taps, even on two different bound
    // views, therefore reach onClick only once before that post runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed as p0, so the single onClick can branch on its id to tell the
        // fourteen sources apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_detail_title, "field 'policyDetailTitle' and method 'onClick'");
    target.policyDetailTitle = Utils.castView(view, R.id.policy_detail_title, "field 'policyDetailTitle'", TextView.class);
    policyDetailTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.author_icon, "field 'authorIcon' and method 'onClick'");
    target.authorIcon = Utils.castView(view, R.id.author_icon, "field 'authorIcon'", CircleImageView.class);
    authorIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.publish_time, "field 'publishTime'", TextView.class);
    target.publishIp = Utils.findRequiredViewAsType(source, R.id.publish_ip, "field 'publishIp'", TextView.class);
    target.textCertification = Utils.findRequiredViewAsType(source, R.id.text_certification, "field 'textCertification'", TextView.class);
    target.locTextV = Utils.findRequiredViewAsType(source, R.id.loc_textV, "field 'locTextV'", TextView.class);
    target.policyDetailHeader = Utils.findRequiredViewAsType(source, R.id.policy_detail_header, "field 'policyDetailHeader'", TextView.class);
    target.officialReplyTabText = Utils.findRequiredViewAsType(source, R.id.official_reply_tab_text, "field 'officialReplyTabText'", TextView.class);
    // The tab underline views are bound only as View. Without a cast, the activity can use only
    // View methods such as setVisibility on them.
    target.officialReplyTabLine = Utils.findRequiredView(source, R.id.official_reply_tab_line, "field 'officialReplyTabLine'");
    view = Utils.findRequiredView(source, R.id.official_reply_tab, "field 'officialReplyTab' and method 'onClick'");
    target.officialReplyTab = Utils.castView(view, R.id.official_reply_tab, "field 'officialReplyTab'", RelativeLayout.class);
    officialReplyTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userCommentTabText = Utils.findRequiredViewAsType(source, R.id.user_comment_tab_text, "field 'userCommentTabText'", TextView.class);
    target.userCommentTabLine = Utils.findRequiredView(source, R.id.user_comment_tab_line, "field 'userCommentTabLine'");
    view = Utils.findRequiredView(source, R.id.user_comment_tab, "field 'userCommentTab' and method 'onClick'");
    target.userCommentTab = Utils.castView(view, R.id.user_comment_tab, "field 'userCommentTab'", RelativeLayout.class);
    userCommentTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mediaTrackingText = Utils.findRequiredViewAsType(source, R.id.media_tracking_text, "field 'mediaTrackingText'", TextView.class);
    target.mediaTrackingLine = Utils.findRequiredView(source, R.id.media_tracking_line, "field 'mediaTrackingLine'");
    view = Utils.findRequiredView(source, R.id.media_tracking_tab, "field 'mediaTrackingTab' and method 'onClick'");
    target.mediaTrackingTab = Utils.castView(view, R.id.media_tracking_tab, "field 'mediaTrackingTab'", RelativeLayout.class);
    mediaTrackingTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the two RecyclerView references are stored here. Layout managers and adapters are left
    // to the activity.
    target.imgGroupRecycler = Utils.findRequiredViewAsType(source, R.id.img_group_recycler, "field 'imgGroupRecycler'", RecyclerView.class);
    target.fileGroupRecycler = Utils.findRequiredViewAsType(source, R.id.file_group_recycler, "field 'fileGroupRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.policy_detail_progress, "field 'policyDetailProgress' and method 'onClick'");
    target.policyDetailProgress = Utils.castView(view, R.id.policy_detail_progress, "field 'policyDetailProgress'", LinearLayout.class);
    policyDetailProgressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_policy_agree, "field 'iconPolicyAgree' and method 'onClick'");
    target.iconPolicyAgree = Utils.castView(view, R.id.icon_policy_agree, "field 'iconPolicyAgree'", ImageView.class);
    iconPolicyAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // smartRefreshLayout and the containers and texts that follow are fields only, with no click
    // listener attached.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.policyDetailContent = Utils.findRequiredViewAsType(source, R.id.policy_detail_content, "field 'policyDetailContent'", TextView.class);
    target.policyDetailShareCollectLl = Utils.findRequiredViewAsType(source, R.id.policy_detail_share_collect_ll, "field 'policyDetailShareCollectLl'", LinearLayout.class);
    target.policyDetailReplyLl = Utils.findRequiredViewAsType(source, R.id.policy_detail_reply_ll, "field 'policyDetailReplyLl'", LinearLayout.class);
    target.commentBottomViewRl = Utils.findRequiredViewAsType(source, R.id.comment_bottom_view_rl, "field 'commentBottomViewRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.policy_detail_reject_delete, "field 'policyDetailRejectDelete' and method 'onClick'");
    target.policyDetailRejectDelete = Utils.castView(view, R.id.policy_detail_reject_delete, "field 'policyDetailRejectDelete'", LinearLayout.class);
    policyDetailRejectDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_detail_reject_edit, "field 'policyDetailRejectEdit' and method 'onClick'");
    target.policyDetailRejectEdit = Utils.castView(view, R.id.policy_detail_reject_edit, "field 'policyDetailRejectEdit'", LinearLayout.class);
    policyDetailRejectEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.policyDetailRejectBottomLl = Utils.findRequiredViewAsType(source, R.id.policy_detail_reject_bottom_ll, "field 'policyDetailRejectBottomLl'", LinearLayout.class);
    target.policyDetailReview = Utils.findRequiredViewAsType(source, R.id.policy_detail_review, "field 'policyDetailReview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.policy_detail_delete, "field 'policyDetailDelete' and method 'onClick'");
    target.policyDetailDelete = Utils.castView(view, R.id.policy_detail_delete, "field 'policyDetailDelete'", ImageView.class);
    policyDetailDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_detail_share, "field 'policyDetailShare' and method 'onClick'");
    target.policyDetailShare = Utils.castView(view, R.id.policy_detail_share, "field 'policyDetailShare'", TextView.class);
    policyDetailShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_detail_comment, "field 'policyDetailComment' and method 'onClick'");
    target.policyDetailComment = Utils.castView(view, R.id.policy_detail_comment, "field 'policyDetailComment'", TextView.class);
    policyDetailCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_detail_collect, "field 'policyDetailCollect' and method 'onClick'");
    target.policyDetailCollect = Utils.castView(view, R.id.policy_detail_collect, "field 'policyDetailCollect'", TextView.class);
    policyDetailCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskPolicyDetailActivity target = this.target;
    // The first call cleared target, so a repeated unbind() throws here instead of running on null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that once this method returns the binding holds no reference to the
    // activity.
    this.target = null;

    // Nulling the activity's fields releases the views and makes any later use of them fail at
    // once with a NullPointerException.
    target.policyDetailConsecutiveLayout = null;
    target.backImg = null;
    target.policyDetailTitle = null;
    target.authorIcon = null;
    target.authorName = null;
    target.publishTime = null;
    target.publishIp = null;
    target.textCertification = null;
    target.locTextV = null;
    target.policyDetailHeader = null;
    target.officialReplyTabText = null;
    target.officialReplyTabLine = null;
    target.officialReplyTab = null;
    target.userCommentTabText = null;
    target.userCommentTabLine = null;
    target.userCommentTab = null;
    target.mediaTrackingText = null;
    target.mediaTrackingLine = null;
    target.mediaTrackingTab = null;
    target.imgGroupRecycler = null;
    target.fileGroupRecycler = null;
    target.policyDetailProgress = null;
    target.iconPolicyAgree = null;
    target.smartRefreshLayout = null;
    target.policyDetailContent = null;
    target.policyDetailShareCollectLl = null;
    target.policyDetailReplyLl = null;
    target.commentBottomViewRl = null;
    target.policyDetailRejectDelete = null;
    target.policyDetailRejectEdit = null;
    target.policyDetailRejectBottomLl = null;
    target.policyDetailReview = null;
    target.policyDetailDelete = null;
    target.policyDetailShare = null;
    target.policyDetailComment = null;
    target.policyDetailCollect = null;

    // Each listener captured the activity, so removing it drops that reference. The click-view
    // copy is then cleared as well.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    policyDetailTitleClickView.setOnClickListener(null);
    policyDetailTitleClickView = null;
    authorIconClickView.setOnClickListener(null);
    authorIconClickView = null;
    officialReplyTabClickView.setOnClickListener(null);
    officialReplyTabClickView = null;
    userCommentTabClickView.setOnClickListener(null);
    userCommentTabClickView = null;
    mediaTrackingTabClickView.setOnClickListener(null);
    mediaTrackingTabClickView = null;
    policyDetailProgressClickView.setOnClickListener(null);
    policyDetailProgressClickView = null;
    iconPolicyAgreeClickView.setOnClickListener(null);
    iconPolicyAgreeClickView = null;
    policyDetailRejectDeleteClickView.setOnClickListener(null);
    policyDetailRejectDeleteClickView = null;
    policyDetailRejectEditClickView.setOnClickListener(null);
    policyDetailRejectEditClickView = null;
    policyDetailDeleteClickView.setOnClickListener(null);
    policyDetailDeleteClickView = null;
    policyDetailShareClickView.setOnClickListener(null);
    policyDetailShareClickView = null;
    policyDetailCommentClickView.setOnClickListener(null);
    policyDetailCommentClickView = null;
    policyDetailCollectClickView.setOnClickListener(null);
    policyDetailCollectClickView = null;
  }
}
