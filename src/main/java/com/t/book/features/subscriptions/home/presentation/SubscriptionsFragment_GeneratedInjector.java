/*
 * Declares the one method a Hilt component implements to inject a SubscriptionsFragment.
 */
package com.t.book.features.subscriptions.home.presentation;

public interface SubscriptionsFragment_GeneratedInjector {
  void injectSubscriptionsFragment(SubscriptionsFragment subscriptionsFragment);
}
