/*
 * Inflates the our-products layout or takes an existing root, and resolves its twelve child views
 * by ID into final fields. Both inflate overloads end in bind, which looks each view up in a fixed
 * order and calls the private constructor only after all twelve are found; otherwise it throws,
 * naming the first absent ID. An instance only holds the references taken at bind time and never
 * looks views up again.
 */
package com.t.book.features.ourproducts.databinding;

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

import com.t.book.features.ourproducts.R;

/**
 * Typed holder for the views of the fragment_our_products layout. Every field is non-null, because
 * bind throws if any required view is missing.
 */
public final class FragmentOurProductsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ViewBinding return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final TextView firstAppDescription;
  @NonNull
  public final ImageView firstAppIcon;
  @NonNull
  public final TextView firstAppName;
  @NonNull
  public final TextView firstAppNavigateToStoreButton;
  @NonNull
  public final TextView firstAppNewLabel;
  @NonNull
  public final TextView label;
  @NonNull
  public final TextView secondAppAppName;
  @NonNull
  public final TextView secondAppDescription;
  @NonNull
  public final ImageView secondAppIcon;
  @NonNull
  public final TextView secondAppNavigateToStoreButton;
  @NonNull
  public final TextView secondAppNewLabel;
  /**
   * Private, so bind is the only way in, and every argument has already been found non-null.
   */
  private FragmentOurProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull TextView firstAppDescription,
      @NonNull ImageView firstAppIcon,
      @NonNull TextView firstAppName,
      @NonNull TextView firstAppNavigateToStoreButton,
      @NonNull TextView firstAppNewLabel,
      @NonNull TextView label,
      @NonNull TextView secondAppAppName,
      @NonNull TextView secondAppDescription,
      @NonNull ImageView secondAppIcon,
      @NonNull TextView secondAppNavigateToStoreButton,
      @NonNull TextView secondAppNewLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.firstAppDescription = firstAppDescription;
    this.firstAppIcon = firstAppIcon;
    this.firstAppName = firstAppName;
    this.firstAppNavigateToStoreButton = firstAppNavigateToStoreButton;
    this.firstAppNewLabel = firstAppNewLabel;
    this.label = label;
    this.secondAppAppName = secondAppAppName;
    this.secondAppDescription = secondAppDescription;
    this.secondAppIcon = secondAppIcon;
    this.secondAppNavigateToStoreButton = secondAppNavigateToStoreButton;
    this.secondAppNewLabel = secondAppNewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOurProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOurProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root, not the parent, which is
    // what bind needs; the parent, if any, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_our_products, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate and bind share one validation path, so an inflated tree missing an ID fails the same
    // way as a root handed straight to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentOurProductsBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup, control breaks out of this block with id still holding that view's
    // ID, so the error names the first missing view.
    missingId: {
      // Lookups follow the constructor's parameter order, so if both closeButton and label are
      // absent, the error names closeButton, which is checked first.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.firstAppDescription;
      TextView firstAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstAppDescription == null) {
        break missingId;
      }

      id = R.id.firstAppIcon;
      ImageView firstAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstAppIcon == null) {
        break missingId;
      }

      id = R.id.firstAppName;
      TextView firstAppName = ViewBindings.findChildViewById(rootView, id);
      if (firstAppName == null) {
        break missingId;
      }

      id = R.id.firstAppNavigateToStoreButton;
      TextView firstAppNavigateToStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (firstAppNavigateToStoreButton == null) {
        break missingId;
      }

      id = R.id.firstAppNewLabel;
      TextView firstAppNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstAppNewLabel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.secondAppAppName;
      TextView secondAppAppName = ViewBindings.findChildViewById(rootView, id);
      if (secondAppAppName == null) {
        break missingId;
      }

      id = R.id.secondAppDescription;
      TextView secondAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondAppDescription == null) {
        break missingId;
      }

      id = R.id.secondAppIcon;
      ImageView secondAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondAppIcon == null) {
        break missingId;
      }

      id = R.id.secondAppNavigateToStoreButton;
      TextView secondAppNavigateToStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (secondAppNavigateToStoreButton == null) {
        break missingId;
      }

      id = R.id.secondAppNewLabel;
      TextView secondAppNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondAppNewLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentOurProductsBinding((ConstraintLayout) rootView, closeButton, firstAppDescription, firstAppIcon, firstAppName, firstAppNavigateToStoreButton, firstAppNewLabel, label, secondAppAppName, secondAppDescription, secondAppIcon, secondAppNavigateToStoreButton, secondAppNewLabel);
    }
    // Turns the numeric ID into its package:type/name resource name, so the message shows, for
    // example, a name ending in id/label rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field can exist, which the @NonNull annotations
    // rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
