/*
 * Wires a SecondHandFragment to its inflated layout using ButterKnife's Utils. The constructor
 * looks up each view by resource id, casts it to the field's declared type and stores it on the
 * fragment. Eight of those views also get a debouncing click listener that forwards to the
 * fragment's onClick, and this object keeps those eight in its own fields so unbind can detach the
 * listeners. Construction runs on the UI thread against an existing view tree. unbind may run only
 * once, and it clears the fragment's view fields and the listeners together.
 */
package com.norrenia.serviceaccounts.ui.fragment.secondhand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.core.widget.CircleImageView;
import com.norrenia.core.widget.procamera.PagerSlidingTabStrip;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.view.TwoLabelView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.youth.banner.Banner;

public class SecondHandFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private SecondHandFragment target;

  /**
   * Kept only so unbind can remove the listener; the other seven ...ClickView fields below follow
   * the same pattern.
   */
  private View avatarClickView;

  private View followClickView;

  private View cvideoBottomCommendClickView;

  private View contrctClickView;

  private View dianzanClickView;

  private View collectClickView;

  private View shareClickView;

  private View locClickView;

  /**
   * Each required lookup throws if the id is absent from source or the view has an incompatible
   * type, and the message names the field. A layout change that drops or retypes any of these ids
   * therefore fails here rather than leaving a null field.
   */
  @UiThread
  public SecondHandFragment_ViewBinding(final SecondHandFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup long enough to cast it into the
    // fragment field, record it for unbind and attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.avatar_imgV, "field 'avatarImgV' and method 'onClick'");
    target.avatarImgV = Utils.castView(view, R.id.avatar_imgV, "field 'avatarImgV'", CircleImageView.class);
    avatarClickView = view;
    // The anonymous listener captures target, so it keeps the fragment reachable until unbind
    // detaches it. The debouncing base class ignores further clicks until it re-enables itself, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view in this binding forwards to the same onClick with the clicked view,
        // so the fragment has to tell them apart by the view it receives.
        target.onClick(clicked);
      }
    });
    target.verifyImgV = Utils.findRequiredViewAsType(source, R.id.verify_imgV, "field 'verifyImgV'", ImageView.class);
    target.nameTextV = Utils.findRequiredViewAsType(source, R.id.name_textV, "field 'nameTextV'", TextView.class);
    target.timeTextV = Utils.findRequiredViewAsType(source, R.id.time_textV, "field 'timeTextV'", TextView.class);
    target.verifyTextV = Utils.findRequiredViewAsType(source, R.id.verify_textV, "field 'verifyTextV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followBtn' and method 'onClick'");
    target.followBtn = Utils.castView(view, R.id.follow_btn, "field 'followBtn'", QMUIRoundButton.class);
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.coverBanner = Utils.findRequiredViewAsType(source, R.id.cover_banner, "field 'coverBanner'", Banner.class);
    target.titleTextV = Utils.findRequiredViewAsType(source, R.id.title_textV, "field 'titleTextV'", TextView.class);
    target.priceTextV = Utils.findRequiredViewAsType(source, R.id.price_textV, "field 'priceTextV'", TextView.class);
    target.originPriceTextV = Utils.findRequiredViewAsType(source, R.id.origin_price_textV, "field 'originPriceTextV'", TextView.class);
    target.deliveryBtn = Utils.findRequiredViewAsType(source, R.id.delivery_btn, "field 'deliveryBtn'", QMUIRoundButton.class);
    target.contentTextV = Utils.findRequiredViewAsType(source, R.id.content_textV, "field 'contentTextV'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.twoLabelView = Utils.findRequiredViewAsType(source, R.id.two_label_view, "field 'twoLabelView'", TwoLabelView.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.content_viewPager, "field 'contentViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.cvideo_bottom_commend, "field 'cvideoBottomCommend' and method 'onClick'");
    target.cvideoBottomCommend = Utils.castView(view, R.id.cvideo_bottom_commend, "field 'cvideoBottomCommend'", LinearLayout.class);
    cvideoBottomCommendClickView = view;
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
    view = Utils.findRequiredView(source, R.id.loc_textV, "field 'locTextV' and method 'onClick'");
    target.locTextV = Utils.castView(view, R.id.loc_textV, "field 'locTextV'", TextView.class);
    locClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * May be called at most once; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SecondHandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks the binding as spent, so any later unbind call
    // fails fast at the check above.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree, so those views
    // can be collected while the fragment object lives on.
    target.avatarImgV = null;
    target.verifyImgV = null;
    target.nameTextV = null;
    target.timeTextV = null;
    target.verifyTextV = null;
    target.followBtn = null;
    target.coverBanner = null;
    target.titleTextV = null;
    target.priceTextV = null;
    target.originPriceTextV = null;
    target.deliveryBtn = null;
    target.contentTextV = null;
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
    target.locTextV = null;

    // The listeners must be removed as well because each one captures the fragment; left on the
    // views, they would keep the fragment reachable from the discarded tree.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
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
    locClickView.setOnClickListener(null);
    locClickView = null;
  }
}
