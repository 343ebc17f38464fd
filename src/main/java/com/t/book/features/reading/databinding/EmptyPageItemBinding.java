/*
 * Wraps the empty page item layout, whose root must be a CardView: inflate creates it, and bind
 * only null-checks and casts the root.
 */
package com.t.book.features.reading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.t.book.features.reading.R;

/**
 * Binding of the empty page cell, which has no views of its own to reference.
 */
public final class EmptyPageItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    private EmptyPageItemBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyPageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyPageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the CardView; attaching, if asked, is done
        // by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.empty_page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyPageItemBinding bind(@NonNull View rootView) {
        // Only a null root fails here; a root of another type fails at the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyPageItemBinding((CardView) rootView);
    }
}
