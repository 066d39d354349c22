/*
 * Binds the views of the activity_user_home layout to typed final fields so code can reach them
 * without repeated lookups. inflate turns the layout into a view tree and hands it to bind. bind
 * looks up each required id under that root in a fixed order and stops at the first one that is
 * absent and throws. Otherwise it passes every found view to the private constructor. A binding
 * therefore only exists when all listed views are present and the root is a LinearLayout, and
 * getRoot gives that root back.
 */
package com.norrenia.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.norrenia.core.widget.CircleImageView;
import com.norrenia.core.widget.EnhanceTabLayout;
import com.norrenia.core.widget.zoom.ZoomHeaderCoordinatorLayout;
import com.norrenia.usercenter.R;
import com.fivehundredpx.android.blur.BlurringView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityUserHomeBinding implements ViewBinding {
  /**
   * Kept private and typed LinearLayout because bind casts the root it was given; getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the id of matching name; none can be
   * null, since bind throws before constructing when any lookup fails.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout barTopFloatVew;

  @NonNull
  public final RelativeLayout changeBarRl;

  @NonNull
  public final EnhanceTabLayout changeBarTablayout;

  @NonNull
  public final ImageView enableImgV;

  @NonNull
  public final TextView enableTextV;

  @NonNull
  public final LinearLayout hsvContent;

  @NonNull
  public final HorizontalScrollView hsvView;

  @NonNull
  public final ImageView img1;

  /**
   * Typed as the custom ZoomHeaderCoordinatorLayout, so bind's lookup casts to that class and the
   * layout must declare that class under this id.
   */
  @NonNull
  public final ZoomHeaderCoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout msgLl;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView perHomeAddattrionBtn;

  @NonNull
  public final TextView personInfoAttentionBtn;

  @NonNull
  public final LinearLayout personalHeaderLl;

  @NonNull
  public final BlurringView roomHomeFilter;

  @NonNull
  public final RelativeLayout scrollBottomView;

  @NonNull
  public final ImageButton sliderFgBack;

  @NonNull
  public final ImageButton sliderFgShare;

  @NonNull
  public final TextView sliderPersonAttationTwo;

  @NonNull
  public final CircleImageView sliderPersonImg;

  @NonNull
  public final TextView sliderPersonIp;

  @NonNull
  public final TextView sliderPersonMark;

  @NonNull
  public final TextView sliderPersonName;

  @NonNull
  public final TextView sliderPersonNameTwo;

  @NonNull
  public final TextView sliderRenzhengMark;

  @NonNull
  public final ImageView topBangrondView;

  @NonNull
  public final TextView userConcernNumText;

  @NonNull
  public final LinearLayout userConcernView;

  @NonNull
  public final LinearLayout userContentLl;

  @NonNull
  public final TextView userContentNumText;

  @NonNull
  public final TextView userFansNumText;

  @NonNull
  public final TextView userFansTitle;

  @NonNull
  public final LinearLayout userFansView;

  @NonNull
  public final TextView userStoreNumText;

  @NonNull
  public final LinearLayout userStoreView;

  @NonNull
  public final TextView userZanNumText;

  @NonNull
  public final ImageView verifyImgV;

  /**
   * Private so that bind is the only way in, which is what backs the NonNull marks; the
   * constructor itself checks nothing.
   */
  private ActivityUserHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout barTopFloatVew, @NonNull RelativeLayout changeBarRl,
      @NonNull EnhanceTabLayout changeBarTablayout, @NonNull ImageView enableImgV,
      @NonNull TextView enableTextV, @NonNull LinearLayout hsvContent,
      @NonNull HorizontalScrollView hsvView, @NonNull ImageView img1,
      @NonNull ZoomHeaderCoordinatorLayout mainContent, @NonNull LinearLayout msgLl,
      @NonNull ViewPager pager, @NonNull ImageView perHomeAddattrionBtn,
      @NonNull TextView personInfoAttentionBtn, @NonNull LinearLayout personalHeaderLl,
      @NonNull BlurringView roomHomeFilter, @NonNull RelativeLayout scrollBottomView,
      @NonNull ImageButton sliderFgBack, @NonNull ImageButton sliderFgShare,
      @NonNull TextView sliderPersonAttationTwo, @NonNull CircleImageView sliderPersonImg,
      @NonNull TextView sliderPersonIp, @NonNull TextView sliderPersonMark,
      @NonNull TextView sliderPersonName, @NonNull TextView sliderPersonNameTwo,
      @NonNull TextView sliderRenzhengMark, @NonNull ImageView topBangrondView,
      @NonNull TextView userConcernNumText, @NonNull LinearLayout userConcernView,
      @NonNull LinearLayout userContentLl, @NonNull TextView userContentNumText,
      @NonNull TextView userFansNumText, @NonNull TextView userFansTitle,
      @NonNull LinearLayout userFansView, @NonNull TextView userStoreNumText,
      @NonNull LinearLayout userStoreView, @NonNull TextView userZanNumText,
      @NonNull ImageView verifyImgV) {
    // Arguments are stored in declaration order, which must stay in step with the argument list in
    // bind: two same-typed views swapped there, such as two TextViews, would still compile but
    // bind the wrong widgets.
    this.rootView = rootView;
    this.appbar = appbar;
    this.barTopFloatVew = barTopFloatVew;
    this.changeBarRl = changeBarRl;
    this.changeBarTablayout = changeBarTablayout;
    this.enableImgV = enableImgV;
    this.enableTextV = enableTextV;
    this.hsvContent = hsvContent;
    this.hsvView = hsvView;
    this.img1 = img1;
    this.mainContent = mainContent;
    this.msgLl = msgLl;
    this.pager = pager;
    this.perHomeAddattrionBtn = perHomeAddattrionBtn;
    this.personInfoAttentionBtn = personInfoAttentionBtn;
    this.personalHeaderLl = personalHeaderLl;
    this.roomHomeFilter = roomHomeFilter;
    this.scrollBottomView = scrollBottomView;
    this.sliderFgBack = sliderFgBack;
    this.sliderFgShare = sliderFgShare;
    this.sliderPersonAttationTwo = sliderPersonAttationTwo;
    this.sliderPersonImg = sliderPersonImg;
    this.sliderPersonIp = sliderPersonIp;
    this.sliderPersonMark = sliderPersonMark;
    this.sliderPersonName = sliderPersonName;
    this.sliderPersonNameTwo = sliderPersonNameTwo;
    this.sliderRenzhengMark = sliderRenzhengMark;
    this.topBangrondView = topBangrondView;
    this.userConcernNumText = userConcernNumText;
    this.userConcernView = userConcernView;
    this.userContentLl = userContentLl;
    this.userContentNumText = userContentNumText;
    this.userFansNumText = userFansNumText;
    this.userFansTitle = userFansTitle;
    this.userFansView = userFansView;
    this.userStoreNumText = userStoreNumText;
    this.userStoreView = userStoreView;
    this.userZanNumText = userZanNumText;
    this.verifyImgV = verifyImgV;
  }

  /**
   * Fulfils the ViewBinding contract with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters and the
    // view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters;
    // attachment is done by hand below so that bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_user_home, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with a NullPointerException, despite the
      // Nullable mark on parent.
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so lookups search only this layout's tree.
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, with id
    // still holding the id that was missing.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one here is
      // reported; for example, with both pager and verifyImgV missing, the message names pager.
      id = R.id.appbar;
      // findViewById's generic return type is inferred from the local variable, so a view of
      // another class under this id throws ClassCastException here instead of reaching the
      // missing-id message.
      AppBarLayout appbar = rootView.findViewById(id);
      // A null means no view with this id exists in the tree under rootView, which findViewById
      // searches including rootView itself.
      if (appbar == null) {
        break missingId;
      }

      // Each block repeats the same three steps: set id, look up, break on null. Adding a view
      // means adding a block here, a field, a constructor parameter and an argument in the
      // matching place.
      id = R.id.bar_top_float_vew;
      LinearLayout barTopFloatVew = rootView.findViewById(id);
      if (barTopFloatVew == null) {
        break missingId;
      }

      id = R.id.change_bar_rl;
      RelativeLayout changeBarRl = rootView.findViewById(id);
      if (changeBarRl == null) {
        break missingId;
      }

      id = R.id.change_bar_tablayout;
      EnhanceTabLayout changeBarTablayout = rootView.findViewById(id);
      if (changeBarTablayout == null) {
        break missingId;
      }

      id = R.id.enable_imgV;
      ImageView enableImgV = rootView.findViewById(id);
      if (enableImgV == null) {
        break missingId;
      }

      id = R.id.enable_textV;
      TextView enableTextV = rootView.findViewById(id);
      if (enableTextV == null) {
        break missingId;
      }

      id = R.id.hsv_content;
      LinearLayout hsvContent = rootView.findViewById(id);
      if (hsvContent == null) {
        break missingId;
      }

      id = R.id.hsv_view;
      HorizontalScrollView hsvView = rootView.findViewById(id);
      if (hsvView == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.main_content;
      ZoomHeaderCoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.msg_ll;
      LinearLayout msgLl = rootView.findViewById(id);
      if (msgLl == null) {
        break missingId;
      }

      // Only the ViewPager reference is captured; the binding sets no adapter or listener on it.
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.per_home_addattrion_btn;
      ImageView perHomeAddattrionBtn = rootView.findViewById(id);
      if (perHomeAddattrionBtn == null) {
        break missingId;
      }

      id = R.id.person_info_attention_btn;
      TextView personInfoAttentionBtn = rootView.findViewById(id);
      if (personInfoAttentionBtn == null) {
        break missingId;
      }

      id = R.id.personal_header_ll;
      LinearLayout personalHeaderLl = rootView.findViewById(id);
      if (personalHeaderLl == null) {
        break missingId;
      }

      id = R.id.room_home_filter;
      BlurringView roomHomeFilter = rootView.findViewById(id);
      if (roomHomeFilter == null) {
        break missingId;
      }

      id = R.id.scroll_bottom_view;
      RelativeLayout scrollBottomView = rootView.findViewById(id);
      if (scrollBottomView == null) {
        break missingId;
      }

      id = R.id.slider_fg_back;
      ImageButton sliderFgBack = rootView.findViewById(id);
      if (sliderFgBack == null) {
        break missingId;
      }

      id = R.id.slider_fg_share;
      ImageButton sliderFgShare = rootView.findViewById(id);
      if (sliderFgShare == null) {
        break missingId;
      }

      id = R.id.slider_person_attation_two;
      TextView sliderPersonAttationTwo = rootView.findViewById(id);
      if (sliderPersonAttationTwo == null) {
        break missingId;
      }

      id = R.id.slider_person_img;
      CircleImageView sliderPersonImg = rootView.findViewById(id);
      if (sliderPersonImg == null) {
        break missingId;
      }

      id = R.id.slider_person_ip;
      TextView sliderPersonIp = rootView.findViewById(id);
      if (sliderPersonIp == null) {
        break missingId;
      }

      id = R.id.slider_person_mark;
      TextView sliderPersonMark = rootView.findViewById(id);
      if (sliderPersonMark == null) {
        break missingId;
      }

      id = R.id.slider_person_name;
      TextView sliderPersonName = rootView.findViewById(id);
      if (sliderPersonName == null) {
        break missingId;
      }

      id = R.id.slider_person_name_two;
      TextView sliderPersonNameTwo = rootView.findViewById(id);
      if (sliderPersonNameTwo == null) {
        break missingId;
      }

      id = R.id.slider_renzheng_mark;
      TextView sliderRenzhengMark = rootView.findViewById(id);
      if (sliderRenzhengMark == null) {
        break missingId;
      }

      id = R.id.top_bangrond_view;
      ImageView topBangrondView = rootView.findViewById(id);
      if (topBangrondView == null) {
        break missingId;
      }

      id = R.id.user_concern_num_text;
      TextView userConcernNumText = rootView.findViewById(id);
      if (userConcernNumText == null) {
        break missingId;
      }

      id = R.id.user_concern_view;
      LinearLayout userConcernView = rootView.findViewById(id);
      if (userConcernView == null) {
        break missingId;
      }

      id = R.id.user_content_ll;
      LinearLayout userContentLl = rootView.findViewById(id);
      if (userContentLl == null) {
        break missingId;
      }

      id = R.id.user_content_num_text;
      TextView userContentNumText = rootView.findViewById(id);
      if (userContentNumText == null) {
        break missingId;
      }

      id = R.id.user_fans_num_text;
      TextView userFansNumText = rootView.findViewById(id);
      if (userFansNumText == null) {
        break missingId;
      }

      id = R.id.user_fans_title;
      TextView userFansTitle = rootView.findViewById(id);
      if (userFansTitle == null) {
        break missingId;
      }

      id = R.id.user_fans_view;
      LinearLayout userFansView = rootView.findViewById(id);
      if (userFansView == null) {
        break missingId;
      }

      id = R.id.user_store_num_text;
      TextView userStoreNumText = rootView.findViewById(id);
      if (userStoreNumText == null) {
        break missingId;
      }

      id = R.id.user_store_view;
      LinearLayout userStoreView = rootView.findViewById(id);
      if (userStoreView == null) {
        break missingId;
      }

      id = R.id.user_zan_num_text;
      TextView userZanNumText = rootView.findViewById(id);
      if (userZanNumText == null) {
        break missingId;
      }

      // This is the last required id; reaching the return below means all listed views were found.
      id = R.id.verify_imgV;
      ImageView verifyImgV = rootView.findViewById(id);
      if (verifyImgV == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a different root view throws
      // ClassCastException even though every id was found.
      return new ActivityUserHomeBinding((LinearLayout) rootView, appbar, barTopFloatVew,
          changeBarRl, changeBarTablayout, enableImgV, enableTextV, hsvContent, hsvView, img1,
          mainContent, msgLl, pager, perHomeAddattrionBtn, personInfoAttentionBtn, personalHeaderLl,
          roomHomeFilter, scrollBottomView, sliderFgBack, sliderFgShare, sliderPersonAttationTwo,
          sliderPersonImg, sliderPersonIp, sliderPersonMark, sliderPersonName, sliderPersonNameTwo,
          sliderRenzhengMark, topBangrondView, userConcernNumText, userConcernView, userContentLl,
          userContentNumText, userFansNumText, userFansTitle, userFansView, userStoreNumText,
          userStoreView, userZanNumText, verifyImgV);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so a missing pager gives a name ending in id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with that name appended, so the message shows which id the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
