/*
 * Binds the pick-mode layout to typed view fields. inflate turns the layout resource into a view
 * tree and passes it to bind, which looks up eight required child views by id and fails with a
 * named error on the first one that is absent. The resulting object holds the root
 * ConstraintLayout and each child, so callers reach views through fields instead of repeated id
 * lookups. bind may also be called directly on a view tree inflated elsewhere, as long as its root
 * is a ConstraintLayout.
 */
package com.t.book.features.pickmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.features.pickmode.R;

public final class FragmentPickModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView colorImageView;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final Guideline horizontalGuidelineThird;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView readImageView;

  @NonNull
  public final TextView readLabel;

  private FragmentPickModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView colorImageView,
      @NonNull TextView colorLabel, @NonNull Guideline horizontalGuidelineThird,
      @NonNull ImageView imageView, @NonNull TextView label, @NonNull ImageView readImageView,
      @NonNull TextView readLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.colorImageView = colorImageView;
    this.colorLabel = colorLabel;
    this.horizontalGuidelineThird = horizontalGuidelineThird;
    this.imageView = imageView;
    this.label = label;
    this.readImageView = readImageView;
    this.readLabel = readLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static FragmentPickModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can create layout params for the root. Attaching is left to the
    // addView call below so that bind always receives the layout's own root view rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_pick_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickModeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and break out at the first null, so only the first missing
    // view is reported. For example, if colorLabel and label are both absent, id still holds
    // R.id.colorLabel when the block exits.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.colorImageView;
      ImageView colorImageView = ViewBindings.findChildViewById(rootView, id);
      if (colorImageView == null) {
        break missingId;
      }

      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.horizontalGuidelineThird;
      Guideline horizontalGuidelineThird = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuidelineThird == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.readImageView;
      ImageView readImageView = ViewBindings.findChildViewById(rootView, id);
      if (readImageView == null) {
        break missingId;
      }

      id = R.id.readLabel;
      TextView readLabel = ViewBindings.findChildViewById(rootView, id);
      if (readLabel == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentPickModeBinding((ConstraintLayout) rootView, closeButton, colorImageView,
          colorLabel, horizontalGuidelineThird, imageView, label, readImageView, readLabel);
    }
    // Reached only through a break. Resources.getResourceName throws Resources.NotFoundException
    // if the id itself is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
