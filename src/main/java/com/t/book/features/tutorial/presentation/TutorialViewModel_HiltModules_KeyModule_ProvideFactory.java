/*
 * Supplies the TutorialViewModel key string to Dagger as a Factory. create returns one shared
 * instance, built lazily by the holder class, and get and provide both delegate to
 * KeyModule.provide, rejecting a null result.
 */
package com.t.book.features.tutorial.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TutorialViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
