/*
 * Binds the collectibles_item layout: inflate builds the view tree and passes its root to bind,
 * which finds the icon image and the label text under that root and wraps them, with the root
 * ConstraintLayout, in an object whose fields give typed access to those views.
 */
package com.t.book.features.collectibles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.t.book.features.collectibles.R;

public final class CollectiblesItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private CollectiblesItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectiblesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectiblesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; attaching is done by the addView below, so parent
        // must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.collectibles_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectiblesItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID currently being looked up, so breaking out of this block leaves
        // it naming the first view that was not found.
        missingId:
        {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new CollectiblesItemBinding((ConstraintLayout) rootView, icon, label);
        }
        // getResourceName turns the numeric ID into its readable resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
