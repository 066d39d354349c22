/*
 * Reads the item id from the intent, then loads the item through the presenter each time
 * pull-to-refresh fires, starting with an automatic refresh. Each loaded item redraws the whole
 * screen and is kept in detailBean for the click handler to read, whether it came from a refresh
 * or from an agree, collect or comment answer. selectedTab survives those redraws, so the list
 * under the tabs stays on the chosen tab. Clicks other than back are ignored until the first item
 * has arrived.
 */
package com.norrenia.askpolicy.ui.activity;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.norrenia.askpolicy.R;
import com.norrenia.askpolicy.contact.AskPolicyDetailContract;
import com.norrenia.askpolicy.presenter.AskPolicyDetailPresenter;
import com.norrenia.core.base.mvp.activity.BaseMvpActivity;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.widget.CircleImageView;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.core.widget.procamera.DeleteNoticePopupWindow;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.usercenter.ui.fragment.myinfo.ChangeTextInfoDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Detail of one ask-policy item (intent extra "id"): the question with its author, attachments and
 * state, and under three tabs the official replies, user comments and media follow-ups. A rejected
 * item shows why and offers delete/edit instead of comment, share and collect. The signed-in user
 * agrees, collects, comments, and deletes an own item, on the server.
 */
public class AskPolicyDetailActivity extends BaseMvpActivity<AskPolicyDetailPresenter> implements AskPolicyDetailContract.View {

    public static final String EXTRA_ID = "id";

    ConsecutiveScrollerLayout policyDetailConsecutiveLayout;
    ImageView backImg;
    TextView policyDetailTitle;
    CircleImageView authorIcon;
    TextView authorName;
    TextView publishTime;
    TextView publishIp;
    TextView textCertification;
    TextView locTextV;
    TextView policyDetailHeader;
    TextView officialReplyTabText;
    View officialReplyTabLine;
    RelativeLayout officialReplyTab;
    TextView userCommentTabText;
    View userCommentTabLine;
    RelativeLayout userCommentTab;
    TextView mediaTrackingText;
    View mediaTrackingLine;
    RelativeLayout mediaTrackingTab;
    RecyclerView imgGroupRecycler;
    RecyclerView fileGroupRecycler;
    LinearLayout policyDetailProgress;
    ImageView iconPolicyAgree;
    SmartRefreshLayout smartRefreshLayout;
    TextView policyDetailContent;
    LinearLayout policyDetailShareCollectLl;
    LinearLayout policyDetailReplyLl;
    RelativeLayout commentBottomViewRl;
    LinearLayout policyDetailRejectDelete;
    LinearLayout policyDetailRejectEdit;
    LinearLayout policyDetailRejectBottomLl;
    TextView policyDetailReview;
    ImageView policyDetailDelete;
    TextView policyDetailShare;
    TextView policyDetailComment;
    TextView policyDetailCollect;

