/*
 * Both inflate overloads end in bind, which finds the container LinearLayout and the paletteName
 * TextView under the root and builds the holder only when both are there. Without a parent, as in
 * the one-argument inflate, the root's layout attributes are not applied.
 */
package com.t.book.features.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.features.coloring.R;

/**
 * Holds the views of R.layout.palette_picker_item, one palette of the palette picker.
 */
public final class PalettePickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView paletteName;

  private PalettePickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container,
      @NonNull TextView paletteName) {
    this.rootView = rootView;
    this.container = container;
    this.paletteName = paletteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalettePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalettePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, with layout params taken
    // from parent when one is given.
    View root = inflater.inflate(R.layout.palette_picker_item, parent, false);
    // Adding by hand means attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id whose lookup returns null is the one reported; later ids are not checked.
   */
  @NonNull
  public static PalettePickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup, so a break leaves the failing one for the message
      // below; if container is missing, paletteName is not checked.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.paletteName;
      TextView paletteName = ViewBindings.findChildViewById(rootView, id);
      if (paletteName == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PalettePickerItemBinding((ConstraintLayout) rootView, container, paletteName);
    }
    // Turns the failing id into its resource name, so the NullPointerException says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
