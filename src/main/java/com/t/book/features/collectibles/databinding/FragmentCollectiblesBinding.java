/*
 * Binds the fragment_collectibles screen layout. inflate builds the view tree and hands its root
 * to bind, which resolves eight child views by ID, one after another, and stores them with the
 * root ConstraintLayout in public final fields. The lookup stops at the first view it cannot find
 * and throws a NullPointerException naming that ID, so a caller gets either a fully populated
 * binding or an exception, never a partly filled one.
 */
package com.t.book.features.collectibles.databinding;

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

import com.t.book.core.presentation.base.pageindicator.ScrollingPagerIndicator;
import com.t.book.core.presentation.base.recyclerview.NoScrollRecyclerView;
import com.t.book.features.collectibles.R;

public final class FragmentCollectiblesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundHelperImageView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView label;

    /**
     * Typed as RelativeLayout to match the layout; if the layout used another view class here,
     * bind would throw a ClassCastException when assigning the looked-up view.
     */
    @NonNull
    public final RelativeLayout nextButton;

    @NonNull
    public final ScrollingPagerIndicator pageIndicator;

    @NonNull
    public final RelativeLayout previousButton;

    @NonNull
    public final NoScrollRecyclerView recyclerView;

    @NonNull
    public final ImageView revertButton;

    private FragmentCollectiblesBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView backgroundHelperImageView, @NonNull ImageView closeButton,
                                        @NonNull TextView label, @NonNull RelativeLayout nextButton,
                                        @NonNull ScrollingPagerIndicator pageIndicator,
                                        @NonNull RelativeLayout previousButton, @NonNull NoScrollRecyclerView recyclerView,
                                        @NonNull ImageView revertButton) {
        this.rootView = rootView;
        this.backgroundHelperImageView = backgroundHelperImageView;
        this.closeButton = closeButton;
        this.label = label;
        this.nextButton = nextButton;
        this.pageIndicator = pageIndicator;
        this.previousButton = previousButton;
        this.recyclerView = recyclerView;
        this.revertButton = revertButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollectiblesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollectiblesBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the addView below does it, so parent must be
        // non-null whenever attachToParent is true, or a NullPointerException is thrown.
        View root = inflater.inflate(R.layout.fragment_collectibles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollectiblesBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; each step overwrites it before searching, so
        // after a break it identifies the view that was missing.
        int id;
        missingId:
        {
            // Lookups run in alphabetical order of field name, and only the first absent view is
            // reported even when several are missing.
            id = R.id.backgroundHelperImageView;
            ImageView backgroundHelperImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundHelperImageView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.nextButton;
            RelativeLayout nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.pageIndicator;
            ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.previousButton;
            RelativeLayout previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            NoScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.revertButton;
            ImageView revertButton = ViewBindings.findChildViewById(rootView, id);
            if (revertButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new FragmentCollectiblesBinding((ConstraintLayout) rootView,
                    backgroundHelperImageView, closeButton, label, nextButton, pageIndicator,
                    previousButton, recyclerView, revertButton);
        }
        // For example, if every view up to the page indicator is found but the page indicator is
        // not, id still equals R.id.pageIndicator at the break, and the message ends with that
        // ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
