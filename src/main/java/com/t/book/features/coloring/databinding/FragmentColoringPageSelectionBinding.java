/*
 * inflate(inflater) calls the three-argument inflate with no parent, which inflates the selection
 * screen and passes its root to bind. bind looks up the twelve child views in a fixed order, from
 * closeButton to timeTextView, and builds the holder only when every lookup succeeds. With the
 * constructor private, bind is the only way to get an instance, so a holder never has a missing
 * view. The class keeps references only and adds no behaviour of its own.
 */
package com.t.book.features.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.core.presentation.base.pageindicator.ScrollingPagerIndicator;
import com.t.book.core.presentation.base.widget.ConstraintLayoutWithMonochromeSupport;
import com.t.book.features.coloring.R;

/**
 * Holds the views of R.layout.fragment_coloring_page_selection; none is null once bind has built the
 * instance.
 */
public final class FragmentColoringPageSelectionBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayoutWithMonochromeSupport, so getRoot gives callers that type without a
   * further cast.
   */
  @NonNull
  private final ConstraintLayoutWithMonochromeSupport rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * The one view held as a plain View, so whatever widget the layout puts under this id is
   * accepted.
   */
  @NonNull
  public final View flashView;

  /**
   * The lookup result is cast to ScrollingPagerIndicator on assignment in bind; another widget
   * under this id fails there with ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  @NonNull
  public final ImageView pageIcon;

  @NonNull
  public final TextView pageTextView;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final TextView progressTextView;

  /**
   * As with pageIndicator, a view under this id that is not a RecyclerView fails in bind with a
   * cast error.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView saveImageView;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView timeTextView;

  private FragmentColoringPageSelectionBinding(@NonNull ConstraintLayoutWithMonochromeSupport rootView,
      @NonNull ImageView closeButton,
      @NonNull View flashView,
      @NonNull ScrollingPagerIndicator pageIndicator,
      @NonNull ImageView pageIcon,
      @NonNull TextView pageTextView,
      @NonNull ImageView progressIcon,
      @NonNull TextView progressTextView,
      @NonNull RecyclerView recyclerView,
      @NonNull ImageView saveImageView,
      @NonNull ImageView shareImageView,
      @NonNull ImageView timeIcon,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.flashView = flashView;
    this.pageIndicator = pageIndicator;
    this.pageIcon = pageIcon;
    this.pageTextView = pageTextView;
    this.progressIcon = progressIcon;
    this.progressTextView = progressTextView;
    this.recyclerView = recyclerView;
    this.saveImageView = saveImageView;
    this.shareImageView = shareImageView;
    this.timeIcon = timeIcon;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayoutWithMonochromeSupport getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColoringPageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColoringPageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false gives the root layout params from parent while still
    // returning the screen's own root view.
    View root = inflater.inflate(R.layout.fragment_coloring_page_selection, parent, false);
    if (attachToParent) {
      // The add is done here by hand, so a call with attachToParent true and a null parent throws
      // at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id whose lookup returns null is the one reported; later ids are not checked.
   */
  @NonNull
  public static FragmentColoringPageSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this labelled block leaves in id the one
    // that failed, for the code after the block to report.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flashView;
      View flashView = ViewBindings.findChildViewById(rootView, id);
      if (flashView == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pageIcon;
      ImageView pageIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageIcon == null) {
        break missingId;
      }

      id = R.id.pageTextView;
      TextView pageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTextView == null) {
        break missingId;
      }

      id = R.id.progressIcon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      // If both recyclerView and timeIcon are missing, the break here fires first, the message
      // names recyclerView, and timeIcon is never looked up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveImageView;
      ImageView saveImageView = ViewBindings.findChildViewById(rootView, id);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayoutWithMonochromeSupport; another root type fails here
      // with ClassCastException after all twelve lookups have passed.
      return new FragmentColoringPageSelectionBinding((ConstraintLayoutWithMonochromeSupport) rootView, closeButton, flashView, pageIndicator, pageIcon, pageTextView, progressIcon, progressTextView, recyclerView, saveImageView, shareImageView, timeIcon, timeTextView);
    }
    // Reached only through a break; the resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
