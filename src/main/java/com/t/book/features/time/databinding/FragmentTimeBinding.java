/*
 * Binds the fragment_time layout to typed fields so callers can reach its fourteen child views
 * without lookups of their own. inflate expands the layout and passes the root to bind. bind finds
 * every required child by id in a fixed order, and the first one missing stops it with a
 * NullPointerException that names that view's resource. Only when all fourteen are found does bind
 * build the binding, casting the root to ConstraintLayout. getRoot returns that root view.
 */
package com.t.book.features.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.features.time.R;

public final class FragmentTimeBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averagePageTitle;

  @NonNull
  public final TextView averagePageValue;

  @NonNull
  public final ImageView backgroundHelperImageView;

  @NonNull
  public final TextView lastRunTitle;

  @NonNull
  public final TextView lastRunValue;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final ImageView revertButton;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final Guideline verticalGuidelineHalf;

  @NonNull
  public final Guideline verticalGuidelineThird;

  /**
   * The constructor is private, so instances come only from bind, after every child view has been
   * found.
   */
  private FragmentTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averagePageTitle, @NonNull TextView averagePageValue,
      @NonNull ImageView backgroundHelperImageView, @NonNull TextView lastRunTitle,
      @NonNull TextView lastRunValue, @NonNull TextView okButton, @NonNull ImageView revertButton,
      @NonNull RelativeLayout textContainer, @NonNull ImageView timeIcon, @NonNull TextView title,
      @NonNull TextView totalTitle, @NonNull TextView totalValue,
      @NonNull Guideline verticalGuidelineHalf, @NonNull Guideline verticalGuidelineThird) {
    this.rootView = rootView;
    this.averagePageTitle = averagePageTitle;
    this.averagePageValue = averagePageValue;
    this.backgroundHelperImageView = backgroundHelperImageView;
    this.lastRunTitle = lastRunTitle;
    this.lastRunValue = lastRunValue;
    this.okButton = okButton;
    this.revertButton = revertButton;
    this.textContainer = textContainer;
    this.timeIcon = timeIcon;
    this.title = title;
    this.totalTitle = totalTitle;
    this.totalValue = totalValue;
    this.verticalGuidelineHalf = verticalGuidelineHalf;
    this.verticalGuidelineThird = verticalGuidelineThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and the root's XML layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so that the layout's own root comes back; with true, inflate
    // would return the parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_time, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error message names exactly the
    // view that was missing.
    int id;
    // This is a labeled block: any failed lookup breaks past the return and falls through to the
    // throw below.
    missingId: {
      id = R.id.averagePageTitle;
      // The result is cast to the declared type on assignment, so a view of the wrong class with
      // this id fails with a ClassCastException rather than returning null.
      TextView averagePageTitle = ViewBindings.findChildViewById(rootView, id);
      if (averagePageTitle == null) {
        break missingId;
      }

      id = R.id.averagePageValue;
      TextView averagePageValue = ViewBindings.findChildViewById(rootView, id);
      if (averagePageValue == null) {
        break missingId;
      }

      id = R.id.backgroundHelperImageView;
      ImageView backgroundHelperImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHelperImageView == null) {
        break missingId;
      }

      id = R.id.lastRunTitle;
      TextView lastRunTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastRunTitle == null) {
        break missingId;
      }

      id = R.id.lastRunValue;
      TextView lastRunValue = ViewBindings.findChildViewById(rootView, id);
      if (lastRunValue == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.revertButton;
      ImageView revertButton = ViewBindings.findChildViewById(rootView, id);
      if (revertButton == null) {
        break missingId;
      }

      id = R.id.textContainer;
      RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.totalValue;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineHalf;
      Guideline verticalGuidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineHalf == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineThird;
      Guideline verticalGuidelineThird = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineThird == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a ConstraintLayout; a different root
      // type throws a ClassCastException.
      return new FragmentTimeBinding((ConstraintLayout) rootView, averagePageTitle,
          averagePageValue, backgroundHelperImageView, lastRunTitle, lastRunValue, okButton,
          revertButton, textContainer, timeIcon, title, totalTitle, totalValue,
          verticalGuidelineHalf, verticalGuidelineThird);
    }
    // getResourceName turns the int id into its package:type/name form. For example, a missing
    // time icon yields a name ending in id/timeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here instead of returning null, so callers never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
