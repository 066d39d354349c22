/*
 * Shows one special topic as a pinch-zoomable outline. Block titles become parent rows and each
 * block's contents become indented child rows, all placed by hand with top margins inside a
 * RelativeLayout that sits in a ScrollView. initView reads ids from the intent extras and asks the
 * presenter for data, and querySpecialNewSuccessed rebuilds every row through updateScrollView,
 * which ends with a layout pass in updateChildViews. Pinching or tapping a title changes
 * parentDistance, the dp gap between consecutive titles, and each layout pass shows only the
 * children that fit in that gap. The share button captures the shot layout into an image for a
 * share popup, and a one-time tip hides itself after three seconds.
 */
package com.norrenia.cms.ui.activity.timeline;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norrenia.cms.R;
import com.norrenia.cms.contract.SpecialScrollListContract;
import com.norrenia.cms.entity.SpecialsNewBaseBean;
import com.norrenia.cms.presenter.SpecialScrollListPresenter;
import com.norrenia.cms.ui.fragment.timeline.SpecialContentListFragment;
import com.norrenia.core.base.mvp.activity.BaseMvpActivity;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.core.utils.ImageUtil;
import com.norrenia.core.utils.SPUtils;
import com.norrenia.core.utils.ScreenUtils;
import com.norrenia.core.utils.StringUtil;
import com.norrenia.core.utils.ThreadDispatchUtil;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.utils.Util;
import com.norrenia.core.widget.share.HaiBaoSharePopupWindow;
import com.norrenia.modulecommon.RouteCenter;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own pinch listener. parentViews, childViews and childViewHeights are parallel per
 * block: index i of each describes the same block.
 */
public class SpecialScrollListActivity extends BaseMvpActivity<SpecialScrollListPresenter> implements SpecialScrollListContract.View, ScaleGestureDetector.OnScaleGestureListener {

    private static final String TAG = SpecialScrollListActivity.class.getName();

    /**
     * Intent extra keys read in initView; the ids and time are read as longs and the title as a
     * string, defaulting to 0 or empty when absent.
     */
    public static final String SPECIAL_NEW_ID = "special_new_id";
    public static final String SPECIAL_NEW_CONTENT_ID = "special_new_content_id";
    public static final String SPECIAL_NEW_CONTENT_TITLE = "special_new_content_title";
    public static final String SPECIAL_NEW_CONTENT_TIME = "special_new_content_time";
    /**
     * Preference key whose true value marks the tip as already shown, so showTip skips it.
     */
    public static final String SPECIAL_NEW_TIP_KEY = "SPECIAL_NEW_TIP_KEY";

    private RelativeLayout rootRl;
    private ScrollView contentSlv;
    private ImageButton backbtn;
    private TextView titleTextV;
    private LinearLayout tipLl;

    /**
     * Id passed to presenter.querySpecialNew; stays 0 when the extras lack it.
     */
    private long specialNewId = 0;
    /**
     * Response beans; only the first element's blocks are rendered.
     */
    private List<SpecialsNewBaseBean> specialsNews = new ArrayList<>();

    /**
     * Content id, title and time handed to the share popup; the title also fills the title bar.
     */
    long specialNewContentId = 0;
    String specialNewContentTitle = "";
    long specialNewContetnTime = 0;

    /**
     * One title row per block, in block order; the row click handler tells titles from contents by
     * membership in this list.
     */
    private List<SpecialScrollListItemView> parentViews = new ArrayList<>();
    /**
     * Child rows per block; a block without contents still gets an empty list, so indices stay
     * aligned with parentViews.
     */
    private List<List<SpecialScrollListItemView>> childViews = new ArrayList<>();
    /**
     * Per block, the summed pixel heights of its children plus one childDistance gap each; this
     * caps the gap before the next title.
     */
    private List<Integer> childViewHeights = new ArrayList<>();

    /*
        原始的scrollView的滚动是让内容滚动到顶部的，现在要也需要把当前的点击的那个item停放在顶部
     */

