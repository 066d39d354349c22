/*
 * Connects a RecruitFragment to the views of its inflated layout and undoes that connection later.
 * The constructor resolves each view id against the source view, casts it, and stores it on the
 * fragment. It also attaches a forwarding click listener to six of the views, all of which call
 * the fragment's onClick with the clicked view. Those six views are also kept in this object's
 * fields so that unbind, valid once after construction, can strip the listeners and null every
 * view field on the fragment.
 */
package com.norrenia.serviceaccounts.ui.fragment.recruit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.core.widget.procamera.PagerSlidingTabStrip;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.view.TwoLabelView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class RecruitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it as its guard against running
   * twice.
   */
  private RecruitFragment target;

  /**
   * Remembered only for unbind, since the shared local view is overwritten by each lookup.
   */
  private View cvideoBottomCommendClickView;
  private View contrctClickView;
  private View dianzanClickView;
  private View collectClickView;
  private View shareClickView;
  private View companyLlClickView;

  /**
   * A missing id or a view of another type makes the lookup throw IllegalStateException with the
   * quoted description in its message. Lookups are sequential, so anything bound before a failure
   * stays on the fragment with no binding returned to clear it.
   */
  public RecruitFragment_ViewBinding(final RecruitFragment target, View source) {
    this.target = target;

    View view;
    target.postTextV = Utils.findRequiredViewAsType(source, R.id.post_textV, "field 'postTextV'", TextView.class);
    target.cityTextV = Utils.findRequiredViewAsType(source, R.id.city_textV, "field 'cityTextV'", TextView.class);
    target.experienceTextV = Utils.findRequiredViewAsType(source, R.id.experience_textV, "field 'experienceTextV'", TextView.class);
    target.natureTextV = Utils.findRequiredViewAsType(source, R.id.nature_textV, "field 'natureTextV'", TextView.class);
    target.educationTextV = Utils.findRequiredViewAsType(source, R.id.education_textV, "field 'educationTextV'", TextView.class);
    target.priceTextV = Utils.findRequiredViewAsType(source, R.id.price_textV, "field 'priceTextV'", TextView.class);
    target.postDescTextV = Utils.findRequiredViewAsType(source, R.id.post_desc_textV, "field 'postDescTextV'", TextView.class);
    target.postWealLl = Utils.findRequiredViewAsType(source, R.id.post_weal_ll, "field 'postWealLl'", LinearLayout.class);
    target.postWealTextV = Utils.findRequiredViewAsType(source, R.id.post_weal_textV, "field 'postWealTextV'", TextView.class);
    target.albumLl = Utils.findRequiredViewAsType(source, R.id.album_ll, "field 'albumLl'", LinearLayout.class);
    // The views at these ids must be instances of RecyclerView and QMUIRadiusImageView for the
    // casts to succeed.
    target.albumRecyclerV = Utils.findRequiredViewAsType(source, R.id.album_recyclerV, "field 'albumRecyclerV'", RecyclerView.class);
    target.companyCoverImgV = Utils.findRequiredViewAsType(source, R.id.company_cover_imgV, "field 'companyCoverImgV'", QMUIRadiusImageView.class);
    target.companyNameTextV = Utils.findRequiredViewAsType(source, R.id.company_name_textV, "field 'companyNameTextV'", TextView.class);
    target.companyDescTextV = Utils.findRequiredViewAsType(source, R.id.company_desc_textV, "field 'companyDescTextV'", TextView.class);
    target.companyLocTextV = Utils.findRequiredViewAsType(source, R.id.company_loc_textV, "field 'companyLocTextV'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.twoLabelView = Utils.findRequiredViewAsType(source, R.id.two_label_view, "field 'twoLabelView'", TwoLabelView.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.content_viewPager, "field 'contentViewPager'", ViewPager.class);
    // Click sources are looked up once as View and cast separately, so the same instance ends up
    // in the fragment field and in the remembered field used by unbind.
    view = Utils.findRequiredView(source, R.id.cvideo_bottom_commend, "field 'cvideoBottomCommend' and method 'onClick'");
    target.cvideoBottomCommend = Utils.castView(view, R.id.cvideo_bottom_commend, "field 'cvideoBottomCommend'", LinearLayout.class);
    cvideoBottomCommendClickView = view;
    // The debouncing listener ignores a click that arrives while a previous debounced click is
    // still within the same frame. The anonymous class captures the final target, tying the view
    // to the fragment until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.contrctImgV = Utils.findRequiredViewAsType(source, R.id.contrct_imgV, "field 'contrctImgV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.contrct_ll, "field 'contrctLl' and method 'onClick'");
    target.contrctLl = Utils.castView(view, R.id.contrct_ll, "field 'contrctLl'", LinearLayout.class);
    contrctClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.dianzan = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", ImageView.class);
    target.dianzanNum = Utils.findRequiredViewAsType(source, R.id.dianzan_num, "field 'dianzanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dianzan_rl, "field 'dianzanRl' and method 'onClick'");
    target.dianzanRl = Utils.castView(view, R.id.dianzan_rl, "field 'dianzanRl'", RelativeLayout.class);
    dianzanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_collect, "field 'imageCollect' and method 'onClick'");
    target.imageCollect = Utils.castView(view, R.id.image_collect, "field 'imageCollect'", ImageView.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.communtyuFavlLayout = Utils.findRequiredViewAsType(source, R.id.communtyu_favl_layout, "field 'communtyuFavlLayout'", LinearLayout.class);
    // companyLl is the last binding and the only click source typed as a QMUILinearLayout; it
    // forwards to the same onClick as the others.
    view = Utils.findRequiredView(source, R.id.company_ll, "field 'companyLl' and method 'onClick'");
    target.companyLl = Utils.castView(view, R.id.company_ll, "field 'companyLl'", QMUILinearLayout.class);
    companyLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecruitFragment target = this.target;
    // Throws on a second call because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call is refused even if a step below throws.
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs after unbind must
    // not dereference them.
    target.postTextV = null;
    target.cityTextV = null;
    target.experienceTextV = null;
    target.natureTextV = null;
    target.educationTextV = null;
    target.priceTextV = null;
    target.postDescTextV = null;
    target.postWealLl = null;
    target.postWealTextV = null;
    target.albumLl = null;
    target.albumRecyclerV = null;
    target.companyCoverImgV = null;
    target.companyNameTextV = null;
    target.companyDescTextV = null;
    target.companyLocTextV = null;
    target.tabLayout = null;
    target.twoLabelView = null;
    target.contentViewPager = null;
    target.cvideoBottomCommend = null;
    target.contrctImgV = null;
    target.contrctLl = null;
    target.dianzan = null;
    target.dianzanNum = null;
    target.dianzanRl = null;
    target.imageCollect = null;
    target.share = null;
    target.communtyuFavlLayout = null;
    target.companyLl = null;

    // Removing each listener drops the view's reference to the fragment held through the captured
    // target. The click fields are then nulled so this object no longer holds the views.
    cvideoBottomCommendClickView.setOnClickListener(null);
    cvideoBottomCommendClickView = null;
    contrctClickView.setOnClickListener(null);
    contrctClickView = null;
    dianzanClickView.setOnClickListener(null);
    dianzanClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    companyLlClickView.setOnClickListener(null);
    companyLlClickView = null;
  }
}
