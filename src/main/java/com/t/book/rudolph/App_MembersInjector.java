/*
 * Dagger members injector for App that fills one field after the object already exists. It keeps a
 * Provider for SubscriptionManager and asks it for a value only when injectMembers runs.
 */
package com.t.book.rudolph;

import com.t.book.core.model.subscription.SubscriptionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public App_MembersInjector(Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  public static MembersInjector<App> create(
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new App_MembersInjector(subscriptionManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // get() is called on every injectMembers call, so the provider's scope decides whether App
    // receives a shared or a fresh SubscriptionManager.
    injectSubscriptionManager(instance, subscriptionManagerProvider.get());
  }

  public static void injectSubscriptionManager(App instance,
      SubscriptionManager subscriptionManager) {
    // Writes the field directly, so App.subscriptionManager must stay non-private and visible from
    // this package.
    instance.subscriptionManager = subscriptionManager;
  }
}
