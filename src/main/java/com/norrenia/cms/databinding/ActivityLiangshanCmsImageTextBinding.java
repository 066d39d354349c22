/*
 * Gives typed access to the views of the activity_liangshan_cms_image_text layout through the data
 * binding library. Callers get an instance only through the static inflate or bind methods. These
 * hand the layout id to ViewDataBinding, which builds the concrete subclass, and that subclass
 * passes each view it finds into the protected constructor here. After that, the public final
 * fields are the references to those views, and nothing in this class binds data to them.
 */
package com.norrenia.cms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.cms.R;
import com.norrenia.cms.widget.SegmentListView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Abstract because locating views and tracking dirty state belong to a subclass; this type fixes
 * only the field set and the factory methods callers see.
 */
public abstract class ActivityLiangshanCmsImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImgBack;

  @NonNull
  public final ImageView TopListener;

  @NonNull
  public final ImageView TopMore;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final LinearLayout btmLL;

  @NonNull
  public final RelativeLayout cmsDetailBigVideoFl;

  @NonNull
  public final FrameLayout cmsDetailSmallVideoFl;

  @NonNull
  public final FrameLayout cmsNestSmallVideoFl;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView commentNumbertxt;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView emptyImgV;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final QMUIRadiusImageView2 imgAdBtm;

  @NonNull
  public final QMUIRadiusImageView2 imgAdCenter;

  @NonNull
  public final QMUIRadiusImageView2 imgAdTop;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final TextView imgFavoriteText;

  @NonNull
  public final ImageView imgPrise;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView liangshanInfoSource;

  @NonNull
  public final TextView liangshanInfoTime;

  @NonNull
  public final LinearLayout linearAttachmentContainer;

  @NonNull
  public final ImageView luzhouCenterImg;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final TextView priseNumbertxt;

  @NonNull
  public final LinearLayout recommendContainer;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final SegmentListView segmentList;

  @NonNull
  public final LinearLayout sourceLl;

  /**
   * Typed as plain View rather than a widget subclass, so only View methods are reachable on it
   * without a cast.
   */
  @NonNull
  public final View statuBar;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvRecommendOther;

  @NonNull
  public final RelativeLayout webContainer;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch. The view arguments
   * must arrive in exactly this order, because many parameters share a type (ImageView, TextView,
   * RelativeLayout), so a swap would still compile but put the wrong view in a field.
   */
  protected ActivityLiangshanCmsImageTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ImgBack, ImageView TopListener, ImageView TopMore,
      TextView TvTitle, LinearLayout btmLL, RelativeLayout cmsDetailBigVideoFl,
      FrameLayout cmsDetailSmallVideoFl, FrameLayout cmsNestSmallVideoFl,
      RecyclerView commentList, TextView commentNumbertxt, RelativeLayout container,
      ImageView emptyImgV, RelativeLayout emptyLayout, TextView emptyText,
      QMUIRadiusImageView2 imgAdBtm, QMUIRadiusImageView2 imgAdCenter,
      QMUIRadiusImageView2 imgAdTop, ImageView imgComment, ImageView imgFavorite,
      TextView imgFavoriteText, ImageView imgPrise, ImageView imgShare,
      TextView liangshanInfoSource, TextView liangshanInfoTime,
      LinearLayout linearAttachmentContainer, ImageView luzhouCenterImg,
      NestedScrollView nestScrollView, TextView priseNumbertxt, LinearLayout recommendContainer,
      RecyclerView recyclerRecommend, SegmentListView segmentList, LinearLayout sourceLl,
      View statuBar, RelativeLayout topBar, View topLine, TextView tvComment, TextView tvGuide,
      TextView tvRecommendOther, RelativeLayout webContainer) {
    // Java requires the base call first; it records the binding component, the root view and the
    // local field count before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ImgBack = ImgBack;
    this.TopListener = TopListener;
    this.TopMore = TopMore;
    this.TvTitle = TvTitle;
    this.btmLL = btmLL;
    this.cmsDetailBigVideoFl = cmsDetailBigVideoFl;
    this.cmsDetailSmallVideoFl = cmsDetailSmallVideoFl;
    this.cmsNestSmallVideoFl = cmsNestSmallVideoFl;
    this.commentList = commentList;
    this.commentNumbertxt = commentNumbertxt;
    this.container = container;
    this.emptyImgV = emptyImgV;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.imgAdBtm = imgAdBtm;
    this.imgAdCenter = imgAdCenter;
    this.imgAdTop = imgAdTop;
    this.imgComment = imgComment;
    this.imgFavorite = imgFavorite;
    this.imgFavoriteText = imgFavoriteText;
    this.imgPrise = imgPrise;
    this.imgShare = imgShare;
    this.liangshanInfoSource = liangshanInfoSource;
    this.liangshanInfoTime = liangshanInfoTime;
    this.linearAttachmentContainer = linearAttachmentContainer;
    this.luzhouCenterImg = luzhouCenterImg;
    this.nestScrollView = nestScrollView;
    this.priseNumbertxt = priseNumbertxt;
    this.recommendContainer = recommendContainer;
    this.recyclerRecommend = recyclerRecommend;
    this.segmentList = segmentList;
    this.sourceLl = sourceLl;
    this.statuBar = statuBar;
    this.topBar = topBar;
    this.topLine = topLine;
    this.tvComment = tvComment;
    this.tvGuide = tvGuide;
    this.tvRecommendOther = tvRecommendOther;
    this.webContainer = webContainer;
  }

  /**
   * Creates a detached tree with the default component from DataBindingUtil; the caller must
   * attach getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityLiangshanCmsImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiangshanCmsImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout_ attributes are not resolved
    // against any container until the view is added somewhere.
    return ViewDataBinding.<ActivityLiangshanCmsImageTextBinding>inflateInternal(inflater, R.layout.activity_liangshan_cms_image_text, null, false, component);
  }

  /**
   * Passing a parent lets the root's layout params be built for that parent; with attachToRoot
   * true the root is also added to it.
   */
  @NonNull
  public static ActivityLiangshanCmsImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiangshanCmsImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiangshanCmsImageTextBinding>inflateInternal(inflater, R.layout.activity_liangshan_cms_image_text, root, attachToRoot, component);
  }

  /**
   * For a view that already exists, such as one set by setContentView from this layout; uses the
   * default component.
   */
  public static ActivityLiangshanCmsImageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiangshanCmsImageTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class for the view; the cast assumes the
    // view was inflated from activity_liangshan_cms_image_text.
    return (ActivityLiangshanCmsImageTextBinding)bind(component, view, R.layout.activity_liangshan_cms_image_text);
  }
}
