/*
 * Exposes KeyModule.provide as a Dagger Factory of the view model's key string, served from one
 * lazily created shared instance.
 */
package com.t.book.features.subscriptions.detail.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionsDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class delays creating the instance until create is first called and relies on JVM
    // class initialization for thread safety.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SubscriptionsDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SubscriptionsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionsDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
