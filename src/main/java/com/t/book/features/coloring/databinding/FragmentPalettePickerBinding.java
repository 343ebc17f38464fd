/*
 * Holds typed references to the six child views of the palette picker layout and its
 * ConstraintLayout root, two of them custom widgets from the core presentation package. The
 * inflate overloads inflate the layout and pass its root to bind; bind looks each child up by id,
 * in declaration order, and either builds the binding or throws naming the first absent id.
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

import com.t.book.core.presentation.base.pageindicator.ScrollingPagerIndicator;
import com.t.book.core.presentation.base.recyclerview.NoScrollRecyclerView;
import com.t.book.features.coloring.R;

public final class FragmentPalettePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  /**
   * Declared as NoScrollRecyclerView, so the layout's view with this id must be that class or a
   * subclass, or bind's lookup throws ClassCastException.
   */
  @NonNull
  public final NoScrollRecyclerView recyclerView;

  @NonNull
  public final TextView selectButton;

  private FragmentPalettePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView imageView, @NonNull TextView label,
      @NonNull ScrollingPagerIndicator pageIndicator, @NonNull NoScrollRecyclerView recyclerView,
      @NonNull TextView selectButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.label = label;
    this.pageIndicator = pageIndicator;
    this.recyclerView = recyclerView;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPalettePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPalettePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.fragment_palette_picker, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPalettePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if pageIndicator is missing, closeButton, imageView and label are found, id is
    // R.id.pageIndicator at the break, and recyclerView and selectButton are never looked up.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.pageIndicator;
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectButton;
      TextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentPalettePickerBinding((ConstraintLayout) rootView, closeButton, imageView,
          label, pageIndicator, recyclerView, selectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
