/*
 * Holds typed references to the views of the fragment_sign_in layout. inflate expands the layout
 * and can optionally attach it to a parent. bind then looks up each required child by id and casts
 * the root to ConstraintLayout. The lookups run in a fixed order and stop at the first missing
 * view, which is reported by resource name in a NullPointerException.
 */
package com.t.book.features.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.features.signin.R;

public final class FragmentSignInBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView appsContainer;

  public final ImageView closeButton;

  public final ConstraintLayout container;

  public final TextView googleButtonLabel;

  public final ImageView imageView;

  public final TextView privacyPolicyLabel;

  public final ProgressBar progressBar;

  public final RelativeLayout progressBarContainer;

  public final TextView signInToSingleAccountLabel;

  public final LinearLayout signInWithGoogle;

  private FragmentSignInBinding(ConstraintLayout rootView,
      ImageView appsContainer, ImageView closeButton,
      ConstraintLayout container, TextView googleButtonLabel,
      ImageView imageView, TextView privacyPolicyLabel,
      ProgressBar progressBar, RelativeLayout progressBarContainer,
      TextView signInToSingleAccountLabel, LinearLayout signInWithGoogle) {
    this.rootView = rootView;
    this.appsContainer = appsContainer;
    this.closeButton = closeButton;
    this.container = container;
    this.googleButtonLabel = googleButtonLabel;
    this.imageView = imageView;
    this.privacyPolicyLabel = privacyPolicyLabel;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.signInToSingleAccountLabel = signInToSingleAccountLabel;
    this.signInWithGoogle = signInWithGoogle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSignInBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  public static FragmentSignInBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, then adds the view by hand, so the parent's layout
    // params still apply. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSignInBinding bind(View rootView) {
    // Keeps the id being looked up, so that after a break the error message names the view that
    // was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below. The return
    // inside the block runs only when all ten views are found.
    missingId: {
      id = R.id.appsContainer;
      // findChildViewById searches the descendants of rootView. If a view has the wrong type, it
      // fails here with a ClassCastException, not at the null check.
      ImageView appsContainer = ViewBindings.findChildViewById(rootView, id);
      if (appsContainer == null) {
        break missingId;
      }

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

      id = R.id.googleButtonLabel;
      TextView googleButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (googleButtonLabel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLabel;
      TextView privacyPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      RelativeLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.signInToSingleAccountLabel;
      TextView signInToSingleAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (signInToSingleAccountLabel == null) {
        break missingId;
      }

      id = R.id.signInWithGoogle;
      LinearLayout signInWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signInWithGoogle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException at this cast.
      return new FragmentSignInBinding((ConstraintLayout) rootView, appsContainer, closeButton,
          container, googleButtonLabel, imageView, privacyPolicyLabel, progressBar,
          progressBarContainer, signInToSingleAccountLabel, signInWithGoogle);
    }
    // Example: if closeButton is absent, id still holds R.id.closeButton, so the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
