/*
 * Holds typed references to the views of the book_language_item layout, whose root is a
 * ConstraintLayout. inflate() creates the layout and passes it to bind(), which looks up each of
 * eight child views by id. bind() throws if any view is missing, so a returned binding has every
 * field set. Callers then reach the views through the public final fields and the root through
 * getRoot().
 */
package com.t.book.features.booklanguagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.t.book.features.booklanguagepicker.R;

public final class BookLanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView languageImageView;

  @NonNull
  public final CardView languageImageViewContainer;

  @NonNull
  public final TextView languageLabel;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final RelativeLayout relativeLayout;

  private BookLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadButton, @NonNull ImageView downloadIcon,
      @NonNull ImageView languageImageView, @NonNull CardView languageImageViewContainer,
      @NonNull TextView languageLabel, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView progressLabel, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.downloadIcon = downloadIcon;
    this.languageImageView = languageImageView;
    this.languageImageViewContainer = languageImageViewContainer;
    this.languageLabel = languageLabel;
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
  public static BookLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params.
    // Attaching happens separately below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.book_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookLanguageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the view it was seeking.
    // Only a run in which all eight lookups succeed reaches the return.
    missingId: {
      id = R.id.downloadButton;
      // findChildViewById searches beneath rootView, and a null result means no view with this id
      // was found there.
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadIcon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.languageImageView;
      ImageView languageImageView = ViewBindings.findChildViewById(rootView, id);
      if (languageImageView == null) {
        break missingId;
      }

      id = R.id.languageImageViewContainer;
      CardView languageImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageImageViewContainer == null) {
        break missingId;
      }

      id = R.id.languageLabel;
      TextView languageLabel = ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind() is handed the root of another layout.
      return new BookLanguageItemBinding((ConstraintLayout) rootView, downloadButton, downloadIcon,
          languageImageView, languageImageViewContainer, languageLabel, progressIndicator,
          progressLabel, relativeLayout);
    }
    // Reached only after a break. Lookups run in field order, so if both downloadIcon and
    // progressLabel are missing, only downloadIcon is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name, of the form package:type/entry, so the message
    // identifies the exact view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
