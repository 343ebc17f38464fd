/*
 * Wraps the subscriptions screen layout so code reaches its views through typed final fields
 * instead of repeated lookups. Both inflate overloads lead into the three-argument inflate and
 * then into bind, and bind can also be called on a tree inflated elsewhere. bind fetches each of
 * the 29 child views by id in a fixed order. It builds the immutable binding only when all of them
 * are present; otherwise the first absent one ends the search with a NullPointerException naming
 * that id. After construction the binding holds no other state, and getRoot hands back the same
 * view that bind received, typed as a ConstraintLayout.
 */
package com.t.book.features.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.features.subscriptions.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class FragmentSubscriptionsBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout; it stays private and is reached
   * through getRoot to satisfy the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout coloringContainer;

  @NonNull
  public final ImageView coloringImage;

  @NonNull
  public final TextView coloringLabel;

  @NonNull
  public final RelativeLayout crossAppContainer;

  @NonNull
  public final ImageView crossAppImage;

  @NonNull
  public final TextView crossAppLabel;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final LinearLayout learnMoreContainer;

  @NonNull
  public final RelativeLayout multiplePlatformsContainer;

  @NonNull
  public final ImageView multiplePlatformsImage;

  @NonNull
  public final TextView multiplePlatformsLabel;

  @NonNull
  public final RelativeLayout narratorContainer;

  @NonNull
  public final ImageView narratorImage;

  @NonNull
  public final TextView narratorLabel;

  @NonNull
  public final RelativeLayout palettesContainer;

  @NonNull
  public final ImageView palettesImage;

  @NonNull
  public final TextView palettesLabel;

  /**
   * This is a different view from progressBar below: bind looks the two up under separate ids, so
   * the layout must contain each one.
   */
  @NonNull
  public final ProgressBar plansProgressBar;

  @NonNull
  public final RecyclerView plansRecyclerView;

  @NonNull
  public final TextView privacyPolicyLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarContainer;

  @NonNull
  public final TextView purchaseButton;

  @NonNull
  public final TextView restorePurchases;

  @NonNull
  public final LinearLayout subsPreferencesContainer;

  @NonNull
  public final TextView termsOfUseLabel;

  /**
   * A Guideline is itself a View inside ConstraintLayout, so bind requires it like any visible
   * child even though it draws nothing.
   */
  @NonNull
  public final Guideline verticalGuidelineFirst;

  /**
   * Arguments arrive in the same order bind resolves them. Adding a view means extending the field
   * list, this parameter list, the assignments and the lookups in bind together.
   */
  private FragmentSubscriptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull RelativeLayout coloringContainer, @NonNull ImageView coloringImage,
      @NonNull TextView coloringLabel, @NonNull RelativeLayout crossAppContainer,
      @NonNull ImageView crossAppImage, @NonNull TextView crossAppLabel, @NonNull TextView label,
      @NonNull TextView learnMore, @NonNull LinearLayout learnMoreContainer,
      @NonNull RelativeLayout multiplePlatformsContainer, @NonNull ImageView multiplePlatformsImage,
      @NonNull TextView multiplePlatformsLabel, @NonNull RelativeLayout narratorContainer,
      @NonNull ImageView narratorImage, @NonNull TextView narratorLabel,
      @NonNull RelativeLayout palettesContainer, @NonNull ImageView palettesImage,
      @NonNull TextView palettesLabel, @NonNull ProgressBar plansProgressBar,
      @NonNull RecyclerView plansRecyclerView, @NonNull TextView privacyPolicyLabel,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarContainer,
      @NonNull TextView purchaseButton, @NonNull TextView restorePurchases,
      @NonNull LinearLayout subsPreferencesContainer, @NonNull TextView termsOfUseLabel,
      @NonNull Guideline verticalGuidelineFirst) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coloringContainer = coloringContainer;
    this.coloringImage = coloringImage;
    this.coloringLabel = coloringLabel;
    this.crossAppContainer = crossAppContainer;
    this.crossAppImage = crossAppImage;
    this.crossAppLabel = crossAppLabel;
    this.label = label;
    this.learnMore = learnMore;
    this.learnMoreContainer = learnMoreContainer;
    this.multiplePlatformsContainer = multiplePlatformsContainer;
    this.multiplePlatformsImage = multiplePlatformsImage;
    this.multiplePlatformsLabel = multiplePlatformsLabel;
    this.narratorContainer = narratorContainer;
    this.narratorImage = narratorImage;
    this.narratorLabel = narratorLabel;
    this.palettesContainer = palettesContainer;
    this.palettesImage = palettesImage;
    this.palettesLabel = palettesLabel;
    this.plansProgressBar = plansProgressBar;
    this.plansRecyclerView = plansRecyclerView;
    this.privacyPolicyLabel = privacyPolicyLabel;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.purchaseButton = purchaseButton;
    this.restorePurchases = restorePurchases;
    this.subsPreferencesContainer = subsPreferencesContainer;
    this.termsOfUseLabel = termsOfUseLabel;
    this.verticalGuidelineFirst = verticalGuidelineFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind; for the inflate methods that is the freshly inflated layout
    // root.
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attachment is done
    // by hand below, which keeps root pointing at the layout root rather than at the parent.
    View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. The view is added before
      // bind runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    // bind checks the whole tree, so a layout lacking any required id throws here instead of
    // returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported. For
    // example, if closeButton is found but coloringContainer is not, id holds
    // R.id.coloringContainer at the break and no later lookup runs.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches the views below rootView, so views nested inside the containers
      // are found too. Its result is cast to the declared type without a check, so an id placed on
      // a different widget class fails with ClassCastException at this assignment.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coloringContainer;
      RelativeLayout coloringContainer = ViewBindings.findChildViewById(rootView, id);
      if (coloringContainer == null) {
        break missingId;
      }

      id = R.id.coloringImage;
      ImageView coloringImage = ViewBindings.findChildViewById(rootView, id);
      if (coloringImage == null) {
        break missingId;
      }

      id = R.id.coloringLabel;
      TextView coloringLabel = ViewBindings.findChildViewById(rootView, id);
      if (coloringLabel == null) {
        break missingId;
      }

      id = R.id.crossAppContainer;
      RelativeLayout crossAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (crossAppContainer == null) {
        break missingId;
      }

      id = R.id.crossAppImage;
      ImageView crossAppImage = ViewBindings.findChildViewById(rootView, id);
      if (crossAppImage == null) {
        break missingId;
      }

      id = R.id.crossAppLabel;
      TextView crossAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (crossAppLabel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.learnMore;
      TextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.learnMoreContainer;
      LinearLayout learnMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreContainer == null) {
        break missingId;
      }

      id = R.id.multiplePlatformsContainer;
      RelativeLayout multiplePlatformsContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiplePlatformsContainer == null) {
        break missingId;
      }

      id = R.id.multiplePlatformsImage;
      ImageView multiplePlatformsImage = ViewBindings.findChildViewById(rootView, id);
      if (multiplePlatformsImage == null) {
        break missingId;
      }

      id = R.id.multiplePlatformsLabel;
      TextView multiplePlatformsLabel = ViewBindings.findChildViewById(rootView, id);
      if (multiplePlatformsLabel == null) {
        break missingId;
      }

      id = R.id.narratorContainer;
      RelativeLayout narratorContainer = ViewBindings.findChildViewById(rootView, id);
      if (narratorContainer == null) {
        break missingId;
      }

      id = R.id.narratorImage;
      ImageView narratorImage = ViewBindings.findChildViewById(rootView, id);
      if (narratorImage == null) {
        break missingId;
      }

      id = R.id.narratorLabel;
      TextView narratorLabel = ViewBindings.findChildViewById(rootView, id);
      if (narratorLabel == null) {
        break missingId;
      }

      id = R.id.palettesContainer;
      RelativeLayout palettesContainer = ViewBindings.findChildViewById(rootView, id);
      if (palettesContainer == null) {
        break missingId;
      }

      id = R.id.palettesImage;
      ImageView palettesImage = ViewBindings.findChildViewById(rootView, id);
      if (palettesImage == null) {
        break missingId;
      }

      id = R.id.palettesLabel;
      TextView palettesLabel = ViewBindings.findChildViewById(rootView, id);
      if (palettesLabel == null) {
        break missingId;
      }

      id = R.id.plansProgressBar;
      ProgressBar plansProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (plansProgressBar == null) {
        break missingId;
      }

      id = R.id.plansRecyclerView;
      // Only the RecyclerView itself is located here; this binding sets no adapter or layout
      // manager on it.
      RecyclerView plansRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (plansRecyclerView == null) {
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

      id = R.id.purchaseButton;
      TextView purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.restorePurchases;
      TextView restorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchases == null) {
        break missingId;
      }

      id = R.id.subsPreferencesContainer;
      LinearLayout subsPreferencesContainer = ViewBindings.findChildViewById(rootView, id);
      if (subsPreferencesContainer == null) {
        break missingId;
      }

      id = R.id.termsOfUseLabel;
      TextView termsOfUseLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseLabel == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineFirst;
      Guideline verticalGuidelineFirst = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineFirst == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException, and only after every lookup has succeeded.
      return new FragmentSubscriptionsBinding((ConstraintLayout) rootView, closeButton,
          coloringContainer, coloringImage, coloringLabel, crossAppContainer, crossAppImage,
          crossAppLabel, label, learnMore, learnMoreContainer, multiplePlatformsContainer,
          multiplePlatformsImage, multiplePlatformsLabel, narratorContainer, narratorImage,
          narratorLabel, palettesContainer, palettesImage, palettesLabel, plansProgressBar,
          plansRecyclerView, privacyPolicyLabel, progressBar, progressBarContainer,
          purchaseButton, restorePurchases, subsPreferencesContainer, termsOfUseLabel,
          verticalGuidelineFirst);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
