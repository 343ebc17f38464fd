/*
 * Supplies the KeyModule string through Dagger's Factory interface, using one shared factory
 * instance.
 */
package com.t.book.features.pickmode.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PickModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null, because a provides method may not yield null.
    return Preconditions.checkNotNullFromProvides(PickModeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the single instance until create first reads it.
   */
  private static final class InstanceHolder {
    private static final PickModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
