/*
 * Resolves the eighteen child views of the reading page selection layout into final typed fields,
 * with the root typed as ConstraintLayoutWithMonochromeSupport. Both inflate overloads end in
 * bind. bind walks the IDs in a fixed alphabetical order, stops at the first one that
 * findChildViewById cannot find and throws with that ID's resource name. The private constructor
 * therefore only ever receives non-null views, and getRoot returns the same root that was passed
 * to bind. The bound set includes a Guideline and a NoScrollRecyclerView, so those must carry
 * their IDs in the layout too.
 */
package com.t.book.features.reading.databinding;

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

import com.t.book.core.presentation.base.recyclerview.NoScrollRecyclerView;
import com.t.book.core.presentation.base.widget.ConstraintLayoutWithMonochromeSupport;
import com.t.book.features.reading.R;

/**
 * Typed handles to the views of the reading page selection layout; every view is required.
 */
public final class FragmentReadingPageSelectionBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayoutWithMonochromeSupport, so getRoot gives callers that type without a
     * cast; the cast in bind enforces it.
     */
    @NonNull
    private final ConstraintLayoutWithMonochromeSupport rootView;

    @NonNull
    public final ImageView autoCrossStartImageView;

    @NonNull
    public final RelativeLayout autoStartContainer;

    @NonNull
    public final ImageView autoStartImageView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView collectiblesIcon;

    @NonNull
    public final TextView collectiblesTextView;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView pageIcon;

    @NonNull
    public final TextView pageTextView;

    @NonNull
    public final ImageView progressIcon;

    @NonNull
    public final TextView progressTextView;

    /**
     * Bound as NoScrollRecyclerView: the assignment from findChildViewById casts to that class, so
     * a plain RecyclerView under this ID would throw ClassCastException in bind.
     */
    @NonNull
    public final NoScrollRecyclerView recyclerView;

    @NonNull
    public final ImageView timeIcon;

    @NonNull
    public final TextView timeTextView;

    /**
     * Even the Guideline is required, so removing its ID from the layout makes bind throw as it
     * does for any missing widget.
     */
    @NonNull
    public final Guideline verticalGuidelineFirst;

    @NonNull
    public final RelativeLayout voiceContainer;

    @NonNull
    public final ImageView voiceCrossImageView;

    @NonNull
    public final ImageView voiceImageView;

    /**
     * Only bind calls this, after every one of the eighteen lookups has returned non-null.
     */
    private FragmentReadingPageSelectionBinding(@NonNull ConstraintLayoutWithMonochromeSupport rootView, @NonNull ImageView autoCrossStartImageView, @NonNull RelativeLayout autoStartContainer, @NonNull ImageView autoStartImageView, @NonNull ImageView closeButton, @NonNull ImageView collectiblesIcon, @NonNull TextView collectiblesTextView, @NonNull ImageView nextButton, @NonNull ImageView pageIcon, @NonNull TextView pageTextView, @NonNull ImageView progressIcon, @NonNull TextView progressTextView, @NonNull NoScrollRecyclerView recyclerView, @NonNull ImageView timeIcon, @NonNull TextView timeTextView, @NonNull Guideline verticalGuidelineFirst, @NonNull RelativeLayout voiceContainer, @NonNull ImageView voiceCrossImageView, @NonNull ImageView voiceImageView) {
        this.rootView = rootView;
        this.autoCrossStartImageView = autoCrossStartImageView;
        this.autoStartContainer = autoStartContainer;
        this.autoStartImageView = autoStartImageView;
        this.closeButton = closeButton;
        this.collectiblesIcon = collectiblesIcon;
        this.collectiblesTextView = collectiblesTextView;
        this.nextButton = nextButton;
        this.pageIcon = pageIcon;
        this.pageTextView = pageTextView;
        this.progressIcon = progressIcon;
        this.progressTextView = progressTextView;
        this.recyclerView = recyclerView;
        this.timeIcon = timeIcon;
        this.timeTextView = timeTextView;
        this.verticalGuidelineFirst = verticalGuidelineFirst;
        this.voiceContainer = voiceContainer;
        this.voiceCrossImageView = voiceCrossImageView;
        this.voiceImageView = voiceImageView;
    }

    /**
     * Returns the exact root that bind received, not a looked-up child.
     */
    @Override
    @NonNull
    public ConstraintLayoutWithMonochromeSupport getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReadingPageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and nothing attached; the caller adds getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReadingPageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root rather than the parent;
        // the parent, when given, only supplies layout parameters at this step.
        View root = inflater.inflate(R.layout.fragment_reading_page_selection, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReadingPageSelectionBinding bind(@NonNull View rootView) {
        // After a break this still holds the ID of the view that was not found, which the message
        // below uses.
        int id;
        // The block ends in a return, so control reaches the code after it only through a break,
        // that is, only when a lookup failed.
        missingId:
        {
            // The order here decides which ID is reported: with closeButton and voiceImageView
            // both missing, the message names closeButton, which is checked fourth, and never
            // voiceImageView, which is checked last.
            id = R.id.autoCrossStartImageView;
            ImageView autoCrossStartImageView = ViewBindings.findChildViewById(rootView, id);
            if (autoCrossStartImageView == null) {
                break missingId;
            }

            id = R.id.autoStartContainer;
            RelativeLayout autoStartContainer = ViewBindings.findChildViewById(rootView, id);
            if (autoStartContainer == null) {
                break missingId;
            }

            id = R.id.autoStartImageView;
            ImageView autoStartImageView = ViewBindings.findChildViewById(rootView, id);
            if (autoStartImageView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.collectiblesIcon;
            ImageView collectiblesIcon = ViewBindings.findChildViewById(rootView, id);
            if (collectiblesIcon == null) {
                break missingId;
            }

            id = R.id.collectiblesTextView;
            TextView collectiblesTextView = ViewBindings.findChildViewById(rootView, id);
            if (collectiblesTextView == null) {
                break missingId;
            }

            id = R.id.nextButton;
            ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.pageIcon;
            ImageView pageIcon = ViewBindings.findChildViewById(rootView, id);
            if (pageIcon == null) {
                break missingId;
            }

            id = R.id.pageTextView;
            TextView pageTextView = ViewBindings.findChildViewById(rootView, id);
            if (pageTextView == null) {
                break missingId;
            }

            id = R.id.progressIcon;
            ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
            if (progressIcon == null) {
                break missingId;
            }

            id = R.id.progressTextView;
            TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
            if (progressTextView == null) {
                break missingId;
            }

            // Each step sets id before the lookup, so a break here carries this view's ID.
            id = R.id.recyclerView;
            NoScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.timeIcon;
            ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
            if (timeIcon == null) {
                break missingId;
            }

            id = R.id.timeTextView;
            TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            id = R.id.verticalGuidelineFirst;
            Guideline verticalGuidelineFirst = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuidelineFirst == null) {
                break missingId;
            }

            id = R.id.voiceContainer;
            RelativeLayout voiceContainer = ViewBindings.findChildViewById(rootView, id);
            if (voiceContainer == null) {
                break missingId;
            }

            id = R.id.voiceCrossImageView;
            ImageView voiceCrossImageView = ViewBindings.findChildViewById(rootView, id);
            if (voiceCrossImageView == null) {
                break missingId;
            }

            // The last lookup; if it succeeds, control falls through to the constructor call.
            id = R.id.voiceImageView;
            ImageView voiceImageView = ViewBindings.findChildViewById(rootView, id);
            if (voiceImageView == null) {
                break missingId;
            }

            // All eighteen locals are non-null here; the root cast throws ClassCastException if
            // the layout root is some other view type.
            return new FragmentReadingPageSelectionBinding((ConstraintLayoutWithMonochromeSupport) rootView, autoCrossStartImageView, autoStartContainer, autoStartImageView, closeButton, collectiblesIcon, collectiblesTextView, nextButton, pageIcon, pageTextView, progressIcon, progressTextView, recyclerView, timeIcon, timeTextView, verticalGuidelineFirst, voiceContainer, voiceCrossImageView, voiceImageView);
        }
        // Maps the numeric ID to its full resource name, for instance one ending in id/pageIcon,
        // so the failure is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing, rather than returning, means no binding is built with a missing view, which
        // the @NonNull fields depend on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
