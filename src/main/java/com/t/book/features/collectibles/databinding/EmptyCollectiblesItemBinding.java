/*
 * Holds the inflated empty collectibles cell, whose root is a ConstraintLayout, so that callers
 * can treat it as a ViewBinding.
 */
package com.t.book.features.collectibles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.t.book.features.collectibles.R;

/**
 * Binding of the empty collectibles cell, which has no views of its own to reference.
 */
public final class EmptyCollectiblesItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private EmptyCollectiblesItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyCollectiblesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until it is added to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyCollectiblesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent supply layout params, while
        // the actual adding stays with the attachToParent branch.
        View root = inflater.inflate(R.layout.empty_collectibles_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyCollectiblesItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast expects the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        return new EmptyCollectiblesItemBinding((ConstraintLayout) rootView);
    }
}
