/*
 * Lets the Hilt component inject dependencies into a BookLanguagePickerFragment.
 */
package com.t.book.features.booklanguagepicker.presentation;

public interface BookLanguagePickerFragment_GeneratedInjector {
  void injectBookLanguagePickerFragment(BookLanguagePickerFragment bookLanguagePickerFragment);
}
