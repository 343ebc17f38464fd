package com.t.book.features.credits.presentation;

/**
 * The component implements this to fill the injected members of a CreditsFragment.
 */
public interface CreditsFragment_GeneratedInjector {
  void injectCreditsFragment(CreditsFragment creditsFragment);
}
