/*
 * Holds typed references to the views of the fragment_reading layout, so callers avoid repeated
 * lookups. inflate() creates the layout and passes its root to bind(). bind() looks up each
 * required child by id and either returns a binding holding all of them or throws when one is
 * absent. The root must be a ConstraintLayoutWithMonochromeSupport.
 */
package com.t.book.features.reading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.core.presentation.base.widget.BookProgressBarView;
import com.t.book.core.presentation.base.widget.ConstraintLayoutWithMonochromeSupport;
import com.t.book.features.reading.R;

public final class FragmentReadingBinding implements ViewBinding {
  public final RelativeLayout contentContainer;
  public final Guideline guideline;
  public final RelativeLayout loadingScreen;
  public final ImageView next;
  public final ImageView pause;
  public final ImageView previous;
  public final BookProgressBarView progressBar;
  /**
   * The root is private and reached through getRoot(), which returns its concrete layout type so
   * callers need no cast.
   */
  private final ConstraintLayoutWithMonochromeSupport rootView;
  public final ImageView subscription;

  private FragmentReadingBinding(ConstraintLayoutWithMonochromeSupport rootView, RelativeLayout contentContainer, Guideline guideline, RelativeLayout loadingScreen, ImageView next, ImageView pause, ImageView previous, BookProgressBarView progressBar, ImageView subscription) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.guideline = guideline;
    this.loadingScreen = loadingScreen;
    this.next = next;
    this.pause = pause;
    this.previous = previous;
    this.progressBar = progressBar;
    this.subscription = subscription;
  }

  @Override // androidx.viewbinding.ViewBinding
  public ConstraintLayoutWithMonochromeSupport getRoot() {
    return this.rootView;
  }

  public static FragmentReadingBinding inflate(LayoutInflater inflater) {
    // This shorthand passes no parent, so the root's layout_ attributes have no parent to turn
    // them into layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static FragmentReadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReadingBinding bind(View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null it still holds the id
    // that failed. For example, if contentContainer is found but guideline is not, the exception
    // names guideline.
    int id = R.id.contentContainer;
    RelativeLayout contentContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (contentContainer != null) {
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline != null) {
        id = R.id.loadingScreen;
        RelativeLayout loadingScreen = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (loadingScreen != null) {
          id = R.id.next;
          ImageView next = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (next != null) {
            id = R.id.pause;
            ImageView pause = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pause != null) {
              id = R.id.previous;
              ImageView previous = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (previous != null) {
                id = R.id.progressBar;
                BookProgressBarView progressBar = (BookProgressBarView) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                  id = R.id.subscription;
                  ImageView subscription = (ImageView) ViewBindings.findChildViewById(rootView, id);
                  if (subscription != null) {
                    // This cast requires the root to be a ConstraintLayoutWithMonochromeSupport.
                    // Any other root type fails with ClassCastException rather than the
                    // missing-view error.
                    return new FragmentReadingBinding((ConstraintLayoutWithMonochromeSupport) rootView, contentContainer, guideline, loadingScreen, next, pause, previous, progressBar, subscription);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a required view is absent. getResourceName turns the saved id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
