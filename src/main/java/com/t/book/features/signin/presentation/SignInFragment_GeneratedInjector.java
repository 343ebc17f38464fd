package com.t.book.features.signin.presentation;

/**
 * Hilt calls this to inject the fields of a SignInFragment.
 */
public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
