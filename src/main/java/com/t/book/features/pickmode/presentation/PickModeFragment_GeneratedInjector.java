/*
 * Declares the hook a dependency component uses to fill a PickModeFragment's injected members.
 */
package com.t.book.features.pickmode.presentation;

public interface PickModeFragment_GeneratedInjector {
  void injectPickModeFragment(PickModeFragment pickModeFragment);
}
