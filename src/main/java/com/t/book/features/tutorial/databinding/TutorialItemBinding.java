/*
 * Holds typed references to the six named views of the tutorial_item layout. inflate builds the
 * layout and hands the root to bind, which resolves every child by id in a fixed order and builds
 * the binding only when all are found.
 */
package com.t.book.features.tutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.features.tutorial.R;

public final class TutorialItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView closeButton;

  public final ConstraintLayout container;

  public final TextView description;

  public final ImageView icon;

  public final TextView label;

  public final TextView selectButton;

  private TutorialItemBinding(ConstraintLayout rootView, ImageView closeButton,
      ConstraintLayout container, TextView description, ImageView icon,
      TextView label, TextView selectButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.description = description;
    this.icon = icon;
    this.label = label;
    this.selectButton = selectButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TutorialItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TutorialItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the item root rather than the
    // parent; the root is added by hand afterwards, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.tutorial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TutorialItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; id always holds the id being
      // checked, so the exception below reports exactly the first absent view, e.g. a missing
      // label with every earlier view present reports label.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.selectButton;
      TextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new TutorialItemBinding((ConstraintLayout) rootView, closeButton, container,
          description, icon, label, selectButton);
    }
    // getResourceName turns the numeric id into its resource name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