    /**
     * 0 when the intent has no id extra, and the request then asks for id 0.
     */
    private long id;
    /**
     * Null until the first successful load; onClick and selectTab rely on it being set once past
     * the guard.
     */
    private AskPolicyDetailBean detailBean;
    /**
     * 0 is official replies, 1 user comments and 2 media follow-ups; any other value lists media
     * follow-ups with no tab highlighted.
     */
    private int selectedTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_askpolicy_detail;
    }

    @Override
    protected AskPolicyDetailPresenter getPresenter() {
        return new AskPolicyDetailPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getLongExtra(EXTRA_ID, 0);
        // Images sit in a three-column grid, and files in a plain vertical list.
        imgGroupRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        fileGroupRecycler.setLayoutManager(new LinearLayoutManager(this));
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> presenter.getEventDetail(id));
        // autoRefresh fires the listener above, so the first load takes the same path as a pull,
        // and finishRefresh ends it either way.
        smartRefreshLayout.autoRefresh();
    }

    public void onClick(View view) {
        // Branch order matters: back always works, everything else needs a loaded item, and only
        // the branches after the login check need a signed-in user.
        int viewId = view.getId();
        if (viewId == R.id.back_img) {
            finish();
        } else if (detailBean == null) {
            return;
        } else if (viewId == R.id.author_icon) {
            // Opens the page of the author's id, not the item's.
            RouteCenter.userCenterRouter().routePersonHomeFragment(this, detailBean.getAuthor().getId());
        } else if (viewId == R.id.official_reply_tab || viewId == R.id.policy_detail_progress) {
            // the handling progress is what the official replies tell
            selectTab(0);
        } else if (viewId == R.id.user_comment_tab) {
            selectTab(1);
        } else if (viewId == R.id.media_tracking_tab) {
            selectTab(2);
        } else if (viewId == R.id.policy_detail_share) {
            // The share popup gets the item's id and title, its content as the description, and
            // its share_url; the popup's delete entry is hidden.
            ShareContent shareContent = new ShareContent();
            shareContent.id = detailBean.getId();
            shareContent.title = detailBean.getTitle();
            shareContent.disc = detailBean.getContent();
            shareContent.url = detailBean.getShare_url();
            BlackNumSharePopupWindow popupWindow = new BlackNumSharePopupWindow(this, false, null, shareContent, null);
            popupWindow.showShareLayout();
            popupWindow.setDeleteVisible(false);
            popupWindow.show(view);
        } else if (viewId == R.id.policy_detail_reject_edit) {
            // the question form is not part of this build
            ToastUtils.toastNoFunction(this);
        } else if (viewId == R.id.policy_detail_title || !AppUserManager.getInstance().checkLogin(this)) {
            // the rest are the signed-in user's: agree, collect, comment and delete
            return;
        } else if (viewId == R.id.icon_policy_agree) {
            // Toggles against the last loaded state: when isAgreed is true this sends agree(id,
            // false), a DELETE, and the returned item flips the icon back.
            presenter.agree(id, !detailBean.isAgreed());
        } else if (viewId == R.id.policy_detail_collect) {
            // Same toggle for the collection; the button text follows isCollected once the answer
            // arrives.
            presenter.collect(id, !detailBean.isCollected());
        } else if (viewId == R.id.policy_detail_comment) {
            // Opens a text dialog for the comment; posting waits for its confirm callback.
            ChangeTextInfoDialog commentDialog = new ChangeTextInfoDialog("请输入评论内容", "发表评论", 200);
            commentDialog.setOnClickY(text -> {
                // Whitespace-only input is refused with a toast, and the dialog stays open.
                if (TextUtils.isEmpty(text.trim())) {
                    ToastUtils.toastNoContentCommendFunction(this);
                    return;
                }
                // Only trimmed, non-empty text is sent, and the dialog closes once the request has
                // started, not when it succeeds.
                presenter.comment(id, text.trim());
                commentDialog.dismiss();
            });
            commentDialog.show(getSupportFragmentManager(), "");
        } else if (viewId == R.id.policy_detail_delete || viewId == R.id.policy_detail_reject_delete) {
            // Both the normal delete icon and the rejected-item delete button ask first; the
            // request goes out only from the popup's item click.
            DeleteNoticePopupWindow deleteNoticePopupWindow = new DeleteNoticePopupWindow(this, view);
            deleteNoticePopupWindow.initPop();
            deleteNoticePopupWindow.setOnPopItemClickListener(() -> presenter.deletePolicy(id));
        }
    }

    @Override
    public void getEventDetailSuccessed(AskPolicyDetailBean detailBean) {
        // Stops the refresh spinner for pulls and for agree, collect and comment answers alike.
        smartRefreshLayout.finishRefresh();
        // Stored before drawing, so later clicks toggle against this answer.
        this.detailBean = detailBean;
        AskPolicyDetailBean.Author author = detailBean.getAuthor();
        policyDetailTitle.setText(detailBean.getTitle());
        authorName.setText(author.getNickname());
        // With no avatar URL, the view keeps whatever image it had.
        if (!TextUtils.isEmpty(author.getAvatar_url())) {
            ImageManager.getImageLoader().loadImage(authorIcon, author.getAvatar_url());
        }
        textCertification.setText(author.getCertification());
        // An empty certification hides the label.
        textCertification.setVisibility(TextUtils.isEmpty(author.getCertification()) ? View.GONE : View.VISIBLE);
        publishTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", detailBean.getPublish_time()));
        publishIp.setText(getString(R.string.askpolicy_ip, detailBean.getIp_location()));
        locTextV.setText(detailBean.getLocation());
        // The department and state names fill the placeholders of the askpolicy_department string.
        policyDetailHeader.setText(getString(R.string.askpolicy_department, detailBean.getDepartment(), detailBean.getState_name()));
        policyDetailContent.setText(detailBean.getContent());
        // orEmpty gives the adapter its own copy of the image URLs.
        imgGroupRecycler.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.askpolicy_image_item, orEmpty(detailBean.getImages())) {
            @Override
            protected void convert(BaseViewHolder helper, String url) {
                ImageManager.getImageLoader().loadImage(helper.getView(R.id.askpolicy_image), url);
            }
        });
        // files is the same copy the adapter shows, so the click listener's position indexes the
        // row that was tapped.
        List<AskPolicyDetailBean.Attachment> files = orEmpty(detailBean.getFiles());
        BaseQuickAdapter<AskPolicyDetailBean.Attachment, BaseViewHolder> fileAdapter =
                new BaseQuickAdapter<AskPolicyDetailBean.Attachment, BaseViewHolder>(R.layout.askpolicy_text_item, files) {
                    @Override
                    protected void convert(BaseViewHolder helper, AskPolicyDetailBean.Attachment file) {
                        helper.setText(R.id.askpolicy_text_content, file.getName());
                    }
                };
        fileAdapter.setOnItemClickListener((adapter, v, position) ->
                CommonExtensionMethods.openUrlFromBrowse(this, files.get(position).getUrl()));
        fileGroupRecycler.setAdapter(fileAdapter);

        // A rejected item shows the review text, the reject bar and the delete icon, and hides
        // share and collect; otherwise the reverse. The review text is filled either way.
        boolean rejected = detailBean.isRejected();
        policyDetailReview.setText(getString(R.string.askpolicy_review, detailBean.getReview()));
        policyDetailReview.setVisibility(rejected ? View.VISIBLE : View.GONE);
        policyDetailRejectBottomLl.setVisibility(rejected ? View.VISIBLE : View.GONE);
        policyDetailDelete.setVisibility(rejected ? View.VISIBLE : View.GONE);
        policyDetailShareCollectLl.setVisibility(rejected ? View.GONE : View.VISIBLE);
        iconPolicyAgree.setSelected(detailBean.isAgreed());
        policyDetailCollect.setText(detailBean.isCollected() ? R.string.askpolicy_collected : R.string.askpolicy_collect);
        // Redraws the entries of the remembered tab from this item, so a reload keeps the user on
        // the same tab.
        selectTab(selectedTab);
    }

    @Override
    public void getEventDetailFailed() {
        // The last loaded item, if any, stays on screen; only the spinner stops.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void commentSuccessed(AskPolicyDetailBean detailBean) {
        // Switches to user comments before redrawing, so the new comment is in view.
        selectedTab = 1;
        getEventDetailSuccessed(detailBean);
    }

    @Override
    public void deleteSuccessed() {
        // Toasts the success and closes the screen, because the item no longer exists.
        ToastUtils.toastMsgFunction(this, "删除成功");
        finish();
    }

    /** Marks the tab (0 official replies, 1 user comments, 2 media follow-ups) and lists its entries. */
    private void selectTab(int tab) {
        // Only called with detailBean set, from a click past the null guard or after a load.
        selectedTab = tab;
        // Parallel arrays: index i is tab i, so the loop can colour one tab and dim the others.
        TextView[] texts = {officialReplyTabText, userCommentTabText, mediaTrackingText};
        View[] lines = {officialReplyTabLine, userCommentTabLine, mediaTrackingLine};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setTextColor(ContextCompat.getColor(this, i == tab ? R.color.askpolicy_tab_selected : R.color.askpolicy_tab_normal));
            // INVISIBLE rather than GONE keeps each underline's space, so the tab texts don't
            // shift.
            lines[i].setVisibility(i == tab ? View.VISIBLE : View.INVISIBLE);
        }
        // Example: tab 1 lists getComments(); a null list becomes empty and shows the placeholder
        // below.
        List<AskPolicyDetailBean.Reply> entries = orEmpty(tab == 0 ? detailBean.getReplies()
                : tab == 1 ? detailBean.getComments() : detailBean.getTrackings());
        // Cleared first, because the rows are added anew on every call.
        policyDetailReplyLl.removeAllViews();
        for (AskPolicyDetailBean.Reply entry : entries) {
            // Inflated against the container for its layout params but not attached, then added
            // explicitly.
            View row = LayoutInflater.from(this).inflate(R.layout.askpolicy_text_item, policyDetailReplyLl, false);
            ((TextView) row.findViewById(R.id.askpolicy_text_name)).setText(entry.getName() + "  "
                    + DateFormat.format("yyyy-MM-dd HH:mm", entry.getPublish_time()));
            ((TextView) row.findViewById(R.id.askpolicy_text_content)).setText(entry.getContent());
            policyDetailReplyLl.addView(row);
        }
        if (entries.isEmpty()) {
            TextView none = new TextView(this);
            none.setText(R.string.askpolicy_none);
            // Padding is in pixels, not dp.
            none.setPadding(0, 24, 0, 24);
            policyDetailReplyLl.addView(none);
        }
    }

    private static <T> List<T> orEmpty(List<T> list) {
        // Null gives an immutable empty list; otherwise a copy, so later changes to the bean's
        // list don't reach the adapters.
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }
}
