/*
 * Binds the fragment_reading_pause layout to sixteen typed view fields plus its ConstraintLayout
 * root. inflate() builds the layout and hands the root to bind(). bind() looks up each required
 * view in a fixed order and builds the binding only when all sixteen are present; otherwise it
 * throws, naming the first one missing. The fields are final and set once in the private
 * constructor, so a binding never changes which views it points at. Reaching the views of another
 * inflated layout needs a new bind().
 */
package com.t.book.features.reading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.features.reading.R;

public final class FragmentReadingPauseBinding implements ViewBinding {
  public final ImageView backgroundHelperImageView;
  public final ImageView closeButton;
  public final TextView collectiblesTitle;
  public final TextView collectiblesValue;
  /**
   * container and textContainer are nested ConstraintLayouts found by id, separate from the root
   * held in rootView.
   */
  public final ConstraintLayout container;
  /**
   * musicButton and musicButtonDisabled are two separate required views, and bind() fails if
   * either is absent from the layout.
   */
  public final ImageView musicButton;
  public final ImageView musicButtonDisabled;
  public final ImageView pageSelectionButton;
  public final TextView pageTitle;
  public final TextView pageValue;
  public final ImageView pauseIcon;
  public final ImageView refreshButton;
  private final ConstraintLayout rootView;
  public final ConstraintLayout textContainer;
  public final ImageView tutorialButton;
  public final TextView wordsTitle;
  public final TextView wordsValue;

  /**
   * Parameter order must match the argument order used in bind(). Many parameters share a type
   * (ImageView, TextView), so a swap here would still compile and would point fields at the wrong
   * views.
   */
  private FragmentReadingPauseBinding(ConstraintLayout rootView, ImageView backgroundHelperImageView, ImageView closeButton, TextView collectiblesTitle, TextView collectiblesValue, ConstraintLayout container, ImageView musicButton, ImageView musicButtonDisabled, ImageView pageSelectionButton, TextView pageTitle, TextView pageValue, ImageView pauseIcon, ImageView refreshButton, ConstraintLayout textContainer, ImageView tutorialButton, TextView wordsTitle, TextView wordsValue) {
    this.rootView = rootView;
    this.backgroundHelperImageView = backgroundHelperImageView;
    this.closeButton = closeButton;
    this.collectiblesTitle = collectiblesTitle;
    this.collectiblesValue = collectiblesValue;
    this.container = container;
    this.musicButton = musicButton;
    this.musicButtonDisabled = musicButtonDisabled;
    this.pageSelectionButton = pageSelectionButton;
    this.pageTitle = pageTitle;
    this.pageValue = pageValue;
    this.pauseIcon = pauseIcon;
    this.refreshButton = refreshButton;
    this.textContainer = textContainer;
    this.tutorialButton = tutorialButton;
    this.wordsTitle = wordsTitle;
    this.wordsValue = wordsValue;
  }

  @Override // androidx.viewbinding.ViewBinding
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static FragmentReadingPauseBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes have no parent to turn them
    // into layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentReadingPauseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it. That call happens before bind() runs, so the view
    // stays attached even if bind() then throws.
    View root = inflater.inflate(R.layout.fragment_reading_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReadingPauseBinding bind(View rootView) {
    // id is updated before every lookup. For example, if the first eleven views are found and
    // refreshButton is not, id holds R.id.refreshButton when the nested checks fall through, and
    // the message names refreshButton.
    int id = R.id.backgroundHelperImageView;
    ImageView backgroundHelperImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (backgroundHelperImageView != null) {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton != null) {
        id = R.id.collectiblesTitle;
        TextView collectiblesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (collectiblesTitle != null) {
          id = R.id.collectiblesValue;
          TextView collectiblesValue = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (collectiblesValue != null) {
            id = R.id.container;
            // A view with this id that is not a ConstraintLayout fails the cast with
            // ClassCastException instead of the missing-view error. The same holds for every typed
            // lookup in this method.
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
              id = R.id.musicButton;
              ImageView musicButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (musicButton != null) {
                id = R.id.musicButtonDisabled;
                ImageView musicButtonDisabled = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (musicButtonDisabled != null) {
                  id = R.id.pageSelectionButton;
                  ImageView pageSelectionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                  if (pageSelectionButton != null) {
                    id = R.id.pageTitle;
                    TextView pageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (pageTitle != null) {
                      id = R.id.pageValue;
                      TextView pageValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (pageValue != null) {
                        id = R.id.pauseIcon;
                        ImageView pauseIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (pauseIcon != null) {
                          id = R.id.refreshButton;
                          ImageView refreshButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                          if (refreshButton != null) {
                            id = R.id.textContainer;
                            ConstraintLayout textContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (textContainer != null) {
                              id = R.id.tutorialButton;
                              ImageView tutorialButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                              if (tutorialButton != null) {
                                id = R.id.wordsTitle;
                                TextView wordsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (wordsTitle != null) {
                                  id = R.id.wordsValue;
                                  TextView wordsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                  if (wordsValue != null) {
                                    // The root cast requires the layout's top element to be a
                                    // ConstraintLayout.
                                    return new FragmentReadingPauseBinding((ConstraintLayout) rootView, backgroundHelperImageView, closeButton, collectiblesTitle, collectiblesValue, container, musicButton, musicButtonDisabled, pageSelectionButton, pageTitle, pageValue, pauseIcon, refreshButton, textContainer, tutorialButton, wordsTitle, wordsValue);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Shared failure path for all sixteen checks. getResourceName turns the saved id into a
    // readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
