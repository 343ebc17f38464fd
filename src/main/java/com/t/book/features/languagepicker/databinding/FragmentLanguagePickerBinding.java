/*
 * Keeps typed references to the views of the fragment_language_picker layout so callers skip
 * repeated lookups. Both inflate overloads end in bind, and bind can also take a root inflated
 * elsewhere. bind resolves each required child by id in a fixed order and builds the holder only
 * when all of them are found. The first absent id stops the search and is reported by its resource
 * name in a NullPointerException. The references are final and set once by the private
 * constructor.
 */
package com.t.book.features.languagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.core.presentation.base.pageindicator.ScrollingPagerIndicator;
import com.t.book.features.languagepicker.R;

public final class FragmentLanguagePickerBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a root of another class fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView catFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView languageLabel;

  @NonNull
  public final RelativeLayout nextButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  @NonNull
  public final RelativeLayout previousButton;

  /**
   * Checked like the visible views: if the layout lacks this guideline, bind throws even when
   * every other view is present.
   */
  @NonNull
  public final Guideline verticalGuidelineThird;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentLanguagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView catFrame, @NonNull ImageView imageView, @NonNull TextView label,
      @NonNull TextView languageLabel, @NonNull RelativeLayout nextButton,
      @NonNull TextView okButton, @NonNull ScrollingPagerIndicator pageIndicator,
      @NonNull RelativeLayout previousButton, @NonNull Guideline verticalGuidelineThird) {
    this.rootView = rootView;
    this.catFrame = catFrame;
    this.imageView = imageView;
    this.label = label;
    this.languageLabel = languageLabel;
    this.nextButton = nextButton;
    this.okButton = okButton;
    this.pageIndicator = pageIndicator;
    this.previousButton = previousButton;
    this.verticalGuidelineThird = verticalGuidelineThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and the caller must
   * attach it.
   */
  @NonNull
  public static FragmentLanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the layout root rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_language_picker, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguagePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the missing
    // view. For example, if catFrame and imageView are found but label is not, the block exits
    // with id equal to R.id.label and the message names that resource.
    missingId: {
      id = R.id.catFrame;
      ImageView catFrame = ViewBindings.findChildViewById(rootView, id);
      if (catFrame == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.languageLabel;
      TextView languageLabel = ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
        break missingId;
      }

      id = R.id.nextButton;
      RelativeLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      // The found view is assigned to the declared type, so a view carrying this id but of another
      // class fails with ClassCastException.
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.previousButton;
      RelativeLayout previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineThird;
      Guideline verticalGuidelineThird = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineThird == null) {
        break missingId;
      }

      return new FragmentLanguagePickerBinding((ConstraintLayout) rootView, catFrame, imageView,
          label, languageLabel, nextButton, okButton, pageIndicator, previousButton,
          verticalGuidelineThird);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message; an id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
