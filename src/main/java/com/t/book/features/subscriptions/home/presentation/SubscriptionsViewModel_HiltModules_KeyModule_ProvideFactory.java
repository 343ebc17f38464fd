/*
 * Wraps KeyModule.provide in a Dagger Factory of the home view model's key string and serves one
 * shared factory instance.
 */
package com.t.book.features.subscriptions.home.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the instance lazily on first use, and JVM class initialization
    // makes that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SubscriptionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
