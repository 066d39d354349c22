/*
 * Connects a HousePropertyFragment to the views of its inflated layout and later disconnects them.
 * The constructor looks up each view by resource id inside the given source view, casts it, and
 * stores it in a field of the fragment. Six of those views also get a click listener that forwards
 * to the fragment's onClick. Those six click sources are also kept in this object's own fields so
 * that unbind can remove their listeners and clear every view field set on the fragment. unbind
 * must run after the constructor and at most once.
 */
package com.norrenia.serviceaccounts.ui.fragment.houseproperty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.core.widget.labels.LabelsView;
import com.norrenia.core.widget.procamera.PagerSlidingTabStrip;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.view.TwoLabelView;
import com.youth.banner.Banner;

public class HousePropertyFragment_ViewBinding implements Unbinder {
  /**
   * Acts as the bound/unbound flag: non-null from construction until the first unbind, null
   * afterwards.
   */
  private HousePropertyFragment target;

  /**
   * Kept only so unbind can detach the listeners. The local variable view is reused for every
   * lookup, so without these fields the clickable views would no longer be reachable from this
   * object.
   */
  private View locClickView;
  private View cvideoBottomCommendClickView;
  private View contrctClickView;
  private View dianzanClickView;
  private View collectClickView;
  private View shareClickView;

