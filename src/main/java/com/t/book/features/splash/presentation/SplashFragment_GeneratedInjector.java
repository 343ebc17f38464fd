package com.t.book.features.splash.presentation;

/**
 * The component implements this to fill the injected members of a SplashFragment.
 */
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
