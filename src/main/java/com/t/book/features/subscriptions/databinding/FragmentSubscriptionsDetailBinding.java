/*
 * Binds the subscriptions detail layout, exposing its background image, guideline, page indicator
 * and list as typed fields. Both inflate overloads lead through the three-argument inflate into
 * bind. bind looks up the four required views in order and fails fast with a NullPointerException
 * naming the first absent id. Otherwise it builds an immutable binding whose getRoot returns the
 * view passed in, cast to ConstraintLayout.
 */
package com.t.book.features.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.core.presentation.base.pageindicator.ScrollingPagerIndicator;
import com.t.book.features.subscriptions.R;

public final class FragmentSubscriptionsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final Guideline horizontalGuidelineThird;

  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  /**
   * The list and the ScrollingPagerIndicator are both held here, but this binding makes no
   * connection between them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSubscriptionsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull Guideline horizontalGuidelineThird,
      @NonNull ScrollingPagerIndicator pageIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.horizontalGuidelineThird = horizontalGuidelineThird;
    this.pageIndicator = pageIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params. Attachment happens by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subscriptions_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsDetailBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // For example, if backgroundImageView and horizontalGuidelineThird are found but pageIndicator
    // is not, id equals R.id.pageIndicator when the block is left, and the recyclerView lookup
    // never runs.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.horizontalGuidelineThird;
      Guideline horizontalGuidelineThird = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuidelineThird == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      // The lookup result is cast to ScrollingPagerIndicator without a check, so an id on a
      // different view class throws ClassCastException here.
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all four lookups have
      // passed.
      return new FragmentSubscriptionsDetailBinding((ConstraintLayout) rootView,
          backgroundImageView, horizontalGuidelineThird, pageIndicator, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
