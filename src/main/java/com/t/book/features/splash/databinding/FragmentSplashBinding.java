/*
 * Connects the splash screen layout to typed view references. inflate builds the view tree from
 * the fragment_splash layout and passes its root to bind. bind looks up the logo image, its
 * container and the two text labels, then stores them with the root in an immutable holder. If any
 * of the four views is absent, bind fails at once instead of leaving a field to fail later when it
 * is read.
 */
package com.t.book.features.splash.databinding;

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

import com.t.book.features.splash.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout logoContainer;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView rightLabel;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull RelativeLayout logoContainer, @NonNull TextView nameLabel,
      @NonNull TextView rightLabel) {
    this.rootView = rootView;
    this.logo = logo;
    this.logoContainer = logoContainer;
    this.nameLabel = nameLabel;
    this.rightLabel = rightLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater apply the parent's layout params but
    // still return the layout root itself, which is what bind needs. Attaching is done by hand
    // below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so leaving the block early names the first
    // missing view. For example, if nameLabel is absent, id equals R.id.nameLabel when the break
    // runs.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      RelativeLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other type fails this cast with a
      // ClassCastException.
      return new FragmentSplashBinding((ConstraintLayout) rootView, logo, logoContainer, nameLabel,
          rightLabel);
    }
    // getResourceName gives the package:type/entry form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
