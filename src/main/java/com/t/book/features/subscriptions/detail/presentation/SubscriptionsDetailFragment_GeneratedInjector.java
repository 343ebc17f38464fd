/*
 * Declares the one method a Hilt component implements to inject a SubscriptionsDetailFragment.
 */
package com.t.book.features.subscriptions.detail.presentation;

public interface SubscriptionsDetailFragment_GeneratedInjector {
  void injectSubscriptionsDetailFragment(SubscriptionsDetailFragment subscriptionsDetailFragment);
}
