/*
 * Connects a discounted subscription plan row to typed view references: a discount label, the
 * discounted price, the plan label, the regular price and a selected-state background image.
 * inflate builds the row from base_plan_with_discount_item and passes the root to bind. bind looks
 * up all five children in a fixed order and wraps them with the root in an immutable holder. If
 * any child is absent, bind throws an exception that names the first missing one, so callers never
 * receive a partly filled binding.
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

public final class BasePlanWithDiscountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView discountedPlanPrice;

  @NonNull
  public final TextView planLabel;

  @NonNull
  public final TextView planPrice;

  @NonNull
  public final ImageView selectedBackground;

  private BasePlanWithDiscountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountLabel, @NonNull TextView discountedPlanPrice,
      @NonNull TextView planLabel, @NonNull TextView planPrice,
      @NonNull ImageView selectedBackground) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.discountedPlanPrice = discountedPlanPrice;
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
  public static BasePlanWithDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePlanWithDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it applies the parent's layout params and
    // still returns this row's root. Attaching happens by hand afterwards, so passing true with a
    // null parent is not allowed.
    View root = inflater.inflate(R.layout.base_plan_with_discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePlanWithDiscountItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after an early break it identifies the first missing view.
    // For example, if discountedPlanPrice is absent, discountLabel was found and id equals
    // R.id.discountedPlanPrice.
    missingId: {
      id = R.id.discountLabel;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discountedPlanPrice;
      TextView discountedPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountedPlanPrice == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown after all five lookups have passed.
      return new BasePlanWithDiscountItemBinding((ConstraintLayout) rootView, discountLabel,
          discountedPlanPrice, planLabel, planPrice, selectedBackground);
    }
    // Converts the ID of the first missing view into its package:type/entry name so the exception
    // identifies it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
