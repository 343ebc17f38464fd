/*
 * Declares the method the injection component uses to fill a ColoringPageSelectionFragment's
 * injected members.
 */
package com.t.book.features.coloring.coloringpageselection.presentation;

public interface ColoringPageSelectionFragment_GeneratedInjector {
  void injectColoringPageSelectionFragment(ColoringPageSelectionFragment coloringPageSelectionFragment);
}
