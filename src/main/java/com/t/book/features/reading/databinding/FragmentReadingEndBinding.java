/*
 * Gives typed access to the nine required child views of the fragment_reading_end layout, plus its
 * ConstraintLayout root. Callers either inflate() the layout, which hands the new root to bind(),
 * or call bind() on a view already inflated from it. bind() checks the views one at a time in a
 * fixed order and throws on the first one that is absent. A binding is returned only when every
 * field is non-null.
 */
package com.t.book.features.reading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.features.reading.R;

public final class FragmentReadingEndBinding implements ViewBinding {
  public final RelativeLayout contentContainer;
  public final TextView detailsLabel;
  public final ImageView facebook;
  public final TextView followUsLabel;
  public final LinearLayout infoContainer;
  public final ImageView instagram;
  public final ImageView pageSelection;
  private final ConstraintLayout rootView;
  public final TextView theEndLabel;
  public final Guideline verticalGuideline;

  private FragmentReadingEndBinding(ConstraintLayout rootView, RelativeLayout contentContainer, TextView detailsLabel, ImageView facebook, TextView followUsLabel, LinearLayout infoContainer, ImageView instagram, ImageView pageSelection, TextView theEndLabel, Guideline verticalGuideline) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.detailsLabel = detailsLabel;
    this.facebook = facebook;
    this.followUsLabel = followUsLabel;
    this.infoContainer = infoContainer;
    this.instagram = instagram;
    this.pageSelection = pageSelection;
    this.theEndLabel = theEndLabel;
    this.verticalGuideline = verticalGuideline;
  }

  @Override // androidx.viewbinding.ViewBinding
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static FragmentReadingEndBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentReadingEndBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand afterwards. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_reading_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReadingEndBinding bind(View rootView) {
    // Lookups run in the same order as the nested checks, and id tracks the current lookup so a
    // failure reports the right view. For example, a layout that lacks instagram but has the five
    // views before it reports instagram, even if later views are also absent.
    int id = R.id.contentContainer;
    RelativeLayout contentContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (contentContainer != null) {
      id = R.id.detailsLabel;
      TextView detailsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel != null) {
        id = R.id.facebook;
        ImageView facebook = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (facebook != null) {
          id = R.id.followUsLabel;
          TextView followUsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (followUsLabel != null) {
            id = R.id.infoContainer;
            LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoContainer != null) {
              id = R.id.instagram;
              ImageView instagram = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (instagram != null) {
                id = R.id.pageSelection;
                // Each lookup casts to the expected widget type. A view with this id but a
                // different class fails with ClassCastException, not with the missing-view
                // message.
                ImageView pageSelection = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (pageSelection != null) {
                  id = R.id.theEndLabel;
                  TextView theEndLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (theEndLabel != null) {
                    id = R.id.verticalGuideline;
                    Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (verticalGuideline != null) {
                      return new FragmentReadingEndBinding((ConstraintLayout) rootView, contentContainer, detailsLabel, facebook, followUsLabel, infoContainer, instagram, pageSelection, theEndLabel, verticalGuideline);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only reached after a null lookup. The exception is a NullPointerException whose message ends
    // with the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
