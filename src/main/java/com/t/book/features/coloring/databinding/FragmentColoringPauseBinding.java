/*
 * Holds typed references to the views of the coloring pause layout: sixteen child views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which can also be called with a root
 * inflated elsewhere. bind fetches the children by id in declaration order and constructs the
 * binding only if every lookup succeeds; the first id that finds nothing is turned into its
 * resource name and thrown as a NullPointerException. The binding keeps no state beyond these
 * final references.
 */
package com.t.book.features.coloring.databinding;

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

import com.t.book.features.coloring.R;

public final class FragmentColoringPauseBinding implements ViewBinding {
  /**
   * Private; reachable only through getRoot, typed as ConstraintLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundHelperImageView;

  @NonNull
  public final ImageView closeButton;

  /**
   * A ConstraintLayout child found by its own id; it is not the root, which is held separately in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView filledTitle;

  @NonNull
  public final TextView filledValue;

  /**
   * musicButton and musicButtonDisabled are both required, so the layout must contain both views;
   * bind fails if either is absent.
   */
  @NonNull
  public final ImageView musicButton;

  @NonNull
  public final ImageView musicButtonDisabled;

  @NonNull
  public final ImageView pageSelectionButton;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView pageValue;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final ImageView tutorialButton;

  /**
   * Private constructor that only stores its arguments; bind is its sole caller and never passes a
   * null.
   */
  private FragmentColoringPauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundHelperImageView, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout container, @NonNull TextView filledTitle,
      @NonNull TextView filledValue, @NonNull ImageView musicButton,
      @NonNull ImageView musicButtonDisabled, @NonNull ImageView pageSelectionButton,
      @NonNull TextView pageTitle, @NonNull TextView pageValue, @NonNull ImageView pauseIcon,
      @NonNull ImageView refreshButton, @NonNull ConstraintLayout textContainer,
      @NonNull TextView timeTitle, @NonNull TextView timeValue, @NonNull ImageView tutorialButton) {
    this.rootView = rootView;
    this.backgroundHelperImageView = backgroundHelperImageView;
    this.closeButton = closeButton;
    this.container = container;
    this.filledTitle = filledTitle;
    this.filledValue = filledValue;
    this.musicButton = musicButton;
    this.musicButtonDisabled = musicButtonDisabled;
    this.pageSelectionButton = pageSelectionButton;
    this.pageTitle = pageTitle;
    this.pageValue = pageValue;
    this.pauseIcon = pauseIcon;
    this.refreshButton = refreshButton;
    this.textContainer = textContainer;
    this.timeTitle = timeTitle;
    this.timeValue = timeValue;
    this.tutorialButton = tutorialButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColoringPauseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColoringPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root; a non-null parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_coloring_pause, parent, false);
    // Manual attach; a true flag with a null parent makes parent.addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColoringPauseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: with tutorialButton missing, fifteen lookups succeed, id ends as
    // R.id.tutorialButton, and the error names it; with closeButton missing, only
    // backgroundHelperImageView was checked before the break.
    missingId: {
      id = R.id.backgroundHelperImageView;
      ImageView backgroundHelperImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHelperImageView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Typed lookups: if the view with this id is not a ConstraintLayout, the assignment throws
      // ClassCastException instead of reaching the null check.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.filledTitle;
      TextView filledTitle = ViewBindings.findChildViewById(rootView, id);
      if (filledTitle == null) {
        break missingId;
      }

      id = R.id.filledValue;
      TextView filledValue = ViewBindings.findChildViewById(rootView, id);
      if (filledValue == null) {
        break missingId;
      }

      id = R.id.musicButton;
      ImageView musicButton = ViewBindings.findChildViewById(rootView, id);
      if (musicButton == null) {
        break missingId;
      }

      id = R.id.musicButtonDisabled;
      ImageView musicButtonDisabled = ViewBindings.findChildViewById(rootView, id);
      if (musicButtonDisabled == null) {
        break missingId;
      }

      id = R.id.pageSelectionButton;
      ImageView pageSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (pageSelectionButton == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pageValue;
      TextView pageValue = ViewBindings.findChildViewById(rootView, id);
      if (pageValue == null) {
        break missingId;
      }

      id = R.id.pauseIcon;
      ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseIcon == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.textContainer;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.tutorialButton;
      ImageView tutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; a root that is not a ConstraintLayout
      // makes this cast throw ClassCastException.
      return new FragmentColoringPauseBinding((ConstraintLayout) rootView,
          backgroundHelperImageView, closeButton, container, filledTitle, filledValue, musicButton,
          musicButtonDisabled, pageSelectionButton, pageTitle, pageValue, pauseIcon, refreshButton,
          textContainer, timeTitle, timeValue, tutorialButton);
    }
    // Only reached through a break, so id holds the id whose lookup returned null; getResourceName
    // renders it as a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
