/*
 * A Dagger component implements this to fill a ReadingFragment's injected fields.
 */
package com.t.book.features.reading.reading.presentation;

public interface ReadingFragment_GeneratedInjector {
  void injectReadingFragment(ReadingFragment readingFragment);
}
