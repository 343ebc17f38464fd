/*
 * Declares the method through which Hilt injects dependencies into ReadingPageSelectionFragment.
 */
package com.t.book.features.reading.readingpageselection.presentation;

public interface ReadingPageSelectionFragment_GeneratedInjector {
  void injectReadingPageSelectionFragment(
      ReadingPageSelectionFragment readingPageSelectionFragment);
}
