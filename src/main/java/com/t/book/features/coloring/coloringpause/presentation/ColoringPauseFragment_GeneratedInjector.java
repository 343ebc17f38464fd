package com.t.book.features.coloring.coloringpause.presentation;

/**
 * Declares the one method a component implements to inject a ColoringPauseFragment.
 */
public interface ColoringPauseFragment_GeneratedInjector {
  void injectColoringPauseFragment(ColoringPauseFragment coloringPauseFragment);
}
