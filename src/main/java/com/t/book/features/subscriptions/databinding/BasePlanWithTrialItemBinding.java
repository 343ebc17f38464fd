/*
 * Connects a trial subscription plan row to typed view references: a discount label, the plan
 * label, the price, a selected-state background image and a trial subtitle. inflate builds the row
 * from base_plan_with_trial_item and passes the root to bind. bind looks up the five children in
 * order and wraps them with the root in an immutable holder. If any child is absent, bind throws
 * an exception that names the first missing one, so callers get either a complete binding or none.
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

public final class BasePlanWithTrialItemBinding implements ViewBinding {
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

  @NonNull
  public final TextView trialSubtitle;

  private BasePlanWithTrialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountLabel, @NonNull TextView planLabel, @NonNull TextView planPrice,
      @NonNull ImageView selectedBackground, @NonNull TextView trialSubtitle) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.planLabel = planLabel;
    this.planPrice = planPrice;
    this.selectedBackground = selectedBackground;
    this.trialSubtitle = trialSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePlanWithTrialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePlanWithTrialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, so the row root is returned rather
    // than the parent. Attaching is done by hand afterwards, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_plan_with_trial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePlanWithTrialItemBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early at the first null lookup, and id still holds that lookup's ID. For
    // example, a row without trialSubtitle passes the first four checks and breaks with id equal
    // to R.id.trialSubtitle.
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

      id = R.id.trialSubtitle;
      TextView trialSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (trialSubtitle == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout; a root of any other type fails this cast with
      // ClassCastException.
      return new BasePlanWithTrialItemBinding((ConstraintLayout) rootView, discountLabel, planLabel,
          planPrice, selectedBackground, trialSubtitle);
    }
    // Reached only through a break, this turns the first missing view's ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
