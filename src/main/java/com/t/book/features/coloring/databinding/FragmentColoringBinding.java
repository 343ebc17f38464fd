/*
 * Holds typed references to the views of the coloring screen layout so callers reach them without
 * repeated id lookups. Construction runs one way: either inflate overload inflates the layout and
 * hands the root to bind, or a caller passes an already inflated root to bind directly. bind looks
 * up fourteen child views by id in a fixed order and builds the object only when every one is
 * found; otherwise it throws, naming the first absent id. The root is cast to
 * ConstraintLayoutWithMonochromeSupport, so the layout's top element must be of that type.
 */
package com.t.book.features.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.core.presentation.base.widget.ConstraintLayoutWithMonochromeSupport;
import com.t.book.features.coloring.R;

public final class FragmentColoringBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its specific layout type
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayoutWithMonochromeSupport rootView;

  /**
   * All public view fields are final and set once by the constructor, which only bind calls after
   * checking each value, so none of them is null.
   */
  @NonNull
  public final LinearLayout additionalPalette;

  @NonNull
  public final LinearLayout basePalette;

  @NonNull
  public final ImageView changeVisibilityButton;

  @NonNull
  public final RelativeLayout coloringContainer;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final LinearLayout expandButtonContainer;

  @NonNull
  public final RelativeLayout loadingScreen;

  @NonNull
  public final ImageView movableImageView;

  @NonNull
  public final LinearLayout paletteView;

  @NonNull
  public final ImageView palletsButton;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView redoButton;

  @NonNull
  public final LinearLayout redoUndoContainer;

  @NonNull
  public final ImageView undoButton;

  /**
   * Private, so every instance comes from bind; it only stores the references it is given and
   * performs no lookups.
   */
  private FragmentColoringBinding(@NonNull ConstraintLayoutWithMonochromeSupport rootView,
      @NonNull LinearLayout additionalPalette, @NonNull LinearLayout basePalette,
      @NonNull ImageView changeVisibilityButton, @NonNull RelativeLayout coloringContainer,
      @NonNull ImageView expandButton, @NonNull LinearLayout expandButtonContainer,
      @NonNull RelativeLayout loadingScreen, @NonNull ImageView movableImageView,
      @NonNull LinearLayout paletteView, @NonNull ImageView palletsButton,
      @NonNull ImageView pauseButton, @NonNull ImageView redoButton,
      @NonNull LinearLayout redoUndoContainer, @NonNull ImageView undoButton) {
    this.rootView = rootView;
    this.additionalPalette = additionalPalette;
    this.basePalette = basePalette;
    this.changeVisibilityButton = changeVisibilityButton;
    this.coloringContainer = coloringContainer;
    this.expandButton = expandButton;
    this.expandButtonContainer = expandButtonContainer;
    this.loadingScreen = loadingScreen;
    this.movableImageView = movableImageView;
    this.paletteView = paletteView;
    this.palletsButton = palletsButton;
    this.pauseButton = pauseButton;
    this.redoButton = redoButton;
    this.redoUndoContainer = redoUndoContainer;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public ConstraintLayoutWithMonochromeSupport getRoot() {
    // Returns the same root on every call; this is the view to put on screen or attach to a
    // container.
    return rootView;
  }

  @NonNull
  public static FragmentColoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout params, and
    // the inflater returns the layout's own root, which bind requires instead of the parent.
    View root = inflater.inflate(R.layout.fragment_coloring, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true while parent is null,
    // this branch throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColoringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if expandButton is absent, the first four lookups succeed, id holds
    // R.id.expandButton when the break runs, and the later ids are never checked.
    missingId: {
      id = R.id.additionalPalette;
      // The found view is cast to the local variable's type, so a view with this id but a
      // different class fails with ClassCastException rather than as a null.
      LinearLayout additionalPalette = ViewBindings.findChildViewById(rootView, id);
      if (additionalPalette == null) {
        break missingId;
      }

      id = R.id.basePalette;
      LinearLayout basePalette = ViewBindings.findChildViewById(rootView, id);
      if (basePalette == null) {
        break missingId;
      }

      id = R.id.changeVisibilityButton;
      ImageView changeVisibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (changeVisibilityButton == null) {
        break missingId;
      }

      id = R.id.coloringContainer;
      RelativeLayout coloringContainer = ViewBindings.findChildViewById(rootView, id);
      if (coloringContainer == null) {
        break missingId;
      }

      id = R.id.expandButton;
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.expandButtonContainer;
      LinearLayout expandButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandButtonContainer == null) {
        break missingId;
      }

      id = R.id.loadingScreen;
      RelativeLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.movableImageView;
      ImageView movableImageView = ViewBindings.findChildViewById(rootView, id);
      if (movableImageView == null) {
        break missingId;
      }

      id = R.id.paletteView;
      LinearLayout paletteView = ViewBindings.findChildViewById(rootView, id);
      if (paletteView == null) {
        break missingId;
      }

      id = R.id.palletsButton;
      ImageView palletsButton = ViewBindings.findChildViewById(rootView, id);
      if (palletsButton == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.redoButton;
      ImageView redoButton = ViewBindings.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      id = R.id.redoUndoContainer;
      LinearLayout redoUndoContainer = ViewBindings.findChildViewById(rootView, id);
      if (redoUndoContainer == null) {
        break missingId;
      }

      id = R.id.undoButton;
      ImageView undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast fails with
      // ClassCastException if the root is some other layout class.
      return new FragmentColoringBinding((ConstraintLayoutWithMonochromeSupport) rootView,
          additionalPalette, basePalette, changeVisibilityButton, coloringContainer, expandButton,
          expandButtonContainer, loadingScreen, movableImageView, paletteView, palletsButton,
          pauseButton, redoButton, redoUndoContainer, undoButton);
    }
    // getResourceName turns the numeric id into a package:type/entry name so the message is
    // readable; in the example above it names the expandButton id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
