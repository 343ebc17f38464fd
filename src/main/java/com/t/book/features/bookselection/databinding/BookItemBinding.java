/*
 * Holds typed references to the views of the book_item layout, so callers can reach them without
 * repeated id lookups. Each inflate overload inflates the layout and passes the root to bind. bind
 * finds the seven child views in a fixed order and then either builds the binding or throws,
 * naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a binding reflects the views that were present when bind ran.
 */
package com.t.book.features.bookselection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.t.book.features.bookselection.R;

public final class BookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView book;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final RelativeLayout relativeLayout;

  private BookItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView book,
      @NonNull ImageView downloadButton, @NonNull ImageView downloadIcon, @NonNull TextView label,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView progressLabel,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.book = book;
    this.downloadButton = downloadButton;
    this.downloadIcon = downloadIcon;
    this.label = label;
    this.progressIndicator = progressIndicator;
    this.progressLabel = progressLabel;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // suit that parent. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemBinding bind(@NonNull View rootView) {
    // The id of the first missing child is kept so it can be reported by name.
    int id;
    // Each step sets id before it searches, so on any break id names exactly the view that came
    // back null. For example, if book, downloadButton and downloadIcon are found but label is not,
    // the block exits with id equal to R.id.label and the later views are never searched.
    missingId: {
      id = R.id.book;
      ImageView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadIcon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BookItemBinding((ConstraintLayout) rootView, book, downloadButton, downloadIcon,
          label, progressIndicator, progressLabel, relativeLayout);
    }
    // getResourceName turns the integer id into its full resource name of the form
    // package:id/entry, so the message names the layout id, such as label, rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
