/*
 * Binds one item of the subscriptions detail list, giving typed access to its close button,
 * content image and description. inflate leads into bind, which fetches the three views in that
 * order. bind then either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.t.book.features.subscriptions.databinding;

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

import com.t.book.features.subscriptions.R;

public final class SubscriptionsDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the closeButton id name with the subscriptions screen binding, but each lookup is
   * confined to the views below the root passed to bind.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView description;

  private SubscriptionsDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView contentImage,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentImage = contentImage;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the item take layout params from parent without
    // being added to it. Only attachToParent true adds it, and then parent must not be null.
    View root = inflater.inflate(R.layout.subscriptions_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsDetailItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // For example, with closeButton and contentImage present but description absent, id holds
    // R.id.description at the break, and that name appears in the exception message.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The item root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SubscriptionsDetailItemBinding((ConstraintLayout) rootView, closeButton,
          contentImage, description);
    }
    // Converts the numeric id into its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
