/*
 * Connects the credits layout to typed view fields. inflate turns fragment_credits into a view
 * tree, and bind looks up five child views by ID and stores them alongside the root. Every child
 * is required: if any one is absent, bind throws instead of returning a partial binding, so
 * callers can use the public fields without null checks.
 */
package com.t.book.features.credits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.features.credits.R;

public final class FragmentCreditsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backgroundHelperImageView;

  public final TextView buildVersionLabel;

  public final ImageView closeButton;

  public final LinearLayout creditsContainer;

  public final ScrollView scrollView;

  private FragmentCreditsBinding(ConstraintLayout rootView,
      ImageView backgroundHelperImageView, TextView buildVersionLabel,
      ImageView closeButton, LinearLayout creditsContainer,
      ScrollView scrollView) {
    this.rootView = rootView;
    this.backgroundHelperImageView = backgroundHelperImageView;
    this.buildVersionLabel = buildVersionLabel;
    this.closeButton = closeButton;
    this.creditsContainer = creditsContainer;
    this.scrollView = scrollView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  public static FragmentCreditsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCreditsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards only if asked. The parent is still
    // passed in so the root gets layout params suited to it. parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in field order and stops at the first one that is missing. For example, if
   * buildVersionLabel is absent, the closeButton lookup never runs and the error names
   * buildVersionLabel. rootView must be a ConstraintLayout, or the cast below fails.
   */
  public static FragmentCreditsBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.backgroundHelperImageView;
      ImageView backgroundHelperImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHelperImageView == null) {
        break missingId;
      }

      id = R.id.buildVersionLabel;
      TextView buildVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (buildVersionLabel == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.creditsContainer;
      LinearLayout creditsContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditsContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentCreditsBinding((ConstraintLayout) rootView, backgroundHelperImageView,
          buildVersionLabel, closeButton, creditsContainer, scrollView);
    }
    // Turns the missing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
