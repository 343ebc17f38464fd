package com.t.book.features.languagepicker.presentation;

/**
 * The component implements this to fill the injected members of a LanguagePickerFragment.
 */
public interface LanguagePickerFragment_GeneratedInjector {
  void injectLanguagePickerFragment(LanguagePickerFragment languagePickerFragment);
}
