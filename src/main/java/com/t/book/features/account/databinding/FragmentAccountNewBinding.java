/*
 * Gives typed access to the views of the account screen layout, so callers read fields instead of
 * looking views up by id. Both inflate overloads build the view tree from the layout and hand its
 * top view to bind. bind looks up each of the 36 child views in turn and either passes them all to
 * the private constructor or throws, naming the first id it could not find. The resulting object
 * holds only final references, so it stays tied to the one tree it was bound to and never re-reads
 * it. getRoot returns that tree's top view, which callers attach or use as the screen's content.
 */
package com.t.book.features.account.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.features.account.R;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot. Instances come
 * only from bind, which checks every field before construction.
 */
public final class FragmentAccountNewBinding implements ViewBinding {

  /**
   * The top of the inflated tree, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a layout with a different top element fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, it is set once in the constructor. It is non-null because bind
   * refuses to build the object when the lookup for it returns null.
   */
  @NonNull
  public final ConstraintLayout accountInfoContainer;

  @NonNull
  public final TextView accountInfoLabel;

  @NonNull
  public final TextView accountInfoName;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final ConstraintLayout failedToConnectContainer;

  @NonNull
  public final TextView failedToConnectLabel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout linkedAccountContainer;

  @NonNull
  public final TextView linkedAccountInfo;

  @NonNull
  public final TextView linkedAccountLabel;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView mySubscriptions;

  @NonNull
  public final ConstraintLayout noLinkedAccountContainer;

  @NonNull
  public final TextView noLinkedAccountLabel;

  @NonNull
  public final ConstraintLayout noSubscriptionsContainer;

  @NonNull
  public final TextView noSubscriptionsLabel;

  @NonNull
  public final TextView noSubscriptionsPromoCode;

  @NonNull
  public final TextView noSubscriptionsPromoCodeIcon;

  @NonNull
  public final TextView parentsCornerLabel;

  @NonNull
  public final TextView profile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarContainer;

  @NonNull
  public final TextView sharedProfile;

  @NonNull
  public final LinearLayout signInWithApple;

  @NonNull
  public final TextView signInWithAppleButtonText;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final ConstraintLayout subscriptionContainer;

  @NonNull
  public final TextView subscriptionExpiredAt;

  @NonNull
  public final TextView subscriptionLabel;

  @NonNull
  public final TextView subscriptionManage;

  @NonNull
  public final TextView subscriptionPromoCode;

  @NonNull
  public final TextView subscriptionPromoCodeIcon;

  @NonNull
  public final TextView subscriptionStatus;

  @NonNull
  public final TextView unlink;