  /**
   * Every id must exist under source and resolve to the stated type, or the lookup throws an
   * IllegalStateException whose message includes the quoted field description. Lookups run top to
   * bottom, so a failure leaves earlier fields and listeners in place, and no binding object is
   * returned to unbind them.
   */
  public HousePropertyFragment_ViewBinding(final HousePropertyFragment target, View source) {
    this.target = target;

    View view;
    target.coverBanner = Utils.findRequiredViewAsType(source, R.id.cover_banner, "field 'coverBanner'", Banner.class);
    target.titleTextV = Utils.findRequiredViewAsType(source, R.id.title_textV, "field 'titleTextV'", TextView.class);
    target.priceTextV = Utils.findRequiredViewAsType(source, R.id.price_textV, "field 'priceTextV'", TextView.class);
    target.unitTextV = Utils.findRequiredViewAsType(source, R.id.unit_textV, "field 'unitTextV'", TextView.class);
    target.tagLabels = Utils.findRequiredViewAsType(source, R.id.tag_labels, "field 'tagLabels'", LabelsView.class);
    // A view that is both a field and a click source is found once as a plain View and then cast
    // for the field, so one instance serves both uses. The description names both the field and
    // the method for the error message.
    view = Utils.findRequiredView(source, R.id.loc_textV, "field 'locTextV' and method 'onClick'");
    target.locTextV = Utils.castView(view, R.id.loc_textV, "field 'locTextV'", TextView.class);
    locClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled in the same frame. In ButterKnife that gate is shared by all such
    // listeners, so a quick tap on a second clickable view here can be ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the final constructor parameter, so each listener holds the fragment; this is
        // why unbind removes the listeners and not only the fields. The clicked view is passed
        // through so the one onClick can serve all six sources.
        target.onClick(clicked);
      }
    });
    target.areaTextV = Utils.findRequiredViewAsType(source, R.id.area_textV, "field 'areaTextV'", TextView.class);
    target.areaLl = Utils.findRequiredViewAsType(source, R.id.area_ll, "field 'areaLl'", LinearLayout.class);
    target.degressTextV = Utils.findRequiredViewAsType(source, R.id.degress_textV, "field 'degressTextV'", TextView.class);
    target.degressLl = Utils.findRequiredViewAsType(source, R.id.degress_ll, "field 'degressLl'", LinearLayout.class);
    target.houseTypeTextV = Utils.findRequiredViewAsType(source, R.id.house_type_textV, "field 'houseTypeTextV'", TextView.class);
    target.houseTypeLl = Utils.findRequiredViewAsType(source, R.id.house_type_ll, "field 'houseTypeLl'", LinearLayout.class);
    target.orientationTextV = Utils.findRequiredViewAsType(source, R.id.orientation_textV, "field 'orientationTextV'", TextView.class);
    target.orientationLl = Utils.findRequiredViewAsType(source, R.id.orientation_ll, "field 'orientationLl'", LinearLayout.class);
    target.floorTextV = Utils.findRequiredViewAsType(source, R.id.floor_textV, "field 'floorTextV'", TextView.class);
    target.floorLl = Utils.findRequiredViewAsType(source, R.id.floor_ll, "field 'floorLl'", LinearLayout.class);
    target.purposeTextV = Utils.findRequiredViewAsType(source, R.id.purpose_textV, "field 'purposeTextV'", TextView.class);
    target.purposeLl = Utils.findRequiredViewAsType(source, R.id.purpose_ll, "field 'purposeLl'", LinearLayout.class);
    target.enterTimeLl = Utils.findRequiredViewAsType(source, R.id.enter_time_ll, "field 'enterTimeLl'", LinearLayout.class);
    target.enterTimeTextV = Utils.findRequiredViewAsType(source, R.id.enter_time_textV, "field 'enterTimeTextV'", TextView.class);
    target.contentTextV = Utils.findRequiredViewAsType(source, R.id.content_textV, "field 'contentTextV'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.twoLabelView = Utils.findRequiredViewAsType(source, R.id.two_label_view, "field 'twoLabelView'", TwoLabelView.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.content_viewPager, "field 'contentViewPager'", ViewPager.class);
    // The remaining five click sources follow the same find, cast, remember, attach sequence as
    // the location view.
    view = Utils.findRequiredView(source, R.id.cvideo_bottom_commend, "field 'cvideoBottomCommend' and method 'onClick'");
    target.cvideoBottomCommend = Utils.castView(view, R.id.cvideo_bottom_commend, "field 'cvideoBottomCommend'", LinearLayout.class);
    cvideoBottomCommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // contrctImgV gets no listener; clicks are registered on contrctLl below.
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
    // dianzan and dianzanNum are plain fields with no listener; clicks are registered on dianzanRl
    // instead.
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
    // The final block binds fields only; none of these views receives a listener.
    target.communtyuFavlLayout = Utils.findRequiredViewAsType(source, R.id.communtyu_favl_layout, "field 'communtyuFavlLayout'", LinearLayout.class);
    target.ageLl = Utils.findRequiredViewAsType(source, R.id.age_ll, "field 'ageLl'", LinearLayout.class);
    target.ageTextV = Utils.findRequiredViewAsType(source, R.id.age_textV, "field 'ageTextV'", TextView.class);
    target.elevatorLl = Utils.findRequiredViewAsType(source, R.id.elevator_ll, "field 'elevatorLl'", LinearLayout.class);
    target.elevatorTextV = Utils.findRequiredViewAsType(source, R.id.elevator_textV, "field 'elevatorTextV'", TextView.class);
    target.estateTypeLl = Utils.findRequiredViewAsType(source, R.id.estate_type_ll, "field 'estateTypeLl'", LinearLayout.class);
    target.estateTypeTextV = Utils.findRequiredViewAsType(source, R.id.estate_type_textV, "field 'estateTypeTextV'", TextView.class);
  }

  /**
   * Clears this binding exactly once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    HousePropertyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated call is refused even if a
    // later step throws.
    this.target = null;

    // Nulling the fragment's view fields lets the views be released while the fragment object
    // lives on. Fragment code that reads these fields after unbind will see null.
    target.coverBanner = null;
    target.titleTextV = null;
    target.priceTextV = null;
    target.unitTextV = null;
    target.tagLabels = null;
    target.locTextV = null;
    target.areaTextV = null;
    target.areaLl = null;
    target.degressTextV = null;
    target.degressLl = null;
    target.houseTypeTextV = null;
    target.houseTypeLl = null;
    target.orientationTextV = null;
    target.orientationLl = null;
    target.floorTextV = null;
    target.floorLl = null;
    target.purposeTextV = null;
    target.purposeLl = null;
    target.enterTimeLl = null;
    target.enterTimeTextV = null;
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
    target.ageLl = null;
    target.ageTextV = null;
    target.elevatorLl = null;
    target.elevatorTextV = null;
    target.estateTypeLl = null;
    target.estateTypeTextV = null;

    // Each listener captures the fragment, so the views must drop them. The remembered click views
    // are then nulled to release them from this object too.
    locClickView.setOnClickListener(null);
    locClickView = null;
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
  }
}
