/*
 * A Dagger component implements this to fill a ReadingPauseFragment's injected fields.
 */
package com.t.book.features.reading.readingpause.presentation;

public interface ReadingPauseFragment_GeneratedInjector {
  void injectReadingPauseFragment(ReadingPauseFragment readingPauseFragment);
}