  /**
   * Private, so bind is the only way to get an instance. Arguments must come in exactly this
   * order, because many share a type, and swapping two TextViews would compile but wire the wrong
   * views.
   */
  private FragmentAccountNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountInfoContainer, @NonNull TextView accountInfoLabel,
      @NonNull TextView accountInfoName, @NonNull ImageView closeButton,
      @NonNull RelativeLayout contentContainer, @NonNull TextView deleteAccount,
      @NonNull ConstraintLayout failedToConnectContainer, @NonNull TextView failedToConnectLabel,
      @NonNull ImageView imageView, @NonNull ConstraintLayout linkedAccountContainer,
      @NonNull TextView linkedAccountInfo, @NonNull TextView linkedAccountLabel,
      @NonNull LinearLayout menuContainer, @NonNull TextView mySubscriptions,
      @NonNull ConstraintLayout noLinkedAccountContainer, @NonNull TextView noLinkedAccountLabel,
      @NonNull ConstraintLayout noSubscriptionsContainer, @NonNull TextView noSubscriptionsLabel,
      @NonNull TextView noSubscriptionsPromoCode, @NonNull TextView noSubscriptionsPromoCodeIcon,
      @NonNull TextView parentsCornerLabel, @NonNull TextView profile, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarContainer, @NonNull TextView sharedProfile,
      @NonNull LinearLayout signInWithApple, @NonNull TextView signInWithAppleButtonText,
      @NonNull TextView signOut, @NonNull ConstraintLayout subscriptionContainer,
      @NonNull TextView subscriptionExpiredAt, @NonNull TextView subscriptionLabel,
      @NonNull TextView subscriptionManage, @NonNull TextView subscriptionPromoCode,
      @NonNull TextView subscriptionPromoCodeIcon, @NonNull TextView subscriptionStatus,
      @NonNull TextView unlink) {
    // The constructor assigns without checking anything, so the non-null guarantee on every field
    // rests on bind.
    this.rootView = rootView;
    this.accountInfoContainer = accountInfoContainer;
    this.accountInfoLabel = accountInfoLabel;
    this.accountInfoName = accountInfoName;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.deleteAccount = deleteAccount;
    this.failedToConnectContainer = failedToConnectContainer;
    this.failedToConnectLabel = failedToConnectLabel;
    this.imageView = imageView;
    this.linkedAccountContainer = linkedAccountContainer;
    this.linkedAccountInfo = linkedAccountInfo;
    this.linkedAccountLabel = linkedAccountLabel;
    this.menuContainer = menuContainer;
    this.mySubscriptions = mySubscriptions;
    this.noLinkedAccountContainer = noLinkedAccountContainer;
    this.noLinkedAccountLabel = noLinkedAccountLabel;
    this.noSubscriptionsContainer = noSubscriptionsContainer;
    this.noSubscriptionsLabel = noSubscriptionsLabel;
    this.noSubscriptionsPromoCode = noSubscriptionsPromoCode;
    this.noSubscriptionsPromoCodeIcon = noSubscriptionsPromoCodeIcon;
    this.parentsCornerLabel = parentsCornerLabel;
    this.profile = profile;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.sharedProfile = sharedProfile;
    this.signInWithApple = signInWithApple;
    this.signInWithAppleButtonText = signInWithAppleButtonText;
    this.signOut = signOut;
    this.subscriptionContainer = subscriptionContainer;
    this.subscriptionExpiredAt = subscriptionExpiredAt;
    this.subscriptionLabel = subscriptionLabel;
    this.subscriptionManage = subscriptionManage;
    this.subscriptionPromoCode = subscriptionPromoCode;
    this.subscriptionPromoCodeIcon = subscriptionPromoCodeIcon;
    this.subscriptionStatus = subscriptionStatus;
    this.unlink = unlink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind. After the one-argument inflate it has
    // no parent until the caller attaches it.
    return rootView;
  }

  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view's layout parameters from the layout file are not
    // resolved against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching is requested, because LayoutInflater returns the
    // parent instead of the new top view when it attaches the view itself. The parent is still
    // passed so the top view gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_account_new, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. Adding
    // the view after inflation attaches it just as the inflater would, while root stays the
    // layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind resolves child views under root only, so its lookups never reach into the parent's
    // other children.
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order. The first one not found stops the search,
   * and the call fails instead of returning a partly filled binding. Binding the same tree twice
   * gives two objects that point at the same views.
   */
  @NonNull
  public static FragmentAccountNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block gives every failed lookup one shared exit to the error code below. The
    // only other way out is the return at the end of the block.
    missingId: {
      // id is set before each lookup and left unchanged on failure, so after a break it holds
      // exactly the missing id. For example, if accountInfoLabel is absent, id equals
      // R.id.accountInfoLabel when control reaches the throw.
      id = R.id.accountInfoContainer;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // assignment casts the result to the declared type, so a view with this id but an
      // incompatible class throws ClassCastException instead of taking the break.
      ConstraintLayout accountInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoContainer == null) {
        break missingId;
      }

      id = R.id.accountInfoLabel;
      TextView accountInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLabel == null) {
        break missingId;
      }

      id = R.id.accountInfoName;
      TextView accountInfoName = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoName == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.failedToConnectContainer;
      ConstraintLayout failedToConnectContainer = ViewBindings.findChildViewById(rootView, id);
      if (failedToConnectContainer == null) {
        break missingId;
      }

      id = R.id.failedToConnectLabel;
      TextView failedToConnectLabel = ViewBindings.findChildViewById(rootView, id);
      if (failedToConnectLabel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linkedAccountContainer;
      ConstraintLayout linkedAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkedAccountContainer == null) {
        break missingId;
      }

      id = R.id.linkedAccountInfo;
      TextView linkedAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (linkedAccountInfo == null) {
        break missingId;
      }

      id = R.id.linkedAccountLabel;
      TextView linkedAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (linkedAccountLabel == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.mySubscriptions;
      TextView mySubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (mySubscriptions == null) {
        break missingId;
      }

      id = R.id.noLinkedAccountContainer;
      ConstraintLayout noLinkedAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (noLinkedAccountContainer == null) {
        break missingId;
      }

      id = R.id.noLinkedAccountLabel;
      TextView noLinkedAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (noLinkedAccountLabel == null) {
        break missingId;
      }

      id = R.id.noSubscriptionsContainer;
      ConstraintLayout noSubscriptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noSubscriptionsContainer == null) {
        break missingId;
      }

      id = R.id.noSubscriptionsLabel;
      TextView noSubscriptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (noSubscriptionsLabel == null) {
        break missingId;
      }

      id = R.id.noSubscriptionsPromoCode;
      TextView noSubscriptionsPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (noSubscriptionsPromoCode == null) {
        break missingId;
      }

      id = R.id.noSubscriptionsPromoCodeIcon;
      TextView noSubscriptionsPromoCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noSubscriptionsPromoCodeIcon == null) {
        break missingId;
      }

      id = R.id.parentsCornerLabel;
      TextView parentsCornerLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentsCornerLabel == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // Each lookup is independent of the others, so a view nested deep in the tree is checked the
      // same way as one near the top. The order matters only in deciding which id is named when
      // several are absent.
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

      id = R.id.sharedProfile;
      TextView sharedProfile = ViewBindings.findChildViewById(rootView, id);
      if (sharedProfile == null) {
        break missingId;
      }

      id = R.id.signInWithApple;
      LinearLayout signInWithApple = ViewBindings.findChildViewById(rootView, id);
      if (signInWithApple == null) {
        break missingId;
      }

      id = R.id.signInWithAppleButtonText;
      TextView signInWithAppleButtonText = ViewBindings.findChildViewById(rootView, id);
      if (signInWithAppleButtonText == null) {
        break missingId;
      }

      id = R.id.signOut;
      TextView signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.subscriptionContainer;
      ConstraintLayout subscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContainer == null) {
        break missingId;
      }

      id = R.id.subscriptionExpiredAt;
      TextView subscriptionExpiredAt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionExpiredAt == null) {
        break missingId;
      }

      id = R.id.subscriptionLabel;
      TextView subscriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLabel == null) {
        break missingId;
      }

      id = R.id.subscriptionManage;
      TextView subscriptionManage = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionManage == null) {
        break missingId;
      }

      id = R.id.subscriptionPromoCode;
      TextView subscriptionPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPromoCode == null) {
        break missingId;
      }

      id = R.id.subscriptionPromoCodeIcon;
      TextView subscriptionPromoCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPromoCodeIcon == null) {
        break missingId;
      }

      id = R.id.subscriptionStatus;
      TextView subscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatus == null) {
        break missingId;
      }

      // This is the last lookup. Passing its check means all 36 views were found, and control
      // reaches the return.
      id = R.id.unlink;
      TextView unlink = ViewBindings.findChildViewById(rootView, id);
      if (unlink == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. rootView itself is
      // not looked up by id, so it has no null check of its own and relies on the caller's
      // non-null contract.
      return new FragmentAccountNewBinding((ConstraintLayout) rootView, accountInfoContainer,
          accountInfoLabel, accountInfoName, closeButton, contentContainer, deleteAccount,
          failedToConnectContainer, failedToConnectLabel, imageView, linkedAccountContainer,
          linkedAccountInfo, linkedAccountLabel, menuContainer, mySubscriptions,
          noLinkedAccountContainer, noLinkedAccountLabel, noSubscriptionsContainer,
          noSubscriptionsLabel, noSubscriptionsPromoCode, noSubscriptionsPromoCodeIcon,
          parentsCornerLabel, profile, progressBar, progressBarContainer, sharedProfile,
          signInWithApple, signInWithAppleButtonText, signOut, subscriptionContainer,
          subscriptionExpiredAt, subscriptionLabel, subscriptionManage, subscriptionPromoCode,
          subscriptionPromoCodeIcon, subscriptionStatus, unlink);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and it throws Resources.NotFoundException itself if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause. The
    // message ends with the resource name, for example the one for id/unlink when that view alone
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
