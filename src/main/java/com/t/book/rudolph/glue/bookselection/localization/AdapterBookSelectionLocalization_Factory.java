/*
 * Gives out AdapterBookSelectionLocalization objects, which take no constructor arguments, through
 * a single shared factory.
 */
package com.t.book.rudolph.glue.bookselection.localization;

import dagger.internal.Factory;

public final class AdapterBookSelectionLocalization_Factory implements Factory<AdapterBookSelectionLocalization> {
  @Override
  public AdapterBookSelectionLocalization get() {
    return newInstance();
  }

  public static AdapterBookSelectionLocalization_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdapterBookSelectionLocalization newInstance() {
    return new AdapterBookSelectionLocalization();
  }

  /**
   * INSTANCE is set up once, on first use by create(), and JVM class initialization runs that only
   * once even when threads race.
   */
  private static final class InstanceHolder {
    private static final AdapterBookSelectionLocalization_Factory INSTANCE = new AdapterBookSelectionLocalization_Factory();
  }
}
