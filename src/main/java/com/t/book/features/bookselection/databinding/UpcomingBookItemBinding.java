/*
 * Binds the upcoming_book_item layout, whose root is itself the single TextView, so getRoot and
 * upcomingBook return the same view object.
 */
package com.t.book.features.bookselection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.t.book.features.bookselection.R;

public final class UpcomingBookItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView upcomingBook;

  private UpcomingBookItemBinding(@NonNull TextView rootView, @NonNull TextView upcomingBook) {
    this.rootView = rootView;
    this.upcomingBook = upcomingBook;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upcoming_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingBookItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so without this check a binding with null fields
    // would be built instead of failing here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; the root itself is cast, so a root of any other view type throws
    // ClassCastException.
    TextView upcomingBook = (TextView) rootView;

    return new UpcomingBookItemBinding((TextView) rootView, upcomingBook);
  }
}
