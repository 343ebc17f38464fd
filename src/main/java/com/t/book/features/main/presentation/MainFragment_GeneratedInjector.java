package com.t.book.features.main.presentation;

/**
 * The component implements this to fill the injected members of a MainFragment.
 */
public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
