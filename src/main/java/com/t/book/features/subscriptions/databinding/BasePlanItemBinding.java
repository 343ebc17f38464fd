/*
 * Connects one subscription plan row layout to typed view references: a discount label, the plan
 * label, the price and a selected-state background image. inflate builds the row from
 * base_plan_item and passes its root to bind. bind finds all four children and wraps them, with
 * the root, in an immutable holder. A row layout missing any of them is rejected at bind time with
 * an exception that names the first one missing.
 */
package com.t.book.features.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.features.subscriptions.R;

public final class BasePlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView planLabel;

  @NonNull
  public final TextView planPrice;

  @NonNull
  public final ImageView selectedBackground;

  private BasePlanItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discountLabel,
      @NonNull TextView planLabel, @NonNull TextView planPrice,
      @NonNull ImageView selectedBackground) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.planLabel = planLabel;
    this.planPrice = planPrice;
    this.selectedBackground = selectedBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here, so the returned view is the row
    // root. A true attachToParent then adds it by hand and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.base_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePlanItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. Because id is updated before each
    // lookup, it always names the view that was not found. For example, if planPrice is missing,
    // id is R.id.planPrice at the break.
    missingId: {
      id = R.id.discountLabel;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.planLabel;
      TextView planLabel = ViewBindings.findChildViewById(rootView, id);
      if (planLabel == null) {
        break missingId;
      }

      id = R.id.planPrice;
      TextView planPrice = ViewBindings.findChildViewById(rootView, id);
      if (planPrice == null) {
        break missingId;
      }

      id = R.id.selectedBackground;
      ImageView selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      // Casting assumes the row root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BasePlanItemBinding((ConstraintLayout) rootView, discountLabel, planLabel,
          planPrice, selectedBackground);
    }
    // Reached only through a break, so id holds the first missing view's ID, resolved to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
