/*
 * A Dagger component implements this to fill a TimeFragment's injected fields.
 */
package com.t.book.features.time.presentation;

public interface TimeFragment_GeneratedInjector {
  void injectTimeFragment(TimeFragment timeFragment);
}
