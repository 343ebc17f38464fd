/*
 * Declares the single hook that injects dependencies into a BookSelectionFragment instance.
 */
package com.t.book.features.bookselection.presentation;

public interface BookSelectionFragment_GeneratedInjector {
  void injectBookSelectionFragment(BookSelectionFragment bookSelectionFragment);
}
