/*
 * Both inflate overloads end in bind, which finds the preview and subscription image views under
 * the root and builds the holder only when both are there. The one-argument inflate passes no
 * parent, so the root's own layout attributes are not applied.
 */
package com.t.book.features.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.features.coloring.R;

/**
 * Holds the views of R.layout.coloring_page_item, one page of the coloring page list.
 */
public final class ColoringPageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ImageView subscription;

  private ColoringPageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView preview,
      @NonNull ImageView subscription) {
    this.rootView = rootView;
    this.preview = preview;
    this.subscription = subscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColoringPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColoringPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for the root's layout params but returns
    // the item root itself; because the add is done by hand below, attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.coloring_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id whose lookup returns null is the one reported; later ids are not checked.
   */
  @NonNull
  public static ColoringPageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.subscription;
      ImageView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ColoringPageItemBinding((ConstraintLayout) rootView, preview, subscription);
    }
    // The id left by the failed lookup is turned into its resource name, so the exception names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
