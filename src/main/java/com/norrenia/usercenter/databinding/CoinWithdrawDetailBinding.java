/*
 * Binds the views of the coin_withdraw_detail layout, six text views and a RecyclerView under a
 * LinearLayout root, to typed final fields. inflate builds the tree and calls bind, which looks up
 * the seven ids in order. bind either builds the binding with all of them or throws, naming the
 * first id it could not find.
 */
package com.norrenia.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenia.usercenter.R;

public final class CoinWithdrawDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextV;

  @NonNull
  public final TextView directionTextV;

  @NonNull
  public final RecyclerView listRecycleV;

  @NonNull
  public final TextView moneyTextV;

  @NonNull
  public final TextView orderTextV;

  @NonNull
  public final TextView typeTextV;

  @NonNull
  public final TextView withdrawTextV;

  /**
   * Private; bind is its only caller, which is what keeps the seven fields non-null.
   */
  private CoinWithdrawDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextV,
      @NonNull TextView directionTextV, @NonNull RecyclerView listRecycleV,
      @NonNull TextView moneyTextV, @NonNull TextView orderTextV, @NonNull TextView typeTextV,
      @NonNull TextView withdrawTextV) {
    this.rootView = rootView;
    this.dateTextV = dateTextV;
    this.directionTextV = directionTextV;
    this.listRecycleV = listRecycleV;
    this.moneyTextV = moneyTextV;
    this.orderTextV = orderTextV;
    this.typeTextV = typeTextV;
    this.withdrawTextV = withdrawTextV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coin_withdraw_detail, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinWithdrawDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still set, so the code after the block can report it.
    missingId: {
      id = R.id.date_textV;
      TextView dateTextV = rootView.findViewById(id);
      if (dateTextV == null) {
        break missingId;
      }

      id = R.id.direction_textV;
      TextView directionTextV = rootView.findViewById(id);
      if (directionTextV == null) {
        break missingId;
      }

      id = R.id.list_recycleV;
      // Only the RecyclerView reference is captured; its adapter and layout manager are left for
      // the caller.
      RecyclerView listRecycleV = rootView.findViewById(id);
      if (listRecycleV == null) {
        break missingId;
      }

      id = R.id.money_textV;
      TextView moneyTextV = rootView.findViewById(id);
      if (moneyTextV == null) {
        break missingId;
      }

      id = R.id.order_textV;
      TextView orderTextV = rootView.findViewById(id);
      if (orderTextV == null) {
        break missingId;
      }

      id = R.id.type_textV;
      TextView typeTextV = rootView.findViewById(id);
      if (typeTextV == null) {
        break missingId;
      }

      id = R.id.withdraw_textV;
      TextView withdrawTextV = rootView.findViewById(id);
      if (withdrawTextV == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast fails with ClassCastException
      // if the layout's root is not a LinearLayout.
      return new CoinWithdrawDetailBinding((LinearLayout) rootView, dateTextV, directionTextV,
          listRecycleV, moneyTextV, orderTextV, typeTextV, withdrawTextV);
    }
    // For example, a layout without list_recycleV passes the date_textV and direction_textV
    // lookups and breaks at the third. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