    private int parentTop = 16;
    /**
     * These distances are dp values, converted with Util.dp2px when margins are set. At the 8dp
     * minimum gap every child is hidden, because even the first child needs its 8dp gap plus a
     * positive height.
     */
    private int parentMinDistance = 8;
    /**
     * Starts at 16 and is only raised, by the needUpdateLimit pass, to fit the tallest block's
     * children plus one child gap.
     */
    private int parentMaxDistance = parentMinDistance * 2;
    private int parentDistance = parentMinDistance;
    /**
     * Subtracted from the screen width to get the text width used when measuring title heights.
     */
    private int parentTextViewMarign = 112;
    /**
     * Gap at the start of the current pinch; onScale multiplies it by the gesture's scale factor
     * and onScaleEnd stores the result.
     */
    private int parentLastDistance = parentMinDistance;

    /**
     * Left margin of child rows; it is also taken off their measuring width.
     */
    private int childMarignStart = 29;
    /**
     * Extra width taken from a child's text when its push icon shows, which happens when the child
     * links to content ids.
     */
    private int childPushWidth = 13;
    /**
     * Vertical gap placed before each child row.
     */
    private int childDistance = 8;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_scroll_list;
    }

    @Override
    protected SpecialScrollListPresenter getPresenter() {
        return new SpecialScrollListPresenter();
    }

    /**
     * Wires the views and listeners, then loads data only if the intent carries extras; without
     * extras no query is made and the title stays blank.
     */
    @Override
    protected void initView() {
        super.initView();
        shotRl = findViewById(R.id.shot_rl);
        contentSlv = findViewById(R.id.content_slv);
        rootRl = findViewById(R.id.root_rl);
        backbtn = findViewById(R.id.back_btn);
        backbtn.setOnClickListener(view -> finish());
        titleTextV = findViewById(R.id.title_textV);
        shareBtn = findViewById(R.id.share_btn);
        tipLl = findViewById(R.id.tip_ll);
        // Capturing and saving the image need storage permissions, so the share flow runs only
        // from the grant callback.
        shareBtn.setOnClickListener(view -> {
            try {
                TedPermission.with(SpecialScrollListActivity.this)
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // Renders shotRl's current on-screen state at its measured size
                                // into an ARGB_8888 bitmap and writes it to a file; an empty path
                                // aborts without showing the popup.
                                Bitmap bitmap = Bitmap.createBitmap(shotRl.getWidth(), shotRl.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                shotRl.draw(canvas);
                                String path = ImageUtil.saveBitmapToFile(SpecialScrollListActivity.this, bitmap);
                                if (TextUtils.isEmpty(path)) {
                                    return;
                                }
                                new HaiBaoSharePopupWindow(SpecialScrollListActivity.this,
                                        specialNewContentTitle, path, specialNewContetnTime, specialNewContentId, 3, true).show(shareBtn);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                ToastUtils.toastMsgFunction(SpecialScrollListActivity.this, "请获取权限后重新操作");
                            }
                        })
                        .setDeniedMessage(getResources().getString(com.norrenia.core.R.string.denied_message))
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .check();
            } catch (Exception e) {

            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            specialNewId = bundle.getLong(SPECIAL_NEW_ID, 0);
            specialNewContentId = bundle.getLong(SPECIAL_NEW_CONTENT_ID, 0);
            specialNewContentTitle = bundle.getString(SPECIAL_NEW_CONTENT_TITLE, "");
            specialNewContetnTime = bundle.getLong(SPECIAL_NEW_CONTENT_TIME, 0);
            titleTextV.setText(specialNewContentTitle);
            presenter.querySpecialNew(specialNewId);
        }

        // Both touch handlers below use this detector, so it must exist before touches arrive.
        scaleGestureDetector = new ScaleGestureDetector(this, this);

        // The tip appears on each start until the timer's finish records the flag.
        showTip();

    }

    ImageButton shareBtn;

    RelativeLayout shotRl;

    private ScaleGestureDetector scaleGestureDetector;
    private CountDownTimer countDownTimer;

    /**
     * Cancelling the timer keeps onFinish from hiding the tip and writing the flag after the
     * activity is gone, so the tip appears again on the next visit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scaleGestureDetector.onTouchEvent(event);
    }

    /**
     * Feeds each event to the detector before the views see it, so a pinch over the ScrollView is
     * still detected while normal scrolling continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        scaleGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * Returning false leaves the detector accumulating, so getScaleFactor is relative to the
     * gesture's start; that is why it scales parentLastDistance rather than the current gap.
     * Example with a max of 40: start 8 and factor 2.5 give 20, factor 0.5 gives 4 clamped up to
     * 8, and factor 6 gives 48 clamped to 40. The relayout passes -1, clearing any highlight.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = detector.getScaleFactor();
        Log.d(TAG, scale + "");
        parentDistance = (int) (parentLastDistance * scale);
        if (parentDistance < parentMinDistance) {
            parentDistance = parentMinDistance;
        } else if (parentDistance > parentMaxDistance) {
            parentDistance = parentMaxDistance;
        }
        updateChildViews(false, -1);
        return false;
    }

    /**
     * Keeps the clamped gap as the base for the next pinch.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        parentLastDistance = parentDistance;
    }

    /**
     * Builds a row that serves both as a block title and as a content row; the click handler
     * decides which at click time by checking parentViews.
     */
    private SpecialScrollListItemView getChildLinearLayout(Object data) {
        SpecialScrollListItemView childScrollListItem = new SpecialScrollListItemView(SpecialScrollListActivity.this);
        childScrollListItem.setOnClickListener(v -> {
            // A title tap opens its block fully: the gap jumps to the maximum so all of that
            // block's children fit, and the block is highlighted and scrolled to.
            if (parentViews.contains(childScrollListItem)) {
                parentDistance = parentMaxDistance;
                parentLastDistance = parentMaxDistance;
                updateChildViews(false, parentViews.indexOf(childScrollListItem));
            } else {
                // A content row navigates only when its extension lists content ids; other rows
                // ignore taps.
                if (childScrollListItem.getContent() != null && childScrollListItem.getContent().getExtension() != null) {
                    SpecialsNewBaseBean.Blocks.Contents.Extension extension = childScrollListItem.getContent().getExtension();
                    if (CollectionUtil.isValid(extension.getContentIds())) {
                        if (extension.getContentIds().size() > 1) {
                            Bundle bundle = new Bundle();
                            // Joins the ids with commas, so ids 5, 9 and 12 become "5,9,12", then
                            // opens the list screen titled with the extension text.
                            String ids = "";
                            for (long id : extension.getContentIds()) {
                                if (TextUtils.isEmpty(ids)) {
                                    ids = ids + id;
                                } else {
                                    ids = ids + ("," + id);
                                }
                            }
                            bundle.putString("contentIds", ids);
                            WhiteTopBarActRouter.routeAct(SpecialScrollListActivity.this, SpecialContentListFragment.class.getName(), extension.getText(), "", bundle);
                        } else {
                            // A single id opens that content's details directly.
                            long contentId = extension.getContentIds().get(0);
                            RouteCenter.cmsRouter().routeContentDetails(SpecialScrollListActivity.this, contentId);
                        }
                    }
                }
            }
        });
        return childScrollListItem;
    }

    /**
     * Lays out every row top-down in one pass, keeping a running pixel offset that starts at 16dp.
     * Before each title after the first it adds the smaller of the current gap and the previous
     * block's children height plus one child gap. After each title it stacks that block's
     * children, hiding those whose bottom lies beyond the gap. With needUpdateLimit it raises
     * parentMaxDistance. A highLightPosition in range highlights that block and scrolls to it; -1
     * highlights nothing.
     */
    private void updateChildViews(boolean needUpdateLimit, int highLightPosition) {
        if (CollectionUtil.isValid(parentViews)) {
            int lastEndPosition = Util.dp2px(this, parentTop);
            for (int i = 0; i < parentViews.size(); i++) {
                SpecialScrollListItemView parentView = parentViews.get(i);
                RelativeLayout.LayoutParams parentLayoutParams = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
                int distance = 0;
                if (i > 0) {
                    // the gap never exceeds the total height of the previous block's children
                    int nowDistance = Util.dp2px(this, parentDistance);
                    int childHeight = childViewHeights.get(i - 1);
                    distance = (nowDistance > childHeight + Util.dp2px(SpecialScrollListActivity.this, childDistance) ? childHeight + Util.dp2px(SpecialScrollListActivity.this, childDistance) : nowDistance);
                }
                lastEndPosition = lastEndPosition + distance;
                parentLayoutParams.setMargins(0, lastEndPosition, 0, 0);
                parentView.setLayoutParams(parentLayoutParams);
                // layoutParams.height is the explicit pixel height given in addView, not a
                // measured value, so stacking works before layout runs.
                lastEndPosition = lastEndPosition + parentLayoutParams.height;

                if (i == highLightPosition) {
                    parentView.setLightMode();
                } else {
                    parentView.setNormalMode();
                }

                // Reads index i, relying on updateScrollView adding one list per block.
                if (CollectionUtil.isValid(childViews)) {
                    List<SpecialScrollListItemView> children = childViews.get(i);
                    // Children are positioned from the title's bottom edge whether visible or not,
                    // so a wider gap only changes visibility.
                    int lastChildHeight = lastEndPosition;
                    for (int j = 0; j < children.size(); j++) {
                        SpecialScrollListItemView childView = children.get(j);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) childView.getLayoutParams();
                        lastChildHeight = lastChildHeight + Util.dp2px(this, childDistance);
                        layoutParams.setMargins(Util.dp2px(this, childMarignStart), lastChildHeight, 0, 0);
                        childView.setLayoutParams(layoutParams);
                        lastChildHeight = lastChildHeight + layoutParams.height;
                        if (i == highLightPosition) {
                            childView.setLightMode();
                        } else {
                            childView.setNormalMode();
                        }

                        // Example: with a 16dp gap and children that are each 20dp tall after an
                        // 8dp gap, the first child's bottom is 28dp below the title, so it is
                        // hidden. At a 60dp gap the first two children, ending at 28dp and 56dp,
                        // are shown.
                        if (Util.dp2px(this, parentDistance) >= lastChildHeight - lastEndPosition) {
                            childView.setVisibility(View.VISIBLE);
                        } else {
                            childView.setVisibility(View.GONE);
                        }
                    }

                    if (needUpdateLimit) {
                        // Converts the block's total children height plus one more gap back to dp.
                        // For example, 56dp of children gives a candidate of 64dp, and the max
                        // keeps the tallest block's value.
                        int childAllHeight = lastChildHeight - lastEndPosition;
                        int maxDistance = (int) Util.px2dp(this, childAllHeight + Util.dp2px(this, childDistance));
                        parentMaxDistance = Math.max(parentMaxDistance, maxDistance);
                    }

                    // Reads the topMargin just assigned in this pass and smooth-scrolls the
                    // ScrollView so the highlighted title reaches its top, after the 300 delay
                    // given to ThreadDispatchUtil.
                    if (highLightPosition >= 0 && highLightPosition < parentViews.size()) {
                        //可能需要置于顶部
                        SpecialScrollListItemView hightLightView = parentViews.get(highLightPosition);
                        RelativeLayout.LayoutParams hightLightLayoutParams = (RelativeLayout.LayoutParams) hightLightView.getLayoutParams();
                        ThreadDispatchUtil.dispatch_after(new Runnable() {
                            @Override
                            public void run() {
                                contentSlv.smoothScrollTo(0, hightLightLayoutParams.topMargin);
                            }
                        }, 300);
                    }
                }
            }
        }
    }

    /**
     * Replaces the held beans with the new result and rebuilds all rows.
     */
    @Override
    public void querySpecialNewSuccessed(List<SpecialsNewBaseBean> data) {
        specialsNews.clear();
        specialsNews.addAll(data);
        updateScrollView();
    }

    /**
     * Discards every row and the parallel lists, then rebuilds from the first bean's blocks; an
     * empty result leaves the screen empty. Each row's height is its text height measured at the
     * available width plus 8dp, fixed in addView so updateChildViews can stack rows without
     * waiting for layout.
     */
    private void updateScrollView() {
        rootRl.removeAllViews();
        parentViews.clear();
        childViews.clear();
        childViewHeights.clear();

        if (!specialsNews.isEmpty()) {
            SpecialsNewBaseBean specialsNewBaseBean = specialsNews.get(0);
            if (CollectionUtil.isValid(specialsNewBaseBean.getBlocks())) {
                List<SpecialsNewBaseBean.Blocks> blocks = specialsNewBaseBean.getBlocks();
                // Title text width is the screen width minus 112dp.
                int parentViewWidth = ScreenUtils.getScreenWidth(SpecialScrollListActivity.this) - Util.dp2px(SpecialScrollListActivity.this, parentTextViewMarign);
                for (int i = 0; i < blocks.size(); i++) {
                    SpecialsNewBaseBean.Blocks block = blocks.get(i);
                    SpecialScrollListItemView parentScrollListItem = getChildLinearLayout(new Object());
                    parentScrollListItem.setPushImgVHidden(true);
                    String blockText = TextUtils.isEmpty(block.getTitle()) ? "" : block.getTitle();
                    parentScrollListItem.setText(blockText);
                    // Uses element 1 of the measurement result as the text height.
                    int parentViewHeight = StringUtil.measureTextViewHeight(parentScrollListItem.getContentTextV(), blockText, parentViewWidth, 10)[1] + Util.dp2px(SpecialScrollListActivity.this, 8.0F);
                    rootRl.addView(parentScrollListItem, ViewGroup.LayoutParams.MATCH_PARENT, parentViewHeight);
                    parentViews.add(parentScrollListItem);

                    int childrenHeight = 0;

                    List<SpecialScrollListItemView> childItems = new ArrayList<>();
                    if (CollectionUtil.isValid(block.getContents())) {
                        List<SpecialsNewBaseBean.Blocks.Contents> contents = block.getContents();
                        // Children are narrower by their 29dp indent, and by 13dp more when the
                        // push icon shows.
                        int childViewWidth = parentViewWidth - Util.dp2px(SpecialScrollListActivity.this, childMarignStart);
                        for (int j = 0; j < contents.size(); j++) {
                            SpecialsNewBaseBean.Blocks.Contents childContent = contents.get(j);
                            SpecialScrollListItemView childScrollListItem = getChildLinearLayout(new Object());
                            childScrollListItem.setContent(childContent);
                            childScrollListItem.setPushImgVHidden(true);

                            String text = "";
                            int itemWidth = childViewWidth;
                            if (childContent.getExtension() != null) {
                                text = TextUtils.isEmpty(childContent.getExtension().getText()) ? "" : childContent.getExtension().getText();
                                if (CollectionUtil.isValid(childContent.getExtension().getContentIds())) {
                                    childScrollListItem.setPushImgVHidden(false);
                                    itemWidth = childViewWidth - Util.dp2px(SpecialScrollListActivity.this, childPushWidth);
                                }
                            }

                            childScrollListItem.setText(text);
                            int childHeight = StringUtil.measureTextViewHeight(childScrollListItem.getContentTextV(), text, itemWidth, 10)[1] + Util.dp2px(SpecialScrollListActivity.this, 8.0F);
                            rootRl.addView(childScrollListItem, ViewGroup.LayoutParams.MATCH_PARENT, childHeight);
                            childItems.add(childScrollListItem);

                            // Adds each child height plus its 8dp gap, matching how
                            // updateChildViews stacks them.
                            childrenHeight = childrenHeight + childHeight + Util.dp2px(SpecialScrollListActivity.this, childDistance);
                        }
                    }
                    childViews.add(childItems);
                    childViewHeights.add(childrenHeight);
                }
            }
        }
        // Lays out the new rows with no highlight and raises parentMaxDistance to fit the largest
        // block.
        updateChildViews(true, -1);
    }

    /**
     * Shows the tip only while the preference flag is false, with a 3000ms timer whose 1000ms
     * ticks do nothing until onFinish hides it.
     */
    private void showTip() {
        if (!SPUtils.get(SPECIAL_NEW_TIP_KEY, false)) {
            tipLl.setVisibility(View.VISIBLE);
            countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    dimissTip();
                }
            }.start();
        }
    }

    /**
     * Hides the tip and records the flag so showTip never shows it again.
     */
    private void dimissTip() {
        tipLl.setVisibility(View.GONE);
        SPUtils.put(SPECIAL_NEW_TIP_KEY, true);
    }
}
