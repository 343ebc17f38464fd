/*
 * Supplies AdapterReadingEndLocalization objects, which need no dependencies. create() always
 * returns one shared factory, yet each get() builds a new localization.
 */
package com.t.book.rudolph.glue.reading.readingend.repositories;

import dagger.internal.Factory;

public final class AdapterReadingEndLocalization_Factory implements Factory<AdapterReadingEndLocalization> {
  @Override
  public AdapterReadingEndLocalization get() {
    return newInstance();
  }

  public static AdapterReadingEndLocalization_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdapterReadingEndLocalization newInstance() {
    return new AdapterReadingEndLocalization();
  }

  /**
   * The JVM initializes this holder on first use, so the shared factory is made lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final AdapterReadingEndLocalization_Factory INSTANCE = new AdapterReadingEndLocalization_Factory();
  }
}
