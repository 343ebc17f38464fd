package com.t.book.features.coloring.coloring.presentation;

/**
 * Declares the one method a component implements to inject a ColoringFragment.
 */
public interface ColoringFragment_GeneratedInjector {
  void injectColoringFragment(ColoringFragment coloringFragment);
}
