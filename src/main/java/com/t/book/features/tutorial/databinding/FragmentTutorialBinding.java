/*
 * Holds typed references to the views of the fragment_tutorial layout. inflate builds the view
 * tree and passes it to bind, which looks up each required child by id and fails fast if one is
 * absent.
 */
package com.t.book.features.tutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.core.presentation.base.recyclerview.NoScrollRecyclerView;
import com.t.book.features.tutorial.R;

public final class FragmentTutorialBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final NoScrollRecyclerView recyclerView;

  private FragmentTutorialBinding(ConstraintLayout rootView, ImageView imageView,
      NoScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTutorialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTutorialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be taken from it; attaching is done by hand
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTutorialBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the first missing id; for example,
      // if recyclerView is absent, the exception names that id.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new FragmentTutorialBinding((ConstraintLayout) rootView, imageView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
