/*
 * Binds the progress layout to typed view fields. inflate builds the view tree from the layout
 * resource and hands its root to bind, which looks up fourteen required children by id in a fixed
 * order. If any lookup fails, bind stops at that view and throws with the view's resource name.
 * Otherwise it returns an object holding the root ConstraintLayout and every child. The fields are
 * final and set once in the private constructor, so a binding always reflects the tree it was made
 * from.
 */
package com.t.book.features.progress.databinding;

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

import com.t.book.features.progress.R;

public final class FragmentProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundHelperImageView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView pagesTitle;

  @NonNull
  public final TextView pagesValue;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final ImageView revertButton;

  /**
   * Typed as RelativeLayout, so the view with this id in the layout must be a RelativeLayout or
   * the assignment in bind fails at runtime with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline verticalGuidelineHalf;

  @NonNull
  public final Guideline verticalGuidelineThird;

  @NonNull
  public final TextView wordsTitle;

  @NonNull
  public final TextView wordsValue;

  private FragmentProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundHelperImageView, @NonNull TextView okButton,
      @NonNull TextView pagesTitle, @NonNull TextView pagesValue, @NonNull ImageView progressIcon,
      @NonNull TextView progressTitle, @NonNull TextView progressValue,
      @NonNull ImageView revertButton, @NonNull RelativeLayout textContainer,
      @NonNull TextView title, @NonNull Guideline verticalGuidelineHalf,
      @NonNull Guideline verticalGuidelineThird, @NonNull TextView wordsTitle,
      @NonNull TextView wordsValue) {
    this.rootView = rootView;
    this.backgroundHelperImageView = backgroundHelperImageView;
    this.okButton = okButton;
    this.pagesTitle = pagesTitle;
    this.pagesValue = pagesValue;
    this.progressIcon = progressIcon;
    this.progressTitle = progressTitle;
    this.progressValue = progressValue;
    this.revertButton = revertButton;
    this.textContainer = textContainer;
    this.title = title;
    this.verticalGuidelineHalf = verticalGuidelineHalf;
    this.verticalGuidelineThird = verticalGuidelineThird;
    this.wordsTitle = wordsTitle;
    this.wordsValue = wordsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is created without container layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent create layout params for the
    // root. Inflating with true would return the parent instead, which bind could not use, so
    // attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit path, and only the first null in this
    // order is reported. For example, if title is missing, the earlier nine lookups succeed, id
    // equals R.id.title at the break, and the exception names title even if later views are also
    // missing.
    missingId: {
      id = R.id.backgroundHelperImageView;
      ImageView backgroundHelperImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHelperImageView == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.pagesTitle;
      TextView pagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagesTitle == null) {
        break missingId;
      }

      id = R.id.pagesValue;
      TextView pagesValue = ViewBindings.findChildViewById(rootView, id);
      if (pagesValue == null) {
        break missingId;
      }

      id = R.id.progressIcon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.progressValue;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.wordsTitle;
      TextView wordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordsTitle == null) {
        break missingId;
      }

      id = R.id.wordsValue;
      TextView wordsValue = ViewBindings.findChildViewById(rootView, id);
      if (wordsValue == null) {
        break missingId;
      }

      // All fourteen views were found. The root is cast without a check, so a root of another type
      // throws ClassCastException here.
      return new FragmentProgressBinding((ConstraintLayout) rootView, backgroundHelperImageView,
          okButton, pagesTitle, pagesValue, progressIcon, progressTitle, progressValue, revertButton,
          textContainer, title, verticalGuidelineHalf, verticalGuidelineThird, wordsTitle,
          wordsValue);
    }
    // Resources.getResourceName turns the numeric id into its full resource name for the message.
    // It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
