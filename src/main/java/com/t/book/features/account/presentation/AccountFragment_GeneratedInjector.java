package com.t.book.features.account.presentation;

/**
 * Hilt calls this to inject the fields of a AccountFragment.
 */
public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
