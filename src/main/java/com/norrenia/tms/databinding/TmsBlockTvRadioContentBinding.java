/*
 * Holds typed references to the seventeen child views of the tms_block_tv_radio_content layout,
 * whose root is a ConsecutiveScrollerLayout. Callers either inflate the layout, which passes the
 * new root straight to bind, or call bind on a root they already have. bind looks up the children
 * one at a time in a fixed order and stops at the first one that is missing. Only when all
 * seventeen are found does it call the private constructor, so a binding never holds a null view.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.youth.banner.Banner;

/**
 * A view binding class for the layout {@code tms_block_tv_radio_content.xml} located in:
 *
 * <ul>
 *   <li>layout/tms_block_tv_radio_content.xml (default)</li>
 * </ul>
 *
 * Access the views declared in this layout using the public fields in this class. For example,
 * {@code TmsBlockTvRadioContentBinding.getRoot()} will return the view declared as the root in this
 * layout.
 */
public final class TmsBlockTvRadioContentBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot, which returns it typed as a
     * ConsecutiveScrollerLayout.
     */
    @NonNull
  private final ConsecutiveScrollerLayout rootView;

  /**
   * A Banner from the com.youth.banner library. bind requires it like every other field, so a
   * layout variant without this id cannot be bound at all.
   */
  @NonNull
  public final Banner channelBanner;

  @NonNull
  public final ImageView channelBannerIndector;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView chatRoom1;

  @NonNull
  public final TextView chatRoom2;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView liveTvPlayBtn;

  @NonNull
  public final LinearLayout noProgramlistContentLl;

  @NonNull
  public final LinearLayout noProgramlistTitleLl;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final LinearLayout programlistContentLl;

  /**
   * programlistDataRecycle and programlistRecycler are separate RecyclerViews with different ids.
   * Swapping them still compiles because they share a type, so check the ids when changing either
   * one.
   */
  @NonNull
  public final RecyclerView programlistDataRecycle;

  @NonNull
  public final TextView programlistEmptyTv;

  @NonNull
  public final RecyclerView programlistRecycler;

  @NonNull
  public final LinearLayout programlistTitleLl;

  @NonNull
  public final ConstraintLayout tvPlayLayout;

  @NonNull
  public final FrameLayout videoContainer;

  private TmsBlockTvRadioContentBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull Banner channelBanner, @NonNull ImageView channelBannerIndector,
      @NonNull TextView channelName, @NonNull TextView chatRoom1, @NonNull TextView chatRoom2,
      @NonNull TextView content, @NonNull ImageView liveTvPlayBtn,
      @NonNull LinearLayout noProgramlistContentLl, @NonNull LinearLayout noProgramlistTitleLl,
      @NonNull ImageView playImg, @NonNull LinearLayout programlistContentLl,
      @NonNull RecyclerView programlistDataRecycle, @NonNull TextView programlistEmptyTv,
      @NonNull RecyclerView programlistRecycler, @NonNull LinearLayout programlistTitleLl,
      @NonNull ConstraintLayout tvPlayLayout, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.channelBanner = channelBanner;
    this.channelBannerIndector = channelBannerIndector;
    this.channelName = channelName;
    this.chatRoom1 = chatRoom1;
    this.chatRoom2 = chatRoom2;
    this.content = content;
    this.liveTvPlayBtn = liveTvPlayBtn;
    this.noProgramlistContentLl = noProgramlistContentLl;
    this.noProgramlistTitleLl = noProgramlistTitleLl;
    this.playImg = playImg;
    this.programlistContentLl = programlistContentLl;
    this.programlistDataRecycle = programlistDataRecycle;
    this.programlistEmptyTv = programlistEmptyTv;
    this.programlistRecycler = programlistRecycler;
    this.programlistTitleLl = programlistTitleLl;
    this.tvPlayLayout = tvPlayLayout;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static TmsBlockTvRadioContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to compute layout params, and the root is attached by hand afterwards.
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static TmsBlockTvRadioContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tms_block_tv_radio_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsBlockTvRadioContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing the result. A break out of this block leaves id on the
    // first missing view, so when several ids are absent the error names only the earliest in this
    // order, starting with channel_banner.
    missingId: {
      id = R.id.channel_banner;
      Banner channelBanner = rootView.findViewById(id);
      if (channelBanner == null) {
        break missingId;
      }

      id = R.id.channel_banner_indector;
      ImageView channelBannerIndector = rootView.findViewById(id);
      if (channelBannerIndector == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.chat_room1;
      TextView chatRoom1 = rootView.findViewById(id);
      if (chatRoom1 == null) {
        break missingId;
      }

      id = R.id.chat_room2;
      TextView chatRoom2 = rootView.findViewById(id);
      if (chatRoom2 == null) {
        break missingId;
      }

      // R here is com.norrenia.tms.R, so this is the module's own content id, not
      // android.R.id.content.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.live_tv_play_btn;
      ImageView liveTvPlayBtn = rootView.findViewById(id);
      if (liveTvPlayBtn == null) {
        break missingId;
      }

      id = R.id.no_programlist_content_ll;
      LinearLayout noProgramlistContentLl = rootView.findViewById(id);
      if (noProgramlistContentLl == null) {
        break missingId;
      }

      id = R.id.no_programlist_title_ll;
      LinearLayout noProgramlistTitleLl = rootView.findViewById(id);
      if (noProgramlistTitleLl == null) {
        break missingId;
      }

      id = R.id.play_img;
      ImageView playImg = rootView.findViewById(id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.programlist_content_ll;
      LinearLayout programlistContentLl = rootView.findViewById(id);
      if (programlistContentLl == null) {
        break missingId;
      }

      id = R.id.programlist_data_recycle;
      RecyclerView programlistDataRecycle = rootView.findViewById(id);
      if (programlistDataRecycle == null) {
        break missingId;
      }

      id = R.id.programlist_empty_tv;
      TextView programlistEmptyTv = rootView.findViewById(id);
      if (programlistEmptyTv == null) {
        break missingId;
      }

      id = R.id.programlist_recycler;
      RecyclerView programlistRecycler = rootView.findViewById(id);
      if (programlistRecycler == null) {
        break missingId;
      }

      id = R.id.programlist_title_ll;
      LinearLayout programlistTitleLl = rootView.findViewById(id);
      if (programlistTitleLl == null) {
        break missingId;
      }

      id = R.id.tv_play_layout;
      ConstraintLayout tvPlayLayout = rootView.findViewById(id);
      if (tvPlayLayout == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed. A missing child is therefore
      // reported before a wrong root type would raise ClassCastException.
      return new TmsBlockTvRadioContentBinding((ConsecutiveScrollerLayout) rootView, channelBanner,
          channelBannerIndector, channelName, chatRoom1, chatRoom2, content, liveTvPlayBtn,
          noProgramlistContentLl, noProgramlistTitleLl, playImg, programlistContentLl,
          programlistDataRecycle, programlistEmptyTv, programlistRecycler, programlistTitleLl,
          tvPlayLayout, videoContainer);
    }
    // Reaching here means a required child was absent. The error is thrown as a
    // NullPointerException that carries the resource name, not as a dereference of null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
