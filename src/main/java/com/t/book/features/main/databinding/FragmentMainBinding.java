/*
 * Keeps typed references to the views of the fragment_main layout, rooted in a
 * ConstraintLayoutWithMonochromeSupport. Either inflate overload ends in bind, which can also take
 * a root inflated elsewhere. bind resolves eighteen required children by id in a fixed order and
 * constructs the holder only if all of them are found. The first missing id ends the search and is
 * reported by resource name in a NullPointerException, so a partially filled holder never exists.
 * All view references are final and set once in the private constructor.
 */
package com.t.book.features.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.core.presentation.base.widget.ConstraintLayoutWithMonochromeSupport;
import com.t.book.features.main.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Typed as the layout's own root class. bind casts to ConstraintLayoutWithMonochromeSupport, so
   * a root of another class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayoutWithMonochromeSupport rootView;

  @NonNull
  public final ImageView accountButton;

  @NonNull
  public final TextView additionalNameLabel;

  @NonNull
  public final ImageView backgroundHelper;

  @NonNull
  public final ImageView creditsButton;

  @NonNull
  public final TextView goButton;

  /**
   * The three horizontal and two vertical guidelines are required just like the visible views; a
   * layout without any one of them makes bind throw.
   */
  @NonNull
  public final Guideline horizontalGuidelineFirst;

  @NonNull
  public final Guideline horizontalGuidelineSecond;

  @NonNull
  public final Guideline horizontalGuidelineThird;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView languageButton;

  @NonNull
  public final ImageView musicButtonDisabled;

  @NonNull
  public final ImageView personagesImage;

  @NonNull
  public final ImageView promoButton;

  /**
   * promoButtonAttention, promoButton and promoButtonContainer are separate required lookups, so
   * each id must exist in the layout on its own.
   */
  @NonNull
  public final TextView promoButtonAttention;

  @NonNull
  public final RelativeLayout promoButtonContainer;

  @NonNull
  public final ImageView soundButton;

  @NonNull
  public final Guideline verticalGuidelineFirst;

  @NonNull
  public final Guideline verticalGuidelineSecond;

  /**
   * Only bind calls this, after all eighteen lookups have returned non-null views.
   */
  private FragmentMainBinding(@NonNull ConstraintLayoutWithMonochromeSupport rootView,
      @NonNull ImageView accountButton, @NonNull TextView additionalNameLabel,
      @NonNull ImageView backgroundHelper, @NonNull ImageView creditsButton,
      @NonNull TextView goButton, @NonNull Guideline horizontalGuidelineFirst,
      @NonNull Guideline horizontalGuidelineSecond, @NonNull Guideline horizontalGuidelineThird,
      @NonNull TextView label, @NonNull ImageView languageButton,
      @NonNull ImageView musicButtonDisabled, @NonNull ImageView personagesImage,
      @NonNull ImageView promoButton, @NonNull TextView promoButtonAttention,
      @NonNull RelativeLayout promoButtonContainer, @NonNull ImageView soundButton,
      @NonNull Guideline verticalGuidelineFirst, @NonNull Guideline verticalGuidelineSecond) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.additionalNameLabel = additionalNameLabel;
    this.backgroundHelper = backgroundHelper;
    this.creditsButton = creditsButton;
    this.goButton = goButton;
    this.horizontalGuidelineFirst = horizontalGuidelineFirst;
    this.horizontalGuidelineSecond = horizontalGuidelineSecond;
    this.horizontalGuidelineThird = horizontalGuidelineThird;
    this.label = label;
    this.languageButton = languageButton;
    this.musicButtonDisabled = musicButtonDisabled;
    this.personagesImage = personagesImage;
    this.promoButton = promoButton;
    this.promoButtonAttention = promoButtonAttention;
    this.promoButtonContainer = promoButtonContainer;
    this.soundButton = soundButton;
    this.verticalGuidelineFirst = verticalGuidelineFirst;
    this.verticalGuidelineSecond = verticalGuidelineSecond;
  }

  /**
   * Narrows ViewBinding's View return type to the concrete root class, so callers reach its own
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayoutWithMonochromeSupport getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment; the caller is then
   * responsible for placing the returned root.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is the layout root itself; when a parent is
    // given, it only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callable on a root inflated elsewhere, provided its descendants carry all eighteen ids with
   * matching view classes.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id variable is overwritten before each lookup, so on break it holds the first id that
    // failed. If accountButton through goButton resolve but horizontalGuidelineFirst does not, id
    // is R.id.horizontalGuidelineFirst and the later ids are never searched.
    missingId: {
      id = R.id.accountButton;
      ImageView accountButton = ViewBindings.findChildViewById(rootView, id);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.additionalNameLabel;
      TextView additionalNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalNameLabel == null) {
        break missingId;
      }

      id = R.id.backgroundHelper;
      ImageView backgroundHelper = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHelper == null) {
        break missingId;
      }

      id = R.id.creditsButton;
      ImageView creditsButton = ViewBindings.findChildViewById(rootView, id);
      if (creditsButton == null) {
        break missingId;
      }

      id = R.id.goButton;
      TextView goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.horizontalGuidelineFirst;
      Guideline horizontalGuidelineFirst = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuidelineFirst == null) {
        break missingId;
      }

      id = R.id.horizontalGuidelineSecond;
      Guideline horizontalGuidelineSecond = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuidelineSecond == null) {
        break missingId;
      }

      id = R.id.horizontalGuidelineThird;
      Guideline horizontalGuidelineThird = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuidelineThird == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.languageButton;
      ImageView languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.musicButtonDisabled;
      ImageView musicButtonDisabled = ViewBindings.findChildViewById(rootView, id);
      if (musicButtonDisabled == null) {
        break missingId;
      }

      id = R.id.personagesImage;
      ImageView personagesImage = ViewBindings.findChildViewById(rootView, id);
      if (personagesImage == null) {
        break missingId;
      }

      id = R.id.promoButton;
      ImageView promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      id = R.id.promoButtonAttention;
      TextView promoButtonAttention = ViewBindings.findChildViewById(rootView, id);
      if (promoButtonAttention == null) {
        break missingId;
      }

      id = R.id.promoButtonContainer;
      // Assigned as RelativeLayout; a view with this id of another class would throw
      // ClassCastException here instead of reaching the null check.
      RelativeLayout promoButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoButtonContainer == null) {
        break missingId;
      }

      id = R.id.soundButton;
      ImageView soundButton = ViewBindings.findChildViewById(rootView, id);
      if (soundButton == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineFirst;
      Guideline verticalGuidelineFirst = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineFirst == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineSecond;
      Guideline verticalGuidelineSecond = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineSecond == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the argument order mirrors the
      // constructor's parameter list.
      return new FragmentMainBinding((ConstraintLayoutWithMonochromeSupport) rootView, accountButton,
          additionalNameLabel, backgroundHelper, creditsButton, goButton, horizontalGuidelineFirst,
          horizontalGuidelineSecond, horizontalGuidelineThird, label, languageButton,
          musicButtonDisabled, personagesImage, promoButton, promoButtonAttention,
          promoButtonContainer, soundButton, verticalGuidelineFirst, verticalGuidelineSecond);
    }
    // Converts the failing numeric id into a package:type/entry resource name so the message
    // identifies the view; this lookup itself throws Resources.NotFoundException for an unknown
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception, so neither inflate overload declares
    // or handles it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
