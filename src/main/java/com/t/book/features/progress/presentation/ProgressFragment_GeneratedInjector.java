/*
 * A Dagger component implements this to fill a ProgressFragment's injected fields.
 */
package com.t.book.features.progress.presentation;

public interface ProgressFragment_GeneratedInjector {
  void injectProgressFragment(ProgressFragment progressFragment);
}
