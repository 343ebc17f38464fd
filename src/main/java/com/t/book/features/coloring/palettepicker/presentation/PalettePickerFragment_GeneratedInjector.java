package com.t.book.features.coloring.palettepicker.presentation;

/**
 * Declares the one method a component implements to inject a PalettePickerFragment.
 */
public interface PalettePickerFragment_GeneratedInjector {
  void injectPalettePickerFragment(PalettePickerFragment palettePickerFragment);
}
