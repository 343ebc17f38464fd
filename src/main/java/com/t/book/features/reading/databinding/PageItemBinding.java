/*
 * Wraps the page_item layout in typed fields. inflate builds the views and hands the root to bind,
 * which finds the required page ImageView inside it and keeps it together with the root. The root
 * is cast to CardView, so the layout's root must be one.
 */
package com.t.book.features.reading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.features.reading.R;

/**
 * Typed handles to one page preview cell: a card holding the ImageView page.
 */
public final class PageItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView page;

    private PageItemBinding(@NonNull CardView rootView, @NonNull ImageView page) {
        this.rootView = rootView;
        this.page = page;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind always sees the lone root; when attachToParent is true,
        // parent must be non-null because the view is added to it by hand.
        View root = inflater.inflate(R.layout.page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block sends a missing child to a single error path, which reports the
        // resource name of the id that was not found.
        missingId:
        {
            id = R.id.page;
            ImageView page = ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a CardView.
            return new PageItemBinding((CardView) rootView, page);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
